// Stand-in for the GroMore ad SDK (not served): slot for RewardVideo loads; no setting changes the "no fill" answer.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setCustomData(java.util.Map<String, String> data) { return this; }
        public Builder setUserID(String id) { return this; }
        public Builder setUseSurfaceView(boolean use) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public GMAdSlotRewardVideo build() { return new GMAdSlotRewardVideo(); }
    }
}
