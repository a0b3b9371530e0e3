// Stand-in for the GroMore ad SDK (not served): slot for InterstitialFull loads; no setting changes the "no fill" answer.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setUserID(String id) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(); }
    }
}
