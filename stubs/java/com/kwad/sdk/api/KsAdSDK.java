// Stand-in for the Kuaishou ad SDK (not served): init succeeds (callback on the main thread); the load manager serves no ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
        if (config.initCallback != null) new Handler(Looper.getMainLooper()).post(config.initCallback::onSuccess);
    }
    public static KsLoadManager getLoadManager() { return loadManager; }
}
