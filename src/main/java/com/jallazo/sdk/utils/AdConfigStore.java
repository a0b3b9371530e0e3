package com.jallazo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallazo.sdk.bean.AdConfigPosBean;
import com.jallazo.sdk.bean.AppConfigBean;
import com.jallazo.sdk.bean.UpdateData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's persistent store (SharedPreferences "ad_sdk_config"): ad positions, diversion app
 * list, update data, scene config, GDT average eCPMs and finished downloads. Values saved before
 * init(Context) are kept in memory and written once a context is known.
 */
public final class AdConfigStore {
    private static final String POSITIONS = "positions", APPS = "apps", UPDATE = "update", SCENE = "scene",
            ECPM = "ecpm_", DOWNLOADED = "downloaded_";
    private static final AdConfigStore INSTANCE = new AdConfigStore();
    private final Gson gson = new Gson();
    /** Values saved before init, and everything written since, as strings. */
    private final Map<String, String> values = new HashMap<>();
    private SharedPreferences prefs;

    public static AdConfigStore getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("ad_sdk_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = prefs.edit();
            for (Map.Entry<String, String> v : values.entrySet()) e.putString(v.getKey(), v.getValue());
            e.apply();
        }
    }

    private synchronized String read(String key) {
        return values.containsKey(key) || prefs == null ? values.get(key) : prefs.getString(key, null);
    }

    private synchronized void write(String key, Object value) {
        String v = value == null ? null : value instanceof String ? (String) value : gson.toJson(value);
        values.put(key, v);
        if (prefs != null) prefs.edit().putString(key, v).apply();
    }

    private <T> T readJson(String key, Type type) {
        String json = read(key);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void saveAdPositions(ArrayList<AdConfigPosBean> positions) {
        write(POSITIONS, positions);
    }

    public List<AdConfigPosBean> getPosConfigList(Context context) {
        init(context);
        List<AdConfigPosBean> list = readJson(POSITIONS, new TypeToken<List<AdConfigPosBean>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void saveAppList(ArrayList<AppConfigBean.AppListBean> apps) {
        write(APPS, apps);
    }

    public List<AppConfigBean.AppListBean> getAppList(Context context) {
        init(context);
        List<AppConfigBean.AppListBean> list = readJson(APPS, new TypeToken<List<AppConfigBean.AppListBean>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void saveUpdateData(UpdateData data) {
        write(UPDATE, data);
    }

    public UpdateData getUpdateData(Context context) {
        init(context);
        return readJson(UPDATE, UpdateData.class);
    }

    public void saveSceneConfig(String json) {
        write(SCENE, json);
    }

    public String getSceneConfig() {
        return read(SCENE);
    }

    public void saveGdtAverages(float video, float interstitial, float splash, float nativeEcpm) {
        write(ECPM + "video", "" + video);
        write(ECPM + "interstitial", "" + interstitial);
        write(ECPM + "splash", "" + splash);
        write(ECPM + "native", "" + nativeEcpm);
    }

    private float ecpm(String type) {
        String v = read(ECPM + type);
        return v == null ? 0f : Float.parseFloat(v);
    }

    public float getRewardEcpm() {
        return ecpm("video");
    }

    public float getInterstitialEcpm() {
        return ecpm("interstitial");
    }

    public float getSplashEcpm() {
        return ecpm("splash");
    }

    public float getNativeEcpm() {
        return ecpm("native");
    }

    public void markDownloaded(String url) {
        write(DOWNLOADED + AdUtils.md5(url), "1");
    }

    public boolean isDownloaded(String url) {
        return "1".equals(read(DOWNLOADED + AdUtils.md5(url)));
    }
}
