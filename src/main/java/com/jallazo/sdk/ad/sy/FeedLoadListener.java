/*
 * Turns the SDK's feed load result for AdManagerSYBidding.loadFeedAd into a bid. Success stores
 * the ad on the manager, sets the task's platformType to 6, passes the ad's ecpm to the task and
 * attaches a FeedAdListener. Failure notifies the callback when callbackEnabled is set, tracks
 * "AD_ERROR" and passes -1. FeedAdListener reads the package-private fields after the load.
 */
package com.jallazo.sdk.ad.sy;

import android.util.Log;

import androidx.annotation.NonNull;

import com.jallazo.sdk.ad.callback.FeedCallback;
import com.jallazo.sdk.ad.bidding.BiddingResult;
import com.jallazo.sdk.ad.bidding.BiddingTask;
import com.sy.adsdk.api.ad.AdError;
import com.sy.adsdk.api.ad.SYFeedExpressAd;
import com.sy.adsdk.api.listener.SYFeedExpressAdLoaderListener;

class FeedLoadListener implements SYFeedExpressAdLoaderListener {

    final BiddingTask biddingTask;
    final FeedCallback feedCallback;
    final AdManagerSYBidding bidding;
    final String slotId;

    public FeedLoadListener(AdManagerSYBidding bidding2, BiddingTask task2, FeedCallback feedCallback2, String slotId2) {
        this.bidding=bidding2;
        this.biddingTask=task2;
        this.feedCallback=feedCallback2;
        this.slotId=slotId2;
    }

    @Override
    public void onFeedLoadSuccess(@NonNull SYFeedExpressAd sYFeedExpressAd) {
        // A null ad produces no bidding result from this load.
        if (sYFeedExpressAd!=null) {
            bidding.setFeedAd(sYFeedExpressAd);
            biddingTask.platformType = 6;
            biddingTask.onResult(new BiddingResult(bidding, sYFeedExpressAd.getEcpm(), this.biddingTask));
            // onSuccess is not called at load time; FeedAdListener calls it when the ad is shown.
            sYFeedExpressAd.setAdInteractionListener(new FeedAdListener(this));
        }
    }

    @Override
    public void onFeedLoadFail(@NonNull AdError error) {
        if (biddingTask.callbackEnabled){
            if (feedCallback != null) {
                feedCallback.onError(error.getCode(),error.getMessage());
            }
        }
        //上报
        bidding.reportEvent(slotId,"NATIVE", "AD_ERROR","",error.getMessage());
        Log.e("AdManagerBidding", "sy信息流错误：" + error.getMessage());
        // -1 marks the failed load to the bidding task, whether or not the callback was told.
        this.biddingTask.onResult(new BiddingResult(bidding, -1, this.biddingTask));
    }

}
