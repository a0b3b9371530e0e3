// Stand-in for the Kuaishou ad SDK (not served): a loaded reward video (none is ever loaded).
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    int getECPM(); void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener);
    void setRewardAdInteractionListener(RewardAdInteractionListener listener); void showRewardVideoAd(android.app.Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked(); void onPageDismiss(); void onVideoPlayError(int code, int extra); void onVideoPlayEnd(); void onVideoPlayStart(); void onVideoSkipToEnd(long playDuration);
        void onRewardVerify(); void onRewardStepVerify(int taskType, int currentTaskStatus); void onExtraRewardVerify(int extraRewardType);
    }
}
