// Stand-in for the Pangle ad SDK (not served): a loaded reward video (none is ever loaded).
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener); void showRewardVideoAd(android.app.Activity activity, TTAdConstant.RitScenes scene, String sceneName);

    interface RewardAdInteractionListener {
        void onAdShow(); void onAdVideoBarClick(); void onAdClose(); void onVideoComplete(); void onVideoError(); void onSkippedVideo();
        void onRewardVerify(boolean verified, int amount, String name, int code, String msg); void onRewardArrived(boolean verified, int type, android.os.Bundle extra);
    }
}
