// Stand-in for the Pangle ad SDK (not served): a loaded splash ad (none is ever loaded).
package com.bytedance.sdk.openadsdk;

public interface TTSplashAd {
    void setSplashInteractionListener(AdInteractionListener listener); android.view.View getSplashView();

    interface AdInteractionListener { void onAdClicked(android.view.View view, int type); void onAdShow(android.view.View view, int type); void onAdSkip(); void onAdTimeOver(); }
}
