// Stand-in for the GroMore ad SDK (not served): splash ad; every load fails with "no fill".
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.*;

public class GMSplashAd extends GMBaseAd {
    public GMSplashAd(android.app.Activity context, String adUnitId) { super(adUnitId); }
    public void loadAd(GMAdSlotSplash slot, Object requestInfo, GMSplashAdLoadCallback callback) { noFill(callback::onSplashAdLoadFail); }
    public void setAdSplashListener(GMSplashAdListener listener) {}
    public void showAd(android.view.ViewGroup container) {}
}
