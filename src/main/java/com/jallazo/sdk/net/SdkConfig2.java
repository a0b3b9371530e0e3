package com.jallazo.sdk.net;

import android.app.Application;

import annotations.NonNull2;
import annotations.Nullable2;

/**
 * 广告配置文件
 * <p>
 */
public final class SdkConfig2 {

    /**
     * appId
     */
    @NonNull2
    public static final String appId = "";

    /**
     * appKey
     */
    @NonNull2
    public static final String appKey = "";

    /**
     * 渠道号
     */
    @NonNull2
    public static final String channel = "";

    /**
     * 上报地址
     */
    @NonNull2
    public static final String adReportUrl = "https://ads.example/apis/v1/adreport.php";

    /**
     * 广点通后台配置地址
     */
    @NonNull2
    public static final String deflectorUrl = "http://config.example/xddcon.php";

    /**
     * 分流包名地址
     */
    @NonNull2
    public static final String diversionUrl = "http://config.example/diversion.php";

    /**
     * 广告配置地址
     */
    @NonNull2
    public static final String adConfigUrl = "https://ads.example/apis/v2/adConfig.php";

    /**
     * SPLASH广告
     */
    @NonNull2
    public static final String SPLASH_TYPE = "SPLASH";

    /**
     * INTERSTITIAL广告
     */
    @NonNull2
    public static final String INTERSTITIAL_TYPE = "INTERSTITIAL";

    /**
     * NATIVE广告
     */
    @NonNull2
    public static final String NATIVE_TYPE = "NATIVE";

    /**
     * VIDEO广告
     */
    @NonNull2
    public static final String VIDEO_TYPE = "VIDEO";

    /**
     * CPU广告
     */
    @NonNull2
    public static final String CPU_TYPE = "CPU";

    /**
     * 是否开启调试模式，true开启 false关闭，默认关闭
     *
     * 备注：调试模式下有log.
     */
    private static final boolean debugEnabled = false;

    @Nullable2
    private static Application application;

    @NonNull2
    public static final SdkConfig2 INSTANCE;

    private SdkConfig2() {

    }

    @Nullable2
    public final Application getApplication() {
        return application;
    }

    public final void setApplication(@Nullable2 Application app) {
        application = app;
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    static {
        INSTANCE = new SdkConfig2();
    }

}
