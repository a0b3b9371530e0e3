// Stand-in for the GroMore ad SDK (not served): show listener of the splash ad.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdClicked(); void onAdShow(); void onAdShowFail(AdError error); void onAdSkip(); void onAdDismiss();
}
