// Stand-in for the GroMore ad SDK (not served): show listener of the full-screen video ad.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMFullVideoAdListener {
    void onFullVideoAdShow(); void onFullVideoAdShowFail(AdError error); void onFullVideoAdClick(); void onFullVideoAdClosed(); void onVideoComplete(); void onSkippedVideo(); void onVideoError(); void onRewardVerify(RewardItem item);
}
