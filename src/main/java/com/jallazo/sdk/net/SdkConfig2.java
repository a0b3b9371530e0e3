package com.jallazo.sdk.net;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告配置文件
 * <p>
 */
public final class SdkConfig2 {

    /**
     * appId
     */
    @NotNull
    public static final String appId = "";

    /**
     * appKey
     */
    @NotNull
    public static final String appKey = "";

    /**
     * 渠道号
     */
    @NotNull
    public static final String channel = "";

    /**
     * 上报地址
     */
    @NotNull
    public static final String adReportUrl = server("https://ads.example/apis/v1/adreport.php");

    /**
     * 广点通后台配置地址
     */
    @NotNull
    public static final String deflectorUrl = server("http://config.example/xddcon.php");

    /**
     * 分流包名地址
     */
    @NotNull
    public static final String diversionUrl = server("http://config.example/diversion.php");

    /**
     * 广告配置地址
     */
    @NotNull
    public static final String adConfigUrl = server("https://ads.example/apis/v2/adConfig.php");

    /**
     * SPLASH广告
     */
    @NotNull
    public static final String SPLASH_TYPE = "SPLASH";

    /**
     * INTERSTITIAL广告
     */
    @NotNull
    public static final String INTERSTITIAL_TYPE = "INTERSTITIAL";

    /**
     * NATIVE广告
     */
    @NotNull
    public static final String NATIVE_TYPE = "NATIVE";

    /**
     * VIDEO广告
     */
    @NotNull
    public static final String VIDEO_TYPE = "VIDEO";

    /**
     * CPU广告
     */
    @NotNull
    public static final String CPU_TYPE = "CPU";

    /**
     * 是否开启调试模式，true开启 false关闭，默认关闭
     *
     * 备注：调试模式下有log.
     */
    private static final boolean debugEnabled = false;

    @Nullable
    private static Application application;

    @NotNull
    public static final SdkConfig2 INSTANCE;

    private SdkConfig2() {

    }

    @Nullable
    public final Application getApplication() {
        return application;
    }

    public final void setApplication(@Nullable Application app) {
        application = app;
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    static {
        INSTANCE = new SdkConfig2();
    }

    /**
     * The URL on the host of System property drama.server (e.g. http://127.0.0.1:8080/) when it is
     * set, keeping the path; else the URL as it is.
     */
    static String server(String url) {
        String host = System.getProperty("drama.server");
        return host == null ? url : host.replaceFirst("/*$", "/") + url.replaceFirst("^\\w+://[^/]+/", "");
    }

}
