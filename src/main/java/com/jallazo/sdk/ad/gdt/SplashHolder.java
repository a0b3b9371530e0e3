/*
 * Pairs a preloaded splash ad with the listener that is told when it is dismissed.
 */
package com.jallazo.sdk.ad.gdt;

import com.jallazo.sdk.ad.AdCallbacks;
import com.qq.e.ads.splash.SplashAD;

public class SplashHolder {

    public SplashAD splashAd;
    public AdCallbacks.MinimalAdListener callback;

    public void setCallback(AdCallbacks.MinimalAdListener callback){
        this.callback = callback;
    }

}
