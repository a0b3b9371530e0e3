/*
 * Wraps TT ad SDK setup. A process-wide helper initializes the SDK from the application context
 * and builds the TTAdNative and AdSlot objects that AdManagerTT uses for each request. A failed
 * init clears the shared instance, so the next getInstance call builds a fresh helper.
 */
package com.jallazo.sdk.ad.tt;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdHelper {
    private TTAdHelper() { }

    /**
     * Created lazily by the first getInstance call; an init failure sets it back to null.
     */
    public static TTAdHelper instance;
    public static TTAdHelper getInstance() {
        if (null == instance) {
            instance = new TTAdHelper();
        }
        return instance;
    }


    /**
     * The configuration is fixed: texture view, debug mode on, notifications allowed, single
     * process and an empty app name. Only the app id varies.
     */
    private TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                 .appId(appId)
                 .useTextureView(true)
                 .appName("")
                 .titleBarTheme(1)
                 .allowShowNotify(true)
                 .debug(true)
                 .directDownloadNetworkType()
                 .supportMultiProcess(false)
                 .build();
    }

    /**
     * Each call creates a new TTAdNative bound to the given activity, and AdManagerTT makes one
     * per manager.
     */
    public TTAdNative createAdNative2(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * Requests a single ad. Width and height are in dp, because AdManagerTT converts them from
     * pixels before calling.
     */
    public AdSlot buildExpressSlot(String codeId, int width, int height) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)//期望模板广告view的size,单位dp
                .build();
    }

    public AdSlot buildSlot(final String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
    }


    /**
     * Orientation is passed through unchanged, and AdManagerTT supplies either 1 or 2.
     */
    public AdSlot buildOrientedSlot(String codeId, int orientation) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(orientation)
                .build();
    }

    /**
     * The accepted image size is passed as given, without the dp conversion used for express
     * slots.
     */
    public AdSlot buildImageSlot(String codeId, int width, int height) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .build();
    }

    //#################################################################################
    //
    // 初始化
    //
    //#################################################################################
    public void init(final Context context, String appId, final SdkInitListener listener) {
        // The application context is used so the SDK keeps no reference to the caller's activity.
        Context appCtx = context.getApplicationContext();
        TTAdSdk.init(appCtx, buildConfig(appCtx, appId), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                if (null != listener) {
                    listener.onSuccess();
                }
            }
            @Override
            public void fail(int code, String message) {
                // After this, getInstance returns a new helper, while references taken earlier
                // keep the old one.
                instance = null;

                if (null != listener) {
                    listener.onFail(code, message);
                }
            }
        });
    }


    /**
     * Both methods default to doing nothing, so subclasses override only the outcomes they need.
     */
    public static abstract class SdkInitListener {
        public void onSuccess() {}
        public void onFail(int code, String message) {}
    }
}
