/*
 * Forwards splash events to the SplashCallback from its SplashLoadListener. Each forward needs
 * callbackEnabled and a non-null callback. The ecpm captured at load is reused for click and show
 * tracking. Show maps to onSuccess, show failure to onError, and both close and skip map to
 * onADClosed, so the caller gets the same call for either.
 */
package com.jallazo.sdk.ad.sy;

import androidx.annotation.NonNull;

import com.jallazo.sdk.ad.callback.SplashCallback;
import com.sy.adsdk.api.ad.AdError;
import com.sy.adsdk.api.ad.SYSplashAd;

class SplashAdListener implements SYSplashAd.AdInteractionListener {

    private final SplashLoadListener loadListener;
    /**
     * The ecpm is fixed at load time, while the feed and reward listeners read it from the ad that
     * raised each event.
     */
    private final int ecpm;

    public SplashAdListener(SplashLoadListener loadListener2, int ecpm2) {
        this.loadListener = loadListener2;
        this.ecpm = ecpm2;
    }

    @Override
    public void onSplashAdClick(@NonNull SYSplashAd splashAd) {
        if (loadListener.biddingTask.callbackEnabled){
            SplashCallback splashCallback = loadListener.splashCallback;
            if (splashCallback != null) {
                // The click reaches the callback as onAdClick(2) before it is tracked with the
                // ecpm from load.
                splashCallback.onAdClick(2);
                loadListener.bidding.reportEvent(loadListener.slotId,"SPLASH", "AD_CLICK",String.valueOf(ecpm),"");
            }
        }
    }

    @Override
    public void onSplashAdClose(@NonNull SYSplashAd splashAd) {
        if (loadListener.biddingTask.callbackEnabled){
            SplashCallback splashCallback = loadListener.splashCallback;
            if (splashCallback != null) {
                splashCallback.onADClosed();
            }
        }
    }

    /**
     * Success reaches the caller when the splash is displayed, not when it loads.
     */
    @Override
    public void onSplashAdShow(@NonNull SYSplashAd splashAd) {
        if (loadListener.biddingTask.callbackEnabled){
            SplashCallback splashCallback = loadListener.splashCallback;
            if (splashCallback != null) {
                splashCallback.onSuccess();
                loadListener.bidding.reportEvent(loadListener.slotId,"SPLASH", "AD_SHOW",String.valueOf(ecpm),"");
            }
        }
    }

    @Override
    public void onSplashAdShowFail(@NonNull SYSplashAd splashAd, @NonNull AdError error) {
        if (loadListener.biddingTask.callbackEnabled){
            SplashCallback splashCallback = loadListener.splashCallback;
            if (splashCallback != null) {
                splashCallback.onError(error.getCode(),error.getMessage());
            }
        }
    }

    @Override
    public void onSplashAdSkip(@NonNull SYSplashAd splashAd) {
        if (loadListener.biddingTask.callbackEnabled){
            SplashCallback splashCallback = loadListener.splashCallback;
            if (splashCallback != null) {
                splashCallback.onADClosed();
            }
        }
    }
}
