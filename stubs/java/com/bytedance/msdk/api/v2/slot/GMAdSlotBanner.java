// Stand-in for the GroMore ad SDK (not served): slot for Banner loads; no setting changes the "no fill" answer.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public static class Builder {
        public Builder setBannerSize(int size) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setAllowShowCloseBtn(boolean allow) { return this; }
        public GMAdSlotBanner build() { return new GMAdSlotBanner(); }
    }
}
