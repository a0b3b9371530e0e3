// Stand-in for the Kuaishou ad SDK (not served): a loaded interstitial (none is ever loaded).
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    int getECPM(); void setAdInteractionListener(AdInteractionListener listener); void showInterstitialAd(android.app.Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked(); void onAdShow(); void onAdClosed(); void onPageDismiss(); void onVideoPlayError(int code, int extra); void onVideoPlayEnd(); void onVideoPlayStart(); void onSkippedAd();
    }
}
