// Stand-in for the GroMore ad SDK (not served): full-screen video ad; every load fails with "no fill".
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.*;

public class GMFullVideoAd extends GMBaseAd {
    public GMFullVideoAd(android.app.Activity context, String adUnitId) { super(adUnitId); }
    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) { noFill(callback::onFullVideoLoadFail); }
    public void setFullVideoAdListener(GMFullVideoAdListener listener) {}
    public void showFullAd(android.app.Activity activity) {}
}
