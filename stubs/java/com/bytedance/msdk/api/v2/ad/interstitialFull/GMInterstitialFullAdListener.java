// Stand-in for the GroMore ad SDK (not served): show listener of the full-screen interstitial ad.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow(); void onInterstitialFullShowFail(AdError error); void onInterstitialFullClick(); void onInterstitialFullClosed(); void onAdOpened(); void onAdLeftApplication(); void onVideoError(); void onVideoComplete(); void onSkippedVideo(); void onRewardVerify(RewardItem item);
}
