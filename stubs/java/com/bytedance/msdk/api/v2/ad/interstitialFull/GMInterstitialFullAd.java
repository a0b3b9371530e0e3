// Stand-in for the GroMore ad SDK (not served): full-screen interstitial ad; every load fails with "no fill".
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.*;

public class GMInterstitialFullAd extends GMBaseAd {
    public GMInterstitialFullAd(android.app.Activity context, String adUnitId) { super(adUnitId); }
    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) { noFill(callback::onInterstitialFullLoadFail); }
    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {}
    public void showAd(android.app.Activity activity) {}
}
