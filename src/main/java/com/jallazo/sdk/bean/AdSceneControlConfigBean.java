/*
 * Models a scene-control response whose data holds two scene rules and three click-control rules.
 * Gson fills each field from the JSON key named in its annotation, which need not match the Java
 * name.
 */
package com.jallazo.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class AdSceneControlConfigBean {

    public int code=0;

    public String message = "";

    public DataBean data;

    public static class DataBean {

        @SerializedName("hotStart")
        public AdSceneControl hotStart;
        @SerializedName("interstitial")
        public AdSceneControl interstitialScene;
        @SerializedName("adSplashClickControl")
        public AdClickControl splashControl;
        @SerializedName("adRewardVideoClickControl")
        public AdClickControl videoControl;
        @SerializedName("adInterstitialClickControl")
        public AdClickControl interstitialControl;

    }

    public class AdSceneControl {

        /**
         * The JSON key is switch, a Java keyword, so it is mapped onto onOff.
         */
        @SerializedName("switch")
        public boolean onOff;

        /**
         * The rule values dayLimit and interval are left at 0 when the JSON omits them.
         */
        public int dayLimit;

        public long interval;

    }

    public static class AdClickControl {

        /* 广告延迟时长 */
        public long delayTime;
        public int rate;
    }
}
