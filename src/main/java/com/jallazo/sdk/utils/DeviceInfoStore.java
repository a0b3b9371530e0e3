package com.jallazo.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.UUID;

/**
 * Device and app facts the SDK sends with its requests, read from the system once init has given
 * it a context (blank/zero before). Identifiers Android keeps from apps (IMEI, IMSI, MACs, Wi-Fi
 * name, location) stay blank.
 */
public final class DeviceInfoStore {
    private static final DeviceInfoStore INSTANCE = new DeviceInfoStore();
    private Context context;
    private SharedPreferences prefs;
    private String appName = "", packageName = "", appKey = "", oaid = "";
    private int channel, sdkVersion;

    public static DeviceInfoStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appName, String packageName, String appKey, int channel, int sdkVersion) {
        this.context = context.getApplicationContext();
        this.appName = appName;
        this.packageName = packageName;
        this.appKey = appKey;
        this.channel = channel;
        this.sdkVersion = sdkVersion;
        prefs = this.context.getSharedPreferences("ad_sdk_device", Context.MODE_PRIVATE);
        if (!prefs.contains("userId")) {
            prefs.edit().putString("userId", UUID.randomUUID().toString()).putLong("regTime", System.currentTimeMillis()).apply();
        }
        prefs.edit().putInt("openTimes", prefs.getInt("openTimes", 0) + 1).apply();
        oaid = prefs.getString("oaid", oaid);
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid == null ? "" : oaid;
        if (prefs != null) prefs.edit().putString("oaid", this.oaid).apply();
    }

    public String getAppKey() { return appKey; }

    public String getAppName() { return appName; }

    public String getPackageName() { return packageName; }

    public String getAppChannel() { return String.valueOf(channel); }

    public int getSdkVersion() { return sdkVersion; }

    public String getUserId() { return prefs == null ? "" : prefs.getString("userId", ""); }

    public long getRegTime() { return prefs == null ? 0 : prefs.getLong("regTime", 0); }

    public int getOpenTimes() { return prefs == null ? 0 : prefs.getInt("openTimes", 0); }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public int getAppVersionCode() {
        PackageInfo p = context == null ? null : packageInfo();
        return p == null ? 0 : p.versionCode;
    }

    public String getAppVersionName() {
        PackageInfo p = context == null ? null : packageInfo();
        return p == null || p.versionName == null ? "" : p.versionName;
    }

    public long getInstallTime() {
        PackageInfo p = context == null ? null : packageInfo();
        return p == null ? 0 : p.firstInstallTime;
    }

    /** The app's last update time. */
    public long getPlaceholderTime() {
        PackageInfo p = context == null ? null : packageInfo();
        return p == null ? 0 : p.lastUpdateTime;
    }

    public int getOsVersion() { return Build.VERSION.SDK_INT; }

    public String getOsRom() { return Build.DISPLAY; }

    public String getModel() { return Build.MODEL; }

    public String getBrand() { return Build.BRAND; }

    public String getManufacturer() { return Build.MANUFACTURER; }

    public String getHardware() { return Build.HARDWARE; }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getDid() { return getAndroidId(); }

    public String getImei() { return ""; }

    public String getImsi() { return ""; }

    public String getDevMac() { return ""; }

    public String getWifiMac() { return ""; }

    public String getWifiName() { return ""; }

    public String getLgt() { return ""; }

    public String getLtd() { return ""; }

    public String getUserAgent() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public int getRoot() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) return 1;
        }
        return 0;
    }

    public int getSim() {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
    }

    /** 1 when a network proxy is set. */
    public int getKernelInfo() {
        String host = System.getProperty("http.proxyHost");
        return host == null || host.isEmpty() ? 0 : 1;
    }

    public int getAdb() {
        return context == null ? 0 : Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
    }

    public int getPower() {
        BatteryManager bm = context == null ? null : (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    private DisplayMetrics metrics() {
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    public int getWidth() { return metrics() == null ? 0 : metrics().widthPixels; }

    public int getHeight() { return metrics() == null ? 0 : metrics().heightPixels; }

    public String getDensity() { return metrics() == null ? "" : String.valueOf(metrics().density); }

    public long getBootTime() { return System.currentTimeMillis() - SystemClock.elapsedRealtime(); }
}
