// Stand-in for the Kuaishou ad SDK (not served): ad request; keeps the position id.
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;
    KsScene(long posId) { this.posId = posId; }
    public void setAdNum(int adNum) {}

    public static class Builder {
        private final long posId;
        public Builder(long posId) { this.posId = posId; }
        public Builder setBackUrl(String url) { return this; }
        public Builder screenOrientation(int orientation) { return this; }
        public Builder width(int width) { return this; }
        public Builder height(int height) { return this; }
        public Builder adNum(int adNum) { return this; }
        public KsScene build() { return new KsScene(posId); }
    }
}
