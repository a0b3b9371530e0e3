/*
 * Collects ad load options through the nested fluent Builder and copies them into a SYAdLoadParams
 * when build is called. Each Builder setter returns the same builder, so calls can be chained in
 * any order, and fields left unset keep the builder defaults.
 */
package com.sy.adsdk.api;

import java.util.HashMap;

public class SYAdLoadParams {

    /**
     * Has no initializer, so its value is 0; the Builder's unset orientation is -1, not this
     * value.
     */
    public static int AD_ORI_AUTO;
    /**
     * 竖屏
     */
    public static int AD_ORI_PORTRAIT = 1;
    /**
     * 横屏
     */
    public static int AD_ORI_LANDSCAPE = 2;

    public String slotId;
    public boolean autoPlay;
    public boolean supportDeepLink;
    public int adCount;
    public int orientation;
    public HashMap<String, Object> ext;
    /**
     * -1 when setVideoMute was never called, otherwise 1 for muted and 0 for not muted.
     */
    public int videoMute;
    public boolean preload;

    public SYAdLoadParams(Builder builder) {
        this.slotId = builder.slotId;
        this.autoPlay = builder.autoPlay;
        this.supportDeepLink = builder.supportDeepLink;
        this.adCount = builder.adCount;
        this.orientation = builder.orientation;
        // The map reference is shared rather than copied, so putExt on the same builder after
        // build also changes this object's map.
        this.ext = builder.ext;
        this.videoMute = builder.videoMute;
        this.preload = builder.preload;
    }

    public String getSlotId() {
        return slotId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getOrientation() {
        return orientation;
    }

    public HashMap<String, Object> getExt() {
        return ext;
    }

    public int getVideoMute() {
        return videoMute;
    }

    public boolean isPreload() {
        return preload;
    }

    public static class Builder {
        /**
         * 广告位Id
         */
        public String slotId;
        /**
         * 是否自动播放
         */
        public Boolean autoPlay = true;
        /**
         * 是否支持deeplink
         */
        public Boolean supportDeepLink = true;
        /**
         * 加载广告个数
         */
        public int adCount = 1;
        /**
         * 广告屏幕方向
         */
        public int orientation = -1; // 不设置方向
        /**
         * 自定义参数
         */
        public HashMap<String, Object> ext;

        /**
         * 广告声音是否静音
         */
        public int videoMute = -1;
        /**
         * 是否预加载
         */
        public boolean preload = false;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setIsAutoPlay(boolean isAutoPlay) {
            this.autoPlay = isAutoPlay;
            return this;
        }

        public Builder setSupportDeepLink(boolean isSupportDeepLink) {
            this.supportDeepLink = isSupportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder putExt(String key, Object value) {
            // The map is created lazily, so ext stays null until the first putExt; a repeated key
            // replaces the earlier value.
            if (ext == null) {
                ext = new HashMap<>();
            }
            ext.put(key, value);
            return this;
        }

        public Builder setVideoMute(boolean isMute) {
            // Stored as 1 or 0 so that the default -1 can still mean that mute was never chosen.
            videoMute = isMute ? 1 : 0;
            return this;
        }

        /**
         * 开启预加载广告
         */
        public Builder setPreload(boolean isPreload) {
            preload = isPreload;
            return this;
        }

        public SYAdLoadParams build() {
            // Each call makes a new params object from the builder's current values, so one
            // builder can produce several.
            return new SYAdLoadParams(this);
        }
    }
}
