// Stand-in for the GroMore ad SDK (not served): load callback of the interstitial ad.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdLoadCallback {
    void onInterstitialLoad(); void onInterstitialLoadFail(AdError error);
}
