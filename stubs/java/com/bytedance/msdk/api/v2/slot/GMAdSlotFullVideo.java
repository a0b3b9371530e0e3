// Stand-in for the GroMore ad SDK (not served): slot for FullVideo loads; no setting changes the "no fill" answer.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo {
    public static class Builder {
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option o) { return this; }
        public Builder setUserID(String id) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public GMAdSlotFullVideo build() { return new GMAdSlotFullVideo(); }
    }
}
