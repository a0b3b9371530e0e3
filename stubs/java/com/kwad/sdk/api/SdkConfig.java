// Stand-in for the Kuaishou ad SDK (not served): SDK config; keeps the init callback.
package com.kwad.sdk.api;

public class SdkConfig {
    public final KsInitCallback initCallback;
    SdkConfig(KsInitCallback initCallback) { this.initCallback = initCallback; }

    public static class Builder {
        private KsInitCallback initCallback;
        public Builder appId(String appId) { return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder setInitCallback(KsInitCallback callback) { initCallback = callback; return this; }
        public SdkConfig build() { return new SdkConfig(initCallback); }
    }
}
