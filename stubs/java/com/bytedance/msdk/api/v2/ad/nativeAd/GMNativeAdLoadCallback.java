// Stand-in for the GroMore ad SDK (not served): load callback of the native (express) ad loader.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface GMNativeAdLoadCallback {
    void onAdLoaded(java.util.List<GMNativeAd> ads); void onAdLoadedFail(AdError error);
}
