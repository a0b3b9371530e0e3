// Stand-in for the GroMore ad SDK (not served): show listener of the banner ad.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdOpened(); void onAdLeftApplication(); void onAdClosed(); void onAdShow(); void onAdShowFail(AdError error); void onAdClicked();
}
