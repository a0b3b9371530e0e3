/*
 * Forwards a loaded reward video's events to the RewardCallback held by its RewardLoadListener.
 * Each forward needs the task's callbackEnabled flag and a non-null callback. Show is only
 * tracked, close and click reach the callback, and a reward triggers both reward calls; video
 * completion and video errors are ignored. Show and click are tracked only while the manager still
 * holds a reward ad, so after destroy nulls it they are not tracked.
 */
package com.jallazo.sdk.ad.sy;

import androidx.annotation.NonNull;

import com.jallazo.sdk.ad.callback.RewardCallback;
import com.sy.adsdk.api.ad.AdError;
import com.sy.adsdk.api.ad.SYRewardVideoAd;

/**
 * Reads the ecpm from the reward ad that raised each event, so the reports carry the displayed
 * ad's ecpm.
 */
class RewardAdListener implements SYRewardVideoAd.AdInteractionListener {

    private final RewardLoadListener loadListener;

    public RewardAdListener(RewardLoadListener loadListener2) {
        this.loadListener = loadListener2;
    }

    @Override
    public void onRewardAdShow(@NonNull SYRewardVideoAd rewardVideoAd) {
        // The show is tracked but not forwarded, because the caller already got onSuccess from the
        // load listener.
        if (loadListener.biddingTask.callbackEnabled && loadListener.rewardCallback != null && loadListener.bidding.getRewardAd()!=null){
            loadListener.bidding.reportEvent(loadListener.slotId,"VIDEO", "AD_SHOW",""+rewardVideoAd.getEcpm(),"");
        }
    }

    @Override
    public void onRewardAdClose(@NonNull SYRewardVideoAd rewardVideoAd) {
        if (loadListener.biddingTask.callbackEnabled){
            RewardCallback rewardCallback = loadListener.rewardCallback;
            if (rewardCallback != null) {
                // Close is forwarded without tracking.
                rewardCallback.onADClosed();
            }
        }
    }

    @Override
    public void onRewardAdClick(@NonNull SYRewardVideoAd rewardVideoAd) {
        if (loadListener.biddingTask.callbackEnabled){
            RewardCallback rewardCallback = loadListener.rewardCallback;
            if (rewardCallback != null) {
                // onAdClick(1) is sent even when the tracking below is skipped because the manager
                // no longer holds the ad.
                rewardCallback.onAdClick(1);
                if (loadListener.bidding.getRewardAd()!=null){
                    loadListener.bidding.reportEvent(loadListener.slotId,"VIDEO", "AD_CLICK",""+rewardVideoAd.getEcpm(),"");
                }
            }
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(@NonNull SYRewardVideoAd adBase, @NonNull AdError error) {
    }

    @Override
    public void onRewardArrived(@NonNull SYRewardVideoAd adBase) {
        if (loadListener.biddingTask.callbackEnabled) {
            RewardCallback rewardCallback = loadListener.rewardCallback;
            if (rewardCallback != null) {
                // onReward comes first, then onRewardEcpm with the ecpm of the rewarded ad.
                rewardCallback.onReward();
                rewardCallback.onRewardEcpm(adBase.getEcpm());
            }
        }
    }
}
