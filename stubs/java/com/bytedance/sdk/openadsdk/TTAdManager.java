// Stand-in for the Pangle ad SDK (not served): makes the ad loaders.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public TTAdNative createAdNative(android.content.Context context) { return new TTAdNative(); }
}
