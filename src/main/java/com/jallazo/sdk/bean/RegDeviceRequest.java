/*
 * Gathers device details for registering a device: identifiers, network, SIM, screen and location
 * values, times and status flags. It adds these to the shared BaseRequest fields. Every value is
 * read from the DeviceInfoStore singleton in field initializers, so a new instance holds a
 * snapshot of the moment it was built. Getters return that snapshot, except getAdb, which may
 * refresh its value.
 */
package com.jallazo.sdk.bean;

import com.jallazo.sdk.utils.DeviceInfoStore;

public class RegDeviceRequest extends BaseRequest {
    private String devmac = DeviceInfoStore.getInstance().getDevMac();
    private String imsi = DeviceInfoStore.getInstance().getImsi();
    private String did = DeviceInfoStore.getInstance().getDid();
    private String imei = DeviceInfoStore.getInstance().getImei();

    private int root = DeviceInfoStore.getInstance().getRoot();
    /**
     * The net field is filled from getHardware, and proxy below from getKernelInfo, so each value
     * is whatever those calls return under the field's own name.
     */
    private String net = DeviceInfoStore.getInstance().getHardware();
    private int sim = DeviceInfoStore.getInstance().getSim();

    private long installtime = DeviceInfoStore.getInstance().getInstallTime();
    private long updatetime = DeviceInfoStore.getInstance().getPlaceholderTime();
    private String ua = DeviceInfoStore.getInstance().getUserAgent();
    private String wifimac = DeviceInfoStore.getInstance().getWifiMac();
    private String wifiname = DeviceInfoStore.getInstance().getWifiName();
    private int proxy = DeviceInfoStore.getInstance().getKernelInfo();
    private int adb = DeviceInfoStore.getInstance().getAdb();

    private String oaid = DeviceInfoStore.getInstance().getOaid();
    private String lgt = DeviceInfoStore.getInstance().getLgt();
    private String ltd = DeviceInfoStore.getInstance().getLtd();
    private int power = DeviceInfoStore.getInstance().getPower();
    /**
     * The firstopen field holds the count from getOpenTimes rather than a flag.
     */
    private int firstopen = DeviceInfoStore.getInstance().getOpenTimes();
    private int width = DeviceInfoStore.getInstance().getWidth();
    private int height = DeviceInfoStore.getInstance().getHeight();
    private String density = DeviceInfoStore.getInstance().getDensity();
    private long bootime = DeviceInfoStore.getInstance().getBootTime();
    /**
     * The only value that does not come from the store; it is always the text Android.
     */
    private String os = "Android";
    private String osrom = DeviceInfoStore.getInstance().getOsRom();


    public int getAdb() {
        // A 0 read at construction is treated as not yet known and queried again. For example, if
        // the store returned 0 then and 1 now, this call returns 1 and keeps it, so later calls
        // skip the query. If it still returns 0, every call asks again.
        if (adb == 0) adb = DeviceInfoStore.getInstance().getAdb();
        return adb;
    }

    public long getBootime() {
        return bootime;
    }

    public String getDensity() {
        return density;
    }

    public String getDevmac() {
        return devmac;
    }

    public int getFirstopen() {
        return firstopen;
    }

    public int getHeight() {
        return height;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public long getInstalltime() {
        return installtime;
    }

    public String getLgt() {
        return lgt;
    }

    public String getLtd() {
        return ltd;
    }

    public String getNet() {
        return net;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOs() {
        return os;
    }

    public String getOsrom() {
        return osrom;
    }

    public int getPower() {
        return power;
    }

    public int getProxy() {
        return proxy;
    }

    public int getRoot() {
        return root;
    }

    public int getSim() {
        return sim;
    }

    public String getUa() {
        return ua;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public int getWidth() {
        return width;
    }

    public String getWifimac() {
        return wifimac;
    }

    public String getWifiname() {
        return wifiname;
    }

    @Override
    public String toString() {
        // It mixes the inherited model, brand and manufacturer fields with the androidid getter
        // and this class's fields. adb is printed as stored, so it shows a value that getAdb has
        // not refreshed.
        return "RegDeviceRequest{" +
                "model='" + model + '\'' +
                ", brand='" + brand + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", androidid='" + getAndroidid() + '\'' +
                ", devmac='" + devmac + '\'' +
                ", imsi='" + imsi + '\'' +
                ", imei='" + imei + '\'' +
                ", root=" + root +
                ", net='" + net + '\'' +
                ", sim=" + sim +
                ", installtime=" + installtime +
                ", updatetime=" + updatetime +
                ", ua='" + ua + '\'' +
                ", wifimac='" + wifimac + '\'' +
                ", wifiname='" + wifiname + '\'' +
                ", proxy=" + proxy +
                ", adb=" + adb +
                ", oaid='" + oaid + '\'' +
                ", lgt='" + lgt + '\'' +
                ", ltd='" + ltd + '\'' +
                ", power=" + power +
                ", firstopen=" + firstopen +
                ", width=" + width +
                ", height=" + height +
                ", density='" + density + '\'' +
                ", bootime=" + bootime +
                ", os='" + os + '\'' +
                ", osrom='" + osrom + '\'' +
                '}';
    }
}
