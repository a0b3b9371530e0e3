/*
 * Downloads an APK through the system DownloadManager and reports on it by broadcast. A start
 * intent carries the URL, title and install flag. startDownload either reuses a finished APK or
 * enqueues a new request, then monitorDownload polls its status every second on a Timer thread.
 * Each poll sends a progress, success or failure broadcast that CustomAlertDialog listens for.
 * Success also marks the URL in AdConfigStore and may open the installer, and success or failure
 * stops the service.
 */
package com.jallazo.sdk.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jallazo.sdk.utils.AdConfigStore;
import com.jallazo.sdk.utils.AdUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadService extends Service {
    private String TAG = "DownloadService";

    public final static String ACTION_BROADCAST = "com.example.android.threadsample.BROADCAST";
    public final static String EXTRA_STATUS = "com.example.android.threadsample.STATUS";
    private Context appContext;
    /**
     * Overwritten by every start command; monitorDownload copies it and installAfterDownload into
     * finals, so a running poll keeps the values of the request it watches.
     */
    private String downloadUrl;
    private boolean installAfterDownload = true;

    public DownloadService() {

    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // A restarted service gets its download intent again (the default restart passes null).
        return START_REDELIVER_INTENT;
    }

    private void handleIntent(Intent intent) {
        String downLoadUrl = intent.getStringExtra("downLoadUrl");
        String title = intent.getStringExtra("title");
        // A missing extra means install after download.
        installAfterDownload = intent.getBooleanExtra("isInstall", true);
        startDownload(downLoadUrl, title);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开启下载
     *
     * @param downloadUrl
     */
    private void startDownload(String downloadUrl, String title) {
        // With UpdateDialogHelper's force-update flag on, the URL is shown in a toast.
        if (UpdateDialogHelper.getForceUpdate()) {
            Toast.makeText(appContext, "地址：" + downloadUrl, Toast.LENGTH_SHORT).show();
        }
        // 使用DownloadManager 来下载
        this.downloadUrl = downloadUrl;
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        String apkName = AdUtils.md5(downloadUrl) + ".apk";
        File oldFile = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);

        // A file already marked as downloaded is reused: success is broadcast at once so a
        // listening dialog shows its install button, and no request is enqueued.
        if (ApkHelper.isApkReady(appContext, downloadUrl)) {//之前已下载过
            sendSuccessBroadcast();

            if (installAfterDownload) {
                ApkHelper.installApk(this, downloadUrl);
            }
            stopSelf();

            return;
        }
        // A file left by an interrupted download is dropped, so the new one is saved under its name.
        oldFile.delete();
        // Saves under the same folder and md5 name that ApkHelper looks up.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apkName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);


        // Only with install-after-download does the system show a visible notification with the
        // title, and roaming is then excluded.
        if (installAfterDownload) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle(title);
            request.setDescription("应用正在下载");
            request.setAllowedOverRoaming(false);
        }
        long downloadId = downloadManager.enqueue(request);
        Intent localIntent = new Intent(ACTION_BROADCAST).putExtra(EXTRA_STATUS, downloadId);
        // Query data from DownloadManager
        final DownloadManager.Query q = new DownloadManager.Query();
        // The query matches only the request just enqueued.
        q.setFilterById(downloadId);
        monitorDownload(this, downloadManager, q);

    }

    /**
     * 监听下载进度
     */
    private void monitorDownload(Context context, DownloadManager downloadManager, DownloadManager.Query q) {
        final Timer timer = new Timer();
        final String url = downloadUrl;
        final boolean install = installAfterDownload;
        // Delay 0 and period 1000 ms: the first poll runs at once, then one runs each second until
        // the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    cursor = downloadManager.query(q);
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        int currentBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                // Cancelling first keeps later polls from repeating the success
                                // handling.
                                timer.cancel();
                                DownloadService.notifySuccess(DownloadService.this);
                                // Marking the URL makes ApkHelper.isApkReady true for it, so a
                                // later start reuses the file instead of downloading again.
                                AdConfigStore.getInstance().markDownloaded(url);
                                if (install) {
                                    ApkHelper.installApk(context, url);
                                }
                                stopSelf();
                                break;
                            case DownloadManager.STATUS_FAILED:
                            case DownloadManager.ERROR_CANNOT_RESUME:
                                timer.cancel();
                                DownloadService.notifyFailure(DownloadService.this);
                                stopSelf();
                                break;
                            case DownloadManager.STATUS_PAUSED:


                            case DownloadManager.STATUS_PENDING:

                            case DownloadManager.STATUS_RUNNING:
                            default:
                                // Paused, pending, running and unknown states all report progress;
                                // sendProgressBroadcast drops reports whose total size is not yet
                                // positive.
                                DownloadService.notifyProgress(DownloadService.this, currentBytes, totalBytes);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The timer thread has no looper: the toast is shown from the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(DownloadService.getAppContext(DownloadService.this), "下载异常！", Toast.LENGTH_SHORT).show());
                    // Any exception while querying ends polling and the service, as a failed
                    // download does, but with a toast instead of the fail broadcast.
                    timer.cancel();
                    stopSelf();
                } finally {
                    if (cursor != null) {
                        // The cursor is closed on every poll, including the ones that cancel the
                        // timer.
                        cursor.close();
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * These static forwarders let the TimerTask reach the private broadcast senders through the
     * service instance.
     */
    public static void notifyProgress(DownloadService downloadService, int progress, int total) {
        downloadService.sendProgressBroadcast(progress, total);
    }

    public static void notifyFailure(DownloadService downloadService) {
        downloadService.sendFailBroadcast();
    }

    public static void notifySuccess(DownloadService downloadService) {
        downloadService.sendSuccessBroadcast();
    }

    public static Context getAppContext(DownloadService downloadService) {
        return downloadService.appContext;
    }

    public static String getDownloadUrl(DownloadService downloadService) {
        return downloadService.downloadUrl;
    }

    public static boolean isInstallAfterDownload(DownloadService downloadService) {
        return downloadService.installAfterDownload;
    }

    /**
     * The three action strings must match the IntentFilter in CustomAlertDialog. Skipping a
     * non-positive total keeps the receiver's percentage off a zero division: 512 of -1 bytes
     * sends nothing, while 512 of 2048 sends both sizes.
     */
    private void sendProgressBroadcast(int progress, int total) {
        if (total > 0) {
            Intent intent = new Intent("intent_action_DOWNLOAD_PROGRESS_ACTION");
            intent.putExtra("DOWNLOAD_CURRENT_SIZE", progress);
            intent.putExtra("DOWNLOAD_TOTAL_SIZE", total);
            sendBroadcast(intent);
        }
    }

    private void sendSuccessBroadcast() {
        Intent intent = new Intent("intent_action_DOWNLOAD_SUCCESS_ACTION");
        sendBroadcast(intent);
    }

    private void sendFailBroadcast() {
        Intent intent = new Intent("intent_action_DOWNLOAD_FAIL_ACTION");
        sendBroadcast(intent);
    }

}
