/*
 * Groups abstract listener bases over AdEventListener with empty bodies, so a caller overrides
 * only the events it cares about. ExtendedAdListener, AdListenerAdapter and SimpleAdListener fill
 * in onSuccess, onError, onADClosed and onProgress. RewardAdListener leaves out onADClosed, and
 * MinimalAdListener fills in only onProgress, leaving any remaining abstract interface methods to
 * their subclasses. AdResult carries a code together with a view.
 */
package com.jallazo.sdk.ad;

import android.view.View;

public abstract class AdCallbacks {
    
    /**
     * 拓展回调
     */
    public static abstract class ExtendedAdListener implements AdEventListener {
        
        @Override
        public void onSuccess(){
        
        }
        
        @Override
        public void onError(int error, String msg){
        
        }
        
        @Override
        public void onADClosed(){
        
        }
        
        @Override
        public void onProgress(int progress){
        
        }
        
        /**
         * Extra hooks with empty bodies for result codes, completion, retry counts and the
         * platform that showed the ad; each does nothing unless a subclass overrides it.
         */
        public void onResult(AdResult result, int code) {
        
        }
        
        public void onFinish() {
        }
    
        public void onRetry(int count) {
        }

        public void onShow(int platform) {
        }
        
    }

    /**
     * 激励广告回调
     */
    public static abstract class RewardAdListener implements AdEventListener {
        
        @Override
        public void onSuccess() {
        
        }
    
        @Override
        public void onError(int error, String msg){

        }
    
        /**
         * 广告展示回调
         */
        public void onShow() {
        
        }
    
        @Override
        public void onProgress(int progress) {
        
        }
    
        /**
         * Playback progress comes as a float here, separate from the int progress of onProgress.
         */
        public void onPlayProgress(float progress) {
        
        }
    
        /**
         * 视频广告完成观看
         */
        public void onComplete() {
        
        }

        /**
         * Reward-flow hooks for eCPM, reward amount and video completion or skip; like the others
         * they do nothing unless a subclass overrides them.
         */
        public void onEcpm(int ecpm) {
        }

        public void onReward(float reward) {
        }

        public void onVideoComplete() {
        }

        public void onVideoSkipped() {
        }
    }
    
    /**
     * Fields are public and mutable, and the constructor stores the view as given, null included.
     */
    public static class AdResult {
        
        public int code;
        public View view;
        
        public AdResult(int code, View view) {
            this.code = code;
            this.view = view;
        }
    }
    
    /**
     * The same four empty overrides as SimpleAdListener below, so the two bases behave
     * identically.
     */
    public static abstract class AdListenerAdapter implements AdEventListener {
        
        @Override
        public void onSuccess() {
        
        }
        
        @Override
        public void onError(int error, String msg) {
        
        }
        
        @Override
        public void onADClosed() {
        
        }
        
        @Override
        public void onProgress(int progress) {
        
        }
    }
    
    public static abstract class SimpleAdListener implements AdEventListener {
        
        @Override
        public void onSuccess() {
        
        }
        
        @Override
        public void onError(int error, String msg) {
        
        }
        
        @Override
        public void onADClosed() {
        
        }
        
        @Override
        public void onProgress(int progress) {
        
        }
    }
    
    /**
     * 只有进度更新的回调
     */
    public static abstract class MinimalAdListener implements AdEventListener {
        
        /**
         * Only progress gets a default here; a subclass supplies the other callbacks.
         */
        @Override
        public void onProgress(int progress) {
        
        }
    }
}
