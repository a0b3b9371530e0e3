/*
 * Handles the splash load result for loadSplashAd2. On success it stores the ad, reads its ecpm
 * once, passes it to the task, and then attaches a SplashAdListener that carries the same ecpm. On
 * failure it forwards the error when callbackEnabled is set, tracks "AD_ERROR" and passes -1.
 * Displaying the ad is left to showSplashAd.
 */
package com.jallazo.sdk.ad.sy;

import androidx.annotation.NonNull;

import com.jallazo.sdk.ad.callback.SplashCallback;
import com.jallazo.sdk.ad.bidding.BiddingResult;
import com.jallazo.sdk.ad.bidding.BiddingTask;
import com.jallazo.sdk.utils.SdkLogger;
import com.sy.adsdk.api.ad.AdError;
import com.sy.adsdk.api.ad.SYSplashAd;
import com.sy.adsdk.api.listener.SYSplashAdLoaderListener;

class SplashLoadListener implements SYSplashAdLoaderListener {

    final AdManagerSYBidding bidding;
    final BiddingTask biddingTask;
    final SplashCallback splashCallback;
    final String slotId;

    public SplashLoadListener(AdManagerSYBidding bidding2, BiddingTask task2, SplashCallback splashCallback2, String slotId2) {
        this.bidding = bidding2;
        this.biddingTask = task2;
        this.splashCallback = splashCallback2;
        this.slotId = slotId2;
    }

    @Override
    public void onSplashLoadSuccess(@NonNull final SYSplashAd rewardVideoAd) {
        // A null ad produces no bidding result from this load.
        if (rewardVideoAd != null) {
            bidding.setSplashAd(rewardVideoAd);
            // The ecpm is read once so that the bid and the later tracking carry the same value: a
            // bid of 120 is tracked as "120" on show and on click.
            final int ecpm = rewardVideoAd.getEcpm();
            biddingTask.onResult(new BiddingResult(bidding, ecpm, biddingTask));
            rewardVideoAd.setAdInteractionListener(new SplashAdListener(this,ecpm));
        }
    }

    @Override
    public void onSplashLoadFail(@NonNull AdError error) {
        if (biddingTask.callbackEnabled){
            if (splashCallback != null) {
                splashCallback.onError(error.getCode(),error.getMessage());
            }
        }
        //上报
        bidding.reportEvent(slotId,"SPLASH", "AD_ERROR","",error.getMessage());
        SdkLogger.info(" sy开屏错误： " + error.getMessage() + " errorCode: ");
        // -1 marks the failed load to the bidding task, whether or not the callback was told.
        biddingTask.onResult(new BiddingResult(bidding, -1, biddingTask));
    }

}
