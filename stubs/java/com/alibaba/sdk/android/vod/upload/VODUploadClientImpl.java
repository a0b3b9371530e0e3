// Stand-in for the Ali VOD upload SDK (not served): uploads each queued file, one at a
// time, to the app's server: multipart POST <drama.server>upload/file with parts "file" (the bytes), "auth",
// "address" and "title". 200 with JSON {"url": ...} = success, 401 = token expired, anything else = failure.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class VODUploadClientImpl {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>(); // not yet sent
    private VODUploadCallback callback = new VODUploadCallback();
    private UploadFileInfo current;
    private String auth, address;

    public VODUploadClientImpl(Context context) {}

    public void init(VODUploadCallback callback) { this.callback = callback; }

    public void addFile(String filePath, VodInfo info) { files.add(new UploadFileInfo(filePath, info)); }

    /** Starts the next file not yet sent, unless one is on its way. */
    public void start() {
        main.post(() -> {
            if (current != null || files.isEmpty()) return;
            current = files.remove(0);
            callback.onUploadStarted(current);
            send(current);
        });
    }

    /** Drops the files not yet sent; no callback comes after this, not even for a file on its way. */
    public void stop() {
        files.clear();
        callback = new VODUploadCallback();
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String auth, String address) {
        this.auth = auth;
        this.address = address;
    }

    public void resumeWithAuth(String auth) {
        this.auth = auth;
        main.post(() -> { if (current != null) send(current); });
    }

    private void send(UploadFileInfo f) {
        String base = System.getProperty("drama.server", "https://api.example/");
        VodInfo vod = f.getVodInfo();
        File file = new File(f.getFilePath());
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("auth", auth == null ? "" : auth)
                .addFormDataPart("address", address == null ? "" : address)
                .addFormDataPart("title", vod == null || vod.getTitle() == null ? "" : vod.getTitle())
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        Request req = new Request.Builder().url((base.endsWith("/") ? base : base + "/") + "upload/file").post(body.build()).build();
        new Thread(() -> {
            int code;
            String text;
            try (Response r = HTTP.newCall(req).execute()) {
                code = r.code();
                text = r.body() == null ? "" : r.body().string();
            } catch (Exception e) {
                code = -1;
                text = String.valueOf(e.getMessage());
            }
            int c = code;
            String t = text;
            main.post(() -> finish(f, c, t));
        }, "vod-upload").start();
    }

    private void finish(UploadFileInfo f, int code, String text) {
        if (code == 401) {
            callback.onUploadTokenExpired();
            return;
        }
        current = null;
        String url = null;
        if (code == 200) {
            try { url = new JSONObject(text).optString("url", null); } catch (Exception ignored) {}
        }
        if (url != null) {
            f.setUrl(url);
            callback.onUploadSucceed(f);
        } else {
            callback.onUploadFailed(f, String.valueOf(code), text);
        }
        start();
    }
}
