// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): video play options (kept, never used: no video is served).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class AutoPlayPolicy { public static final int WIFI = 0; }

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setEnableDetailPage(boolean enable) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
