/*
 * Starts KsAdSDK once per process, using a static flag. The userName argument is passed as the SDK
 * app id, with notifications enabled and debug off. The init callbacks are empty, so the outcome
 * of the asynchronous start is not observed.
 */
package com.jallazo.sdk.ad.ks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

public class KsSdkInitializer {
    private static boolean initialized;

    private static void initSdk(@NonNull Context context, String userName) {
        if (!initialized) {
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(userName)
                    .showNotification(true)
                    .debug(false)
                    .setInitCallback(new KsInitCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }
                    })
                    .build());
            // Set right after KsAdSDK.init returns, whatever the later callback reports, so a
            // start that fails through onFail is not retried by later calls.
            initialized = true;
        }
    }

    /**
     * Public entry point. Calls after the first one ignore their arguments.
     */
    public static void initialize(Context context, String userName) {
        initSdk(context, userName);
    }
}
