// Stand-in for the GroMore ad SDK (not served): slot for Interstitial loads; no setting changes the "no fill" answer.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setVolume(float volume) { return this; }
        public GMAdSlotInterstitial build() { return new GMAdSlotInterstitial(); }
    }
}
