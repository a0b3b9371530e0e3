// Stand-in for the GroMore ad SDK (not served): show listener of the reward video ad.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardedAdShow(); void onRewardedAdShowFail(AdError error); void onRewardClick(); void onRewardVerify(RewardItem item); void onRewardedAdClosed(); void onVideoComplete(); void onVideoError(); void onSkippedVideo();
}
