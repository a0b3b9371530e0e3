// Stand-in for the GroMore ad SDK (not served): reward video ad; every load fails with "no fill".
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.*;

public class GMRewardAd extends GMBaseAd {
    public GMRewardAd(android.app.Activity context, String adUnitId) { super(adUnitId); }
    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) { noFill(callback::onRewardVideoLoadFail); }
    public void setRewardAdListener(GMRewardedAdListener listener) {}
    public void showRewardAd(android.app.Activity activity) {}
    public boolean isReady() { return false; }
}
