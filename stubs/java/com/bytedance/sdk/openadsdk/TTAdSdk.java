// Stand-in for the Pangle ad SDK (not served): init succeeds at once (callback on the main thread); the ad manager serves no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }
    public static TTAdManager getAdManager() { return manager; }

    public interface InitCallback { void success(); void fail(int code, String message); }
}
