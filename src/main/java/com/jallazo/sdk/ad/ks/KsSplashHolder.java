/*
 * Keeps a loaded splash ad together with its slot id and listener, so that AdManagerKS can put it
 * in SplashAdCache and it can be shown later with the original callback.
 */
package com.jallazo.sdk.ad.ks;

import com.jallazo.sdk.ad.AdCallbacks;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashHolder {
    public KsSplashScreenAd splashAd;
    public String slotId;
    public AdCallbacks.MinimalAdListener callback;

    /**
     * The codeId argument is stored as slotId, and the parameter order differs from the field
     * order.
     */
    public KsSplashHolder(String codeId, KsSplashScreenAd ksSplashScreenAd, AdCallbacks.MinimalAdListener listener) {
        this.splashAd = ksSplashScreenAd;
        this.slotId = codeId;
        this.callback = listener;
    }
}
