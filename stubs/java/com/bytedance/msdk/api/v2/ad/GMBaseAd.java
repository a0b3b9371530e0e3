// Stand-in for the GroMore ad SDK (not served): common part of its ad objects: an ad unit that never fills.
package com.bytedance.msdk.api.v2.ad;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import java.util.ArrayList;
import java.util.List;

public abstract class GMBaseAd {
    protected final String adUnitId;
    protected GMBaseAd(String adUnitId) { this.adUnitId = adUnitId; }

    /** Answers a load on the main thread with a "no fill" error. */
    protected void noFill(java.util.function.Consumer<AdError> fail) {
        new Handler(Looper.getMainLooper()).post(() -> fail.accept(new AdError(204, "no fill: " + adUnitId)));
    }
    public GMAdEcpmInfo getShowEcpm() { return null; }
    public GMAdEcpmInfo getBestEcpm() { return null; }
    public List<GMAdEcpmInfo> getMultiBiddingEcpm() { return null; }
    public List<GMAdEcpmInfo> getCacheList() { return null; }
    public List<Object> getAdLoadInfoList() { return new ArrayList<>(); }
    public void destroy() {}
}
