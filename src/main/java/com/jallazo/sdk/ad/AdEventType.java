/*
 * String constants naming ad events (show, click, video complete, error) and ad formats (splash,
 * interstitial, native, banner, video), kept as plain strings.
 */
package com.jallazo.sdk.ad;

public class AdEventType {
    public static final String EVENT_SHOW = "AD_SHOW";
    public static final String EVENT_CLICK = "AD_CLICK";
    public static final String EVENT_VIDEO_COMPLETE = "AD_VIDEO_COMPLETE";
    public static final String EVENT_ERROR = "AD_ERROR";
    
    
    public static final String TYPE_SPLASH = "SPLASH";
    public static final String TYPE_INTERSTITIAL = "INTERSTITIAL";
    public static final String TYPE_NATIVE = "NATIVE";
    public static final String TYPE_BANNER = "BANNER";
    public static final String TYPE_VIDEO = "VIDEO";
}
