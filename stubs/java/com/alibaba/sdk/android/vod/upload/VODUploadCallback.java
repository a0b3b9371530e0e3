// Stand-in for the Ali VOD upload SDK (not served): upload events, all on the main thread.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public class VODUploadCallback {
    /** A file is about to go: the receiver gives its auth and address through setUploadAuthAndAddress. */
    public void onUploadStarted(UploadFileInfo info) {}

    public void onUploadSucceed(UploadFileInfo info) {}

    public void onUploadFailed(UploadFileInfo info, String code, String message) {}

    /** The server refused the auth: the receiver answers with resumeWithAuth. */
    public void onUploadTokenExpired() {}
}
