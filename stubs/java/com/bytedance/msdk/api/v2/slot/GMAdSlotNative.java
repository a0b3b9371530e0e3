// Stand-in for the GroMore ad SDK (not served): slot for Native loads; no setting changes the "no fill" answer.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    public static class Builder {
        public Builder setAdStyleType(int type) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setAdCount(int count) { return this; }
        public GMAdSlotNative build() { return new GMAdSlotNative(); }
    }
}
