/*
 * Holds a loaded mediation splash ad together with the listener that should receive its events.
 * Both fields are public and are set by callers.
 */
package com.jallazo.sdk.ad.gm;

import com.jallazo.sdk.ad.AdCallbacks;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

public class SplashAdHolder {
    public GMSplashAd splashAd;
    public AdCallbacks.MinimalAdListener callback ;

    public void setCallback(AdCallbacks.MinimalAdListener splashAdListener) {
        this.callback = splashAdListener;
    }
}
