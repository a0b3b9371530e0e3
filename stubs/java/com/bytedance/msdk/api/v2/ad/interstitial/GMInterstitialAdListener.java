// Stand-in for the GroMore ad SDK (not served): show listener of the interstitial ad.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdListener {
    void onInterstitialShow(); void onInterstitialShowFail(AdError error); void onInterstitialAdClick(); void onInterstitialClosed(); void onAdOpened(); void onAdLeftApplication();
}
