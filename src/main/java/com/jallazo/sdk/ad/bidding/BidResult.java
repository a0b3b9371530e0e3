/*
 * Holds one bid: the platform that produced it, its eCPM and the callback that received it. It
 * also holds render parameters that are filled in later by one of three bind methods, and each
 * bind sets only the fields that its ad kind uses.
 */
package com.jallazo.sdk.ad.bidding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jallazo.sdk.ad.AdEventListener;
import com.jallazo.sdk.ad.AdPlatform;
import com.jallazo.sdk.bean.Ration;

public class BidResult {
    public AdPlatform adSource;
    /**
     * AdManagerGDTBidding sets this to the SDK eCPM, to -1 for a failed load, or to 0 when the ad
     * object was no longer held.
     */
    public float ecpm;
    public BidCallback bidCallback;
    //渲染参数
    public Activity activity;
    public ViewGroup container;
    public Ration ration;
    public AdEventListener callback;
    public View view;

    public BidResult(AdPlatform adSource, float ecpm, BidCallback bidCallback) {
        this.adSource = adSource;
        this.ecpm = ecpm;
        this.bidCallback = bidCallback;
    }

    /**
     * Splash binding stores a container; reward video binding leaves container and view unset.
     */
    public void bindSplash(Activity activity, ViewGroup container, Ration ration, AdEventListener callback) {
        this.activity = activity;
        this.container = container;
        this.ration = ration;
        this.callback = callback;
    }

    public void bindRewardVideo(Activity activity, Ration ration, AdEventListener callback) {
        this.activity = activity;
        this.ration = ration;
        this.callback = callback;
    }

    public void bindNative(View view, Activity activity, ViewGroup container, Ration ration, AdEventListener callback) {
        this.view = view;
        this.activity = activity;
        this.container = container;
        this.ration = ration;
        this.callback = callback;
    }
}
