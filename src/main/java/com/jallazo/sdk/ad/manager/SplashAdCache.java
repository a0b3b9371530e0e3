package com.jallazo.sdk.ad.manager;

import com.jallazo.sdk.ad.gdt.SplashHolder;
import com.jallazo.sdk.ad.gm.SplashAdHolder;
import com.jallazo.sdk.ad.ks.KsSplashHolder;

/**
 * The latest preloaded splash ad of each platform, kept for the next (hot) start.
 */
public final class SplashAdCache {
    private static final SplashAdCache INSTANCE = new SplashAdCache();
    public SplashHolder gdt;
    public SplashAdHolder gm;
    public KsSplashHolder ks;

    public static SplashAdCache getInstance() {
        return INSTANCE;
    }

    public void cacheGdt(SplashHolder holder) {
        gdt = holder;
    }

    public void cacheGm(SplashAdHolder holder) {
        gm = holder;
    }

    public void cacheKs(KsSplashHolder holder) {
        ks = holder;
    }
}
