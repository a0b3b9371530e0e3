// Stand-in for the GroMore ad SDK (not served): init loads the (empty) config at once on the main thread and calls the waiting config callbacks back.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> { configLoaded = true; callBack(); });
    }
    public static boolean configLoadSuccess() { return configLoaded; }
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        waiting.add(callback);
        if (configLoaded) new Handler(Looper.getMainLooper()).post(GMMediationAdSdk::callBack);
    }
    public static void unregisterConfigCallback(GMSettingConfigCallback callback) { waiting.remove(callback); }
    public static void initUnityForBanner(Activity activity) {}

    private static void callBack() {
        List<GMSettingConfigCallback> due = new ArrayList<>(waiting);
        waiting.clear();
        for (GMSettingConfigCallback c : due) c.configLoad();
    }
}
