// Stand-in for the GroMore ad SDK (not served): interstitial ad; every load fails with "no fill".
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.*;

public class GMInterstitialAd extends GMBaseAd {
    public GMInterstitialAd(android.app.Activity context, String adUnitId) { super(adUnitId); }
    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) { noFill(callback::onInterstitialLoadFail); }
    public void setAdInterstitialListener(GMInterstitialAdListener listener) {}
    public void showAd(android.app.Activity activity) {}
}
