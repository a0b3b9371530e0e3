// Stand-in for the Kuaishou ad SDK (not served): a loaded feed ad (none is ever loaded).
package com.kwad.sdk.api;

public interface KsFeedAd {
    int getECPM(); void setVideoPlayConfig(KsAdVideoPlayConfig config); void setAdInteractionListener(AdInteractionListener listener); android.view.View getFeedView(android.content.Context context);

    interface AdInteractionListener { void onAdClicked(); void onAdShow(); void onDislikeClicked(); void onDownloadTipsDialogShow(); void onDownloadTipsDialogDismiss(); }
}
