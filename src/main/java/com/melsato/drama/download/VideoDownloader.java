/*
 * Downloads a video file to local storage with resume support and keeps a database record of its
 * progress. download loads or creates the record and returns early if that record is already
 * complete. Otherwise, on an IO thread, it learns the remote size with a HEAD request, asks for
 * the rest with a Range header that starts at the local file's length, and appends the body
 * through writeResponseBody. Running downloads are tracked by URL in disposables, which cancel,
 * isDownloading and deleteVideo share, while callbacks stored by video id get progress and one
 * final success or error before being removed.
 */
package com.melsato.drama.download;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.melsato.drama.MainApplication;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.bean.DownLoadVideoInfoEntity;
import com.melsato.drama.bean.VideoListBean;
import com.melsato.drama.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import database.DownloadDatabase;
import app.network.HttpClientManager;

public class VideoDownloader {

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile VideoDownloader instance;

    private VideoDownloader() {

    }

    /**
     * The first check skips the lock once the instance exists, and the second check inside the
     * lock stops two threads racing on the first call from creating two instances.
     */
    public static VideoDownloader getInstance() {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Passed to one download call. onProgress runs on the download thread and the final onSuccess
     * or onError runs on the main thread; onSuccess is also called at once on the caller's thread
     * when the stored record is already complete.
     */
    public interface DownloadListener {
        void onProgress(long total, long current);

        void onSuccess(DownLoadVideoInfoEntity result);

        void onError(String error);
    }

    /**
     * Registered by video id through addCallback, so code that did not start a download can still
     * follow it; it gets the same events and is dropped after its onSuccess or onError.
     */
    public interface VideoDownloadCallback {
        void onProgress(long total, long current);

        void onSuccess(DownLoadVideoInfoEntity result);

        void onError(String error);
    }

    /**
     * Keyed by the int video id widened to Long, matching lookups made with entity.getVideoId().
     * Each id holds one callback, so a later addCallback for the same id replaces the earlier one.
     * The map is read from the download thread for progress and from the main thread at the end.
     */
    private Map<Long, VideoDownloadCallback> videoCallbacks = new HashMap<>();

    public void addCallback(int videoId, VideoDownloadCallback downloadListener) {
        videoCallbacks.put(Long.valueOf(videoId), downloadListener);
    }

    public void removeCallback(int videoId) {
        videoCallbacks.remove(Long.valueOf(videoId));
    }

    public void clearCallbacks() {
        videoCallbacks.clear();
    }

    /**
     * Maps a download URL to the subscription of its running chain. An entry means that URL is in
     * progress, and download refuses to start a URL that already has one.
     */
    private final Map<String, Disposable> disposables = new ConcurrentHashMap<>();

    /**
     * Disposing stops the chain without calling onNext, onError or onComplete, so the entry has to
     * be removed here; otherwise isDownloading would stay true and download would never restart
     * that URL. The partial file and the last saved record stay, so a later download resumes from
     * them.
     */
    public void cancel(String url) {
        if (TextUtils.isEmpty(url))
            return;
        String downloadPath = url;

        if (disposables.containsKey(downloadPath)) {
            Disposable disposable = disposables.get(downloadPath);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposables.remove(downloadPath);
        }
    }

    /**
     * True from onSubscribe until the chain ends or cancel removes the entry.
     */
    public boolean isDownloading(String url) {
        return disposables.containsKey(url);
    }


    /**
     * Returns without any callback when the info is null, its path is empty or the same URL is
     * already running.
     */
    public void download(String userId, final VideoListBean videoInfo, final DownloadListener downloadListener) {
        if (videoInfo == null) {
            return;
        }

        //downloadPath是唯一的
        final String downloadPath = videoInfo.getVideoPath();

        if (TextUtils.isEmpty(downloadPath))
            return;

        //若正在下载，则直接结束
        if (disposables.get(downloadPath) != null) {
            return;
        }

        // A stored record is reused only if its file is still on disk, so a deleted file starts
        // over from zero instead of resuming past missing bytes.
        DownLoadVideoInfoEntity downloadInfo = loadOrCreateEntity(userId, videoInfo);

        //若已下载成功，则提示
        if (downloadInfo.getTotalSize() > 0 && downloadInfo.getTotalSize() == downloadInfo.getDownSize()) {
            // Reported without touching the network. A total of 0 means the size was never
            // learned, so a record showing 0 of 0 bytes is downloaded again.
            if (downloadListener != null) {
                downloadListener.onSuccess(downloadInfo);
            }
            return;
        }

        final DownLoadVideoInfoEntity entity = downloadInfo;

        Observable.just(downloadPath)
                .flatMap(new Function<String, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(@NonNull String s) throws Exception {
                        long totalSize = entity.getTotalSize();
                        long downSize = 0;
                        if (totalSize <= 0) {
                            long remoteFileSize = getRemoteFileSize(s);
                            // When the HEAD request fails, a notice is shown and an analytics
                            // event is logged, but the chain goes on with the total left as it
                            // was.
                            if (remoteFileSize < 0) {
                                ToastUtils2.showToast("由于服务器问题，下载失败");
                                MobclickAgent.onEvent(MainApplication.instance, "url_null", s);
                            } else {
                                entity.setTotalSize(remoteFileSize);
                            }
                        }
                        // The resume offset is the local file's length, not the stored downSize,
                        // because the throttled database saves can fall behind the bytes on disk.
                        // For example, a 3,000-byte partial file gives downSize 3000 and the
                        // header "bytes=3000-".
                        File file = new File(entity.getSavePath());
                        if (file.exists()) {
                            downSize = file.length();
                        }
                        entity.setDownSize(downSize);
                        return Observable.just(downSize);
                    }
                })//获取下载长度
                .flatMap(new Function<Long, ObservableSource<ResponseBody>>() {
                    // writeResponseBody seeks to the same offset held in downSize, so the response
                    // has to start there for the file to line up.
                    @Override
                    public ObservableSource<ResponseBody> apply(@NonNull Long downloadLength) throws Exception {
                        //"bytes=" + range + "-"表示接着上次下载
                        return HttpClientManager.Companion.getInstance().getApiService().downloadFile("bytes=" + downloadLength + "-", downloadPath);
                    }
                })//开始下载
                .map(new Function<ResponseBody, DownLoadVideoInfoEntity>() {   //下载的状态改变了
                    // This step sits before observeOn, so the whole copy and its progress
                    // callbacks run off the main thread.
                    @Override
                    public DownLoadVideoInfoEntity apply(@NonNull ResponseBody responseBody) throws Exception {
                        return writeResponseBody(responseBody, entity, downloadListener);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownLoadVideoInfoEntity>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Called during subscribe on the caller's thread, before any network work,
                        // so the duplicate check in download and isDownloading see the entry at
                        // once.
                        disposables.put(downloadPath, d);
                    }

                    @Override
                    public void onNext(@NonNull DownLoadVideoInfoEntity s) {
                        // The per-video callback fires once and is then removed, so a caller must
                        // register again to follow a later download of the same video.
                        if (downloadListener != null) {
                            downloadListener.onSuccess(s);
                        }
                        if (videoCallbacks != null && videoCallbacks.containsKey(Long.valueOf(s.getVideoId()))) {
                            videoCallbacks.get(Long.valueOf(s.getVideoId())).onSuccess(s);
                            videoCallbacks.remove(Long.valueOf(s.getVideoId()));
                        }

                        // Saves the final byte count, because writeResponseBody saves at most once
                        // every 1.5 seconds and may not have stored its last chunks.
                        DownloadDatabase.getInstance().update(s);
                        disposables.remove(downloadPath);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // No value arrives on error, so the captured entity is reported and saved
                        // instead; it still holds the bytes reached, which lets a later call
                        // resume.
                        if (downloadListener != null) {
                            downloadListener.onError(e.getMessage());
                        }
                        if (videoCallbacks != null && videoCallbacks.containsKey(Long.valueOf(entity.getVideoId()))) {
                            videoCallbacks.get(Long.valueOf(entity.getVideoId())).onError(e.getMessage());
                            videoCallbacks.remove(Long.valueOf(entity.getVideoId()));
                        }
                        DownloadDatabase.getInstance().update(entity);
                        disposables.remove(downloadPath);
                    }

                    @Override
                    public void onComplete() {
                        // Follows onNext for the single emitted record, whose handler has already
                        // removed the entry, so this removal changes nothing in that case.
                        disposables.remove(downloadPath);
                    }
                });
    }

