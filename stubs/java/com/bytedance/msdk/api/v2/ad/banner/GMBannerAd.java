// Stand-in for the GroMore ad SDK (not served): banner ad; every load fails with "no fill".
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.*;

public class GMBannerAd extends GMBaseAd {
    public GMBannerAd(android.app.Activity context, String adUnitId) { super(adUnitId); }
    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) { noFill(callback::onAdFailedToLoad); }
    public void setAdBannerListener(GMBannerAdListener listener) {}
    public android.view.View getBannerView() { return null; }
}
