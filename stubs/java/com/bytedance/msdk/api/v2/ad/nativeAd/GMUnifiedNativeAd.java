// Stand-in for the GroMore ad SDK (not served): native (express) ad loader; every load fails with "no fill".
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.*;

public class GMUnifiedNativeAd extends GMBaseAd {
    public GMUnifiedNativeAd(android.content.Context context, String adUnitId) { super(adUnitId); }
    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) { noFill(callback::onAdLoadedFail); }
}
