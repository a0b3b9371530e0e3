// Stand-in for the Ali VOD upload SDK (not served): one queued file and, once uploaded, its URL.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    private String url;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() { return filePath; }

    public VodInfo getVodInfo() { return vodInfo; }

    /** The address the server gave the uploaded file; null until it succeeded. */
    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
