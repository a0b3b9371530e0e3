/*
 * Handles the reward video load result for loadRewardAd2. On success it stores the ad on the
 * manager, attaches a RewardAdListener, calls onSuccess when callbackEnabled is set, and passes
 * the ecpm to the task. On failure it forwards the error when callbackEnabled is set, tracks
 * "AD_ERROR" and passes -1. RewardAdListener reads the fields later.
 */
package com.jallazo.sdk.ad.sy;

import android.util.Log;

import androidx.annotation.NonNull;

import com.jallazo.sdk.ad.callback.RewardCallback;
import com.jallazo.sdk.ad.bidding.BiddingResult;
import com.jallazo.sdk.ad.bidding.BiddingTask;
import com.sy.adsdk.api.ad.AdError;
import com.sy.adsdk.api.ad.SYRewardVideoAd;
import com.sy.adsdk.api.listener.SYRewardVideoAdLoaderListener;

class RewardLoadListener implements SYRewardVideoAdLoaderListener {
    
    final AdManagerSYBidding bidding;
    final BiddingTask biddingTask;
    final RewardCallback rewardCallback;
    final String slotId;

    public RewardLoadListener(AdManagerSYBidding bidding2, BiddingTask task2, RewardCallback rewardCallback2, String slotId2) {
        this.bidding=bidding2;
        this.biddingTask=task2;
        this.rewardCallback=rewardCallback2;
        this.slotId=slotId2;
    }

    @Override
    public void onRewardLoadSuccess(@NonNull final SYRewardVideoAd rewardVideoAd) {
        this.bidding.setRewardAd(rewardVideoAd);
        // The ad is read back through the manager; it is the object just stored, so the listener
        // is attached to it.
        this.bidding.getRewardAd().setAdInteractionListener(new RewardAdListener(this));
        // Unlike feed and splash, the reward callback hears of success at load time, before the
        // result reaches the bidding task.
        if (biddingTask.callbackEnabled){
            if (rewardCallback != null) {
                rewardCallback.onSuccess();
            }
        }
        Log.e("AdManagerBidding", "sy加载激励视频：" + rewardVideoAd.getEcpm());
        // The ecpm read here is the bid price; the events read it again from the ad that raised
        // them.
        this.biddingTask.onResult(new BiddingResult(bidding, rewardVideoAd.getEcpm(), biddingTask));
    }

    @Override
    public void onRewardLoadFail(@NonNull AdError error) {
        if (biddingTask.callbackEnabled){
            if (rewardCallback != null) {
                rewardCallback.onError(error.getCode(),error.getMessage());
            }
        }
        //上报
        bidding.reportEvent(slotId,"VIDEO", "AD_ERROR","",error.getMessage());
        Log.e("AdManagerBidding", "sy激励视频错误：" + error.getMessage());
        // -1 marks the failed load to the bidding task, whether or not the callback was told.
        this.biddingTask.onResult(new BiddingResult(bidding, -1, biddingTask));
    }

}
