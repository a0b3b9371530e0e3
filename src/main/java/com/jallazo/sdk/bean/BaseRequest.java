/*
 * Base for outgoing requests; it snapshots app, user and device values when the object is built.
 */
package com.jallazo.sdk.bean;

import com.jallazo.sdk.utils.DeviceInfoStore;

/**
 * Each field initializer calls the DeviceInfoStore singleton while the object is being
 * constructed. The values are therefore read again for every new request and never refreshed
 * later. Subclass initializers run only after these, so a subclass sees them already filled in.
 */
public class BaseRequest {
    public String appkey = DeviceInfoStore.getInstance().getAppKey();
    public String userid = DeviceInfoStore.getInstance().getUserId();
    /**
     * A getRegTime call at construction fills regtime, which has no setter.
     */
    public long regtime = DeviceInfoStore.getInstance().getRegTime();
    public String appname = DeviceInfoStore.getInstance().getAppName();
    public String pkg = DeviceInfoStore.getInstance().getPackageName();
    /**
     * It starts with the same package name as pkg, but only this field has a setter, so the two
     * can differ after a setPackgaename call.
     */
    public String packgaename=DeviceInfoStore.getInstance().getPackageName();
    public int appvc = DeviceInfoStore.getInstance().getAppVersionCode();
    public String appvn = DeviceInfoStore.getInstance().getAppVersionName();
    /**
     * Construction time in epoch milliseconds, so it marks when the request was built rather than
     * when it is sent.
     */
    public long optime = System.currentTimeMillis();
    public String chn = DeviceInfoStore.getInstance().getAppChannel();
    public int osver = DeviceInfoStore.getInstance().getOsVersion();
    public int sdkv = DeviceInfoStore.getInstance().getSdkVersion();
    public String androidid=DeviceInfoStore.getInstance().getAndroidId();
    public String model = DeviceInfoStore.getInstance().getModel();
    public String brand = DeviceInfoStore.getInstance().getBrand();
    public String manufacturer = DeviceInfoStore.getInstance().getManufacturer();

    public String getAndroidid() {
        return androidid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAppname() {
        return appname;
    }

    public int getAppvc() {
        return appvc;
    }

    public String getAppvn() {
        return appvn;
    }

    public String getBrand() {
        return brand;
    }

    public String getChn() {
        return chn;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public long getOptime() {
        return optime;
    }

    public int getOsver() {
        return osver;
    }

    public String getPackgaename() {
        return packgaename;
    }

    public String getPkg() {
        return pkg;
    }

    public long getRegtime() {
        return regtime;
    }

    public int getSdkv() {
        return sdkv;
    }

    public String getUserid() {
        return userid;
    }

    public void setPackgaename(String packgaename) {
        this.packgaename = packgaename;
    }

    /**
     * The only other setter, so userid can be replaced after construction, while the remaining
     * fields keep their snapshot values.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }
}
