/*
 * Carries one ad tracking event: slot and request ids, show counts, ad platform details and an
 * error message, on top of the app and device fields from BaseRequest. The caller fills each event
 * field through the setters; installTime is the only field set at construction.
 */
package com.jallazo.sdk.bean;

import com.jallazo.sdk.utils.DeviceInfoStore;

public class AdTrackRequest extends BaseRequest {
    private String slotid;
    private String requestId;
    /**
     * The two show counters stay 0 and the string fields stay null until their setters are called.
     */
    private int totalshowcount;
    private int akshowcount;
    private String adritid;
    /**
     * The eCPM is kept as a String, so the setter takes the value exactly as given and applies no
     * number format.
     */
    private String adecpm;
    private String platform;
    private String adtype;
    private String platslotid;
    private String adplatformname;
    /**
     * Read once from the DeviceInfoStore singleton when the object is built, after the BaseRequest
     * field initializers have run; it has no setter.
     */
    private long installTime=DeviceInfoStore.getInstance().getInstallTime();
    private String errorMsg;

    public String getAdecpm() {
        return adecpm;
    }

    public String getAdplatformname() {
        return adplatformname;
    }

    public String getAdritid() {
        return adritid;
    }

    public String getAdtype() {
        return adtype;
    }

    public int getAkshowcount() {
        return akshowcount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatslotid() {
        return platslotid;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSlotid() {
        return slotid;
    }

    public int getTotalshowcount() {
        return totalshowcount;
    }

    public void setAdecpm(String adecpm) {
        this.adecpm = adecpm;
    }

    public void setAdplatformname(String adplatformname) {
        this.adplatformname = adplatformname;
    }

    public void setAdritid(String adritid) {
        this.adritid = adritid;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setAkshowcount(int akshowcount) {
        this.akshowcount = akshowcount;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatslotid(String platslotid) {
        this.platslotid = platslotid;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }

    public void setTotalshowcount(int totalshowcount) {
        this.totalshowcount = totalshowcount;
    }
}
