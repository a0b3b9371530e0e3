// Stand-in for the Kuaishou ad SDK (not served): a loaded splash ad (none is ever loaded).
package com.kwad.sdk.api;

public interface KsSplashScreenAd {
    android.view.View getView(android.content.Context context, SplashScreenAdInteractionListener listener); int getECPM();

    interface SplashScreenAdInteractionListener {
        void onDownloadTipsDialogShow(); void onDownloadTipsDialogDismiss(); void onDownloadTipsDialogCancel();
        void onAdClicked(); void onAdShowStart(); void onAdShowEnd(); void onAdShowError(int code, String extra); void onSkippedAd();
    }
}
