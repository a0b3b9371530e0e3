// Stand-in for the GroMore ad SDK (not served): load callback of the banner ad.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    void onAdLoaded(); void onAdFailedToLoad(AdError error);
}
