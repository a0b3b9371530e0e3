// Stand-in for the Pangle ad SDK (not served): ad request; only the code id is kept.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;
    AdSlot(String codeId) { this.codeId = codeId; }

    public static class Builder {
        private String codeId;
        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public AdSlot build() { return new AdSlot(codeId); }
    }
}