    //写入数据
    private DownLoadVideoInfoEntity writeResponseBody(ResponseBody body, DownLoadVideoInfoEntity entity, final DownloadListener downloadListener) {
        // Appends the body at entity.getDownSize(). An IOException is rethrown unchecked, so the
        // chain ends in onError while the entity keeps the bytes written so far.
        int len;
        // Time of the last database save, used by the 1.5-second throttle below.
        long record = System.currentTimeMillis();
        long downSize = entity.getDownSize();
        InputStream is = null;
        RandomAccessFile raf2 = null;
        try {
            raf2 = new RandomAccessFile(entity.getSavePath(), "rw");
            is = body.byteStream();
            byte[] buf = new byte[4096];
            // downSize equals the file's current length, so the seek makes every write append
            // right after the bytes already on disk.
            raf2.seek(downSize);
            while ((len = is.read(buf)) != -1) {
                raf2.write(buf, 0, len);
                downSize += len;

                entity.setDownSize(downSize); //设置下载了多少字节
                if (downloadListener != null) {
                    downloadListener.onProgress(entity.getTotalSize(), downSize);
                }
                if (videoCallbacks != null) {
                    if (videoCallbacks.containsKey(Long.valueOf(entity.getVideoId()))) {
                        videoCallbacks.get(Long.valueOf(entity.getVideoId())).onProgress(entity.getTotalSize(), downSize);
                    }
                }
                //这里就是写数据库的地方，每1.5秒最多写一次
                if (System.currentTimeMillis() - record > 1500) {
                    // Only intermediate states are saved here. An interruption can leave the
                    // stored downSize behind the file, and the next download corrects this by
                    // reading the file length.
                    DownloadDatabase.getInstance().update(entity);
                    record = System.currentTimeMillis();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed even when the copy fails; errors while closing are only
            // logged, so they do not replace the copy's own result.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (raf2 != null) {
                try {
                    raf2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return entity;
    }

    /**
     * Returns the Content-Length from a HEAD request, or -1 when the header is missing, is not a
     * number, is zero or the request fails, so any value it returns other than -1 is positive. For
     * example, the header " 1048576 " is trimmed and parsed to 1048576.
     */
    private long getRemoteFileSize(String urlString) {

        long fileSize = -1;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("HEAD");
            String length = conn.getHeaderField("Content-Length");
            fileSize = length == null ? -1 : Long.parseLong(length.trim());

        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
        if (fileSize == 0) {
            fileSize = -1;
            return fileSize;
        }
        return fileSize;
    }

    /**
     * Looks the record up by video id. If the record's file is gone, the record is deleted and
     * replaced by a fresh one with zero sizes; if no record exists, a new one is created and
     * inserted.
     */
    private DownLoadVideoInfoEntity loadOrCreateEntity(String userId, VideoListBean videoInfo) {
        DownLoadVideoInfoEntity downloadInfo = DownloadDatabase.getInstance().getByVideoId(videoInfo.getVideoId());
        if (downloadInfo != null) {
            File file = new File(downloadInfo.getSavePath());
            if (!file.exists()) {
                DownloadDatabase.getInstance().deleteByVideoId(videoInfo.getVideoId());
                downloadInfo = createEntity(userId, videoInfo);
                DownloadDatabase.getInstance().insert(downloadInfo);
            }
        } else {
            downloadInfo = createEntity(userId, videoInfo);
            DownloadDatabase.getInstance().insert(downloadInfo);
        }
        return downloadInfo;
    }

    /**
     * The file name is the URL's last path segment, and the save path joins that name to the app's
     * video directory; deleteVideo rebuilds the same path from the URL. Author is always empty,
     * and a null user id becomes "".
     */
    private DownLoadVideoInfoEntity createEntity(String userId, VideoListBean videoInfo) {
        DownLoadVideoInfoEntity downloadInfo = new DownLoadVideoInfoEntity();
        downloadInfo.setDownUrl(videoInfo.getVideoPath());
        downloadInfo.setFileName(getFileName(videoInfo.getVideoPath()));
        downloadInfo.setVideoId((long) videoInfo.getVideoId());
        downloadInfo.setVideoLogo(videoInfo.getCover());
        downloadInfo.setVideoName(videoInfo.getTitle());
        downloadInfo.setVideoTag(videoInfo.getOname());
        downloadInfo.setVideoAuthor("");
        downloadInfo.setUserId(userId == null ? "" : userId);
        downloadInfo.setSavePath(buildSavePath(downloadInfo.getFileName()));
        return downloadInfo;
    }

    private String buildSavePath(String name) {
        return AppHelp.getInstance().getVideoDir() + "/" + name;
    }

    /**
     * Takes everything after the last slash. With no slash, lastIndexOf gives -1 and the whole
     * string is returned. For example, "a/b/ep1.mp4" gives "ep1.mp4".
     */
    private String getFileName(String url) {
        int index = url.lastIndexOf("/");
        return url.substring(index + 1);
    }

    /**
     * 删除视频
     */
    public void deleteVideo(int vid, String url) {
        // Cancels first so the running chain stops writing before the file is removed. The path is
        // rebuilt from the URL the same way createEntity builds it, so it has to be the URL the
        // download used.
        if (TextUtils.isEmpty(url))
            return;
        cancel(url);
        DownloadDatabase.getInstance().deleteByVideoId(vid);
        String path = buildSavePath(getFileName(url));
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

}
