package com.jallazo.sdk.ad.manager;

import android.app.Activity;

import com.jallazo.sdk.bean.AdSceneControlConfigBean;

/**
 * Hot start: when the app goes to the background the splash is preloaded into SplashAdCache,
 * unless the scene config switches hot start off.
 */
public final class HotStartManager {
    private static final HotStartManager INSTANCE = new HotStartManager();
    public long lastBackgroundTime;

    public static HotStartManager getInstance() {
        return INSTANCE;
    }

    public void preloadSplash(Activity activity) {
        AdSceneControlConfigBean config = SceneControlManager.getInstance().getSceneControlConfig();
        if (config != null && config.data != null && config.data.hotStart != null && !config.data.hotStart.onOff) {
            return;
        }
        AdLoader.INSTANCE.preloadSplashAd(activity);
    }
}
