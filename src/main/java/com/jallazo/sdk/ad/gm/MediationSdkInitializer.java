/*
 * Builds the configuration for the mediation ad SDK and starts that SDK, guarded by a static flag
 * so that repeated init calls do nothing after the first one finishes. init goes through initOnce,
 * which calls buildConfig only when the flag is still false. buildConfig reads the device's
 * Android ID through getAndroidId and passes it as the publisher device id. initBannerUnity
 * separately passes an Activity to the SDK's Unity banner setup and does not check the flag.
 */
package com.jallazo.sdk.ad.gm;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

public class MediationSdkInitializer {
    /**
     * Set only after GMMediationAdSdk.initialize returns. If that call throws, the flag stays
     * false and the next init call tries again.
     */
    private static boolean initialized;

    public static GMAdConfig buildConfig(Context context, String appId) {
        String deviceId = getAndroidId(context);

        // The app id is used for both the app id and the app name. A null Android ID is passed on
        // unchanged as the publisher device id.
        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appId)
                .setDebug(true)
                .setPublisherDid(deviceId)
                .setOpenAdnTest(false)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false).setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // Privacy answers given to the SDK: phone-state use is reported as allowed,
                    // and the MAC address is supplied as an empty string.
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }
                })
                .build();
    }

    private static void initOnce(@NonNull Context context, String appId) {
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildConfig(context, appId));
            initialized = true;
        }
    }

    /**
     * Returns null if the lookup throws. The stack trace is printed and the exception is not
     * rethrown, so callers must handle a null id.
     */
    public static String getAndroidId(Context context) {
        String androidid = null;
        try {
            androidid = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidid;
    }

    /**
     * Public entry point. Only the first successful call builds a config; later calls ignore their
     * appId.
     */
    public static void init(Context context, String appId) {
        initOnce(context, appId);
    }

    public static void initBannerUnity(Activity activity) {
        GMMediationAdSdk.initUnityForBanner(activity);
    }
}
