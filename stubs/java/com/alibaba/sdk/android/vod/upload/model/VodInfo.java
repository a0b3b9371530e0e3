// Stand-in for the Ali VOD upload SDK (not served): the file's title, sent with the upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }
}
