/*
 * Holds the app update details from the config payload: download link, version name and number,
 * description, force flag and title. Gson maps the JSON keys to the fields through the
 * annotations; the version number is kept as text and parsed when read.
 */
package com.jallazo.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateData {
    @SerializedName("url")
    private String downloadUrl;
    @SerializedName("versionname")
    private String versionname;
    @SerializedName("ver")
    private String newVersion;
    @SerializedName("desc")
    private String updateVersionInfo;
    @SerializedName("isforce")
    private int isforce;
    @SerializedName("title")
    private String title;
    /**
     * Without an annotation Gson would use the key rightButton; it defaults to an empty string
     * rather than null and is left out of toString.
     */
    private String rightButton = "";

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getNewVersion() {
        // Parses the ver text on each call and unboxes it, so "12" gives 12, while null, blank or
        // non-numeric text throws NumberFormatException.
        return Integer.valueOf(newVersion);
    }

    public String getRightButton() {
        return rightButton;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateVersionInfo() {
        return updateVersionInfo;
    }

    public String getVersionname() {
        return versionname;
    }

    /**
     * This returns true when isforce is nonzero, and 0 gives false.
     */
    public boolean isForce() {
        return isforce != 0;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsforce(int isforce) {
        this.isforce = isforce;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setRightButton(String rightButton) {
        this.rightButton = rightButton;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateVersionInfo(String updateVersionInfo) {
        this.updateVersionInfo = updateVersionInfo;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    @Override
    public String toString() {
        // The label is Chinese text; the fields listed after it use their Java names, not the JSON
        // keys.
        return "下载信息{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", versionname='" + versionname + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", updateVersionInfo='" + updateVersionInfo + '\'' +
                ", isforce=" + isforce +
                ", title='" + title + '\'' +
                '}';
    }
}
