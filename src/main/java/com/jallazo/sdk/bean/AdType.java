/*
 * Lists the four ad formats: splash, interstitial, video and feed.
 */
package com.jallazo.sdk.bean;

public enum AdType {

    SPLASH,
    INTERSTITIAL,
    VIDEO,
    FEED
}
