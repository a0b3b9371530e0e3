package com.jallazo.sdk.ad.manager;

import android.app.Activity;

import com.google.gson.Gson;
import com.jallazo.sdk.bean.AdSceneControlConfigBean;
import com.jallazo.sdk.utils.AdConfigStore;

/**
 * The resumed activity and the scene control config (hot start, interstitial, click controls)
 * fetched by AdApiClient.fetchAdConfig.
 */
public final class SceneControlManager {
    private static final SceneControlManager INSTANCE = new SceneControlManager();
    public Activity activity;
    public AdSceneControlConfigBean sceneControlConfig;

    public static SceneControlManager getInstance() {
        return INSTANCE;
    }

    /** The fetched config, else the one AdConfigStore kept from an earlier fetch; null if none. */
    public AdSceneControlConfigBean getSceneControlConfig() {
        if (sceneControlConfig == null) {
            String json = AdConfigStore.getInstance().getSceneConfig();
            if (json != null) sceneControlConfig = new Gson().fromJson(json, AdSceneControlConfigBean.class);
        }
        return sceneControlConfig;
    }
}
