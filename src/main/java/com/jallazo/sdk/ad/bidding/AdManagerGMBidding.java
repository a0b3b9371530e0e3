/*
 * Runs one mediation SDK as a bidder for splash, interstitial, rewarded video and native express
 * ads. Each load method builds an SDK slot and starts the request. When loading ends, it hands a
 * BidResult to the given BidCallback: on success the price is read from AdConfigStore, and on
 * failure it is -1. Interstitial, reward and native loads go through the WhenReady helpers, which
 * wait for the SDK's config, while splash loads start at once. Shared fields keep the latest ad of
 * each kind, so load(), show() and release() can display it later and destroy() can tear it down.
 * Per-ad listeners forward show, click, close and error events to the delegate when
 * callback.reportEnabled is set, and send tracking records through reportTrack.
 */
package com.jallazo.sdk.ad.bidding;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.jallazo.sdk.ad.AdCallbacks;
import com.jallazo.sdk.ad.AdPlatform;
import com.jallazo.sdk.ad.Destroyable;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.net.AdApiClient;
import com.jallazo.sdk.utils.AdConfigStore;
import com.jallazo.sdk.utils.LogUtils;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every SDK ad object and every show call uses the one Activity given at construction. As a
 * Destroyable, destroy() ends all held ads and all pending config waits.
 */
public class AdManagerGMBidding extends AdPlatform implements LifecycleObserver, Destroyable {
    private final Activity                 activity;
    private       GMSplashAd               splashAd;
    /**
     * Holds the most recent container passed to loadSplash. release() shows the splash there.
     */
    private       ViewGroup                container;
    /**
     * Set by loadNativeAd. onRenderSuccess puts the rendered express view into this same
     * container.
     */
    private       ViewGroup                nativeContainer;
    /**
     * Holds the first ad of the latest native load. It is assigned before rendering starts, so
     * destroy() can release it even when no render callback has arrived.
     */
    private       GMNativeAd               nativeAd;
    /**
     * Replaced on each reward load. show() and destroy() reach only the most recent instance.
     */
    private       GMRewardAd               rewardAd;
    /**
     * Replaced on each interstitial load. load() and destroy() reach only the most recent
     * instance.
     */
    private       GMInterstitialFullAd     interstitialAd;
    /**
     * Every pending registration (监听配置加载完成), so destroy() can unregister all of them when
     * several loads are waiting for config.
     */
    private final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();

    public AdManagerGMBidding(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds one tracking record under the fixed platform tag "gromore". The SDK slot id goes to
     * platslotid, the ad kind (SPLASH, INTERSTITIAL, VIDEO, NATIVE) to slotid, and the event
     * (AD_SHOW, AD_CLICK, AD_ERROR) to adtype. Callers pass empty strings for ecpm or error when
     * those do not apply.
     */
    private void reportTrack(String adId, String type, String action, String ecpm, String error) {
        AdTrackRequest request = new AdTrackRequest();
        request.setPlatform("gromore");
        request.setPlatslotid(adId);
        request.setSlotid(type);
        request.setAdecpm(ecpm);
        request.setAdtype(action);
        request.setErrorMsg(error);
        sendTrack(request);
    }

    @Override
    public void load() {
        // Shows the interstitial rather than loading one. interstitialAd is assigned only by
        // loadInterstitialAd, so an interstitial load must have run first; otherwise the field is
        // null.
        interstitialAd.showAd(activity);
    }

    @Override
    public void show() {
        // Shows the rewarded video. rewardAd is set only by loadReward, which must have run before
        // this.
        rewardAd.showRewardAd(activity);
    }

    @Override
    public void release() {
        // Shows the splash in the container saved by loadSplash. Both splashAd and container come
        // from that call.
        splashAd.showAd(container);
    }

    @Override
    public void destroy() {
        // Detaches any rendered splash or native view from its container.
        if (container != null) {
            container.removeAllViews();
        }
        if (nativeContainer != null) {
            nativeContainer.removeAllViews();
        }
        // Only the latest instance of each ad kind is held, so these calls reach just those
        // instances.
        if (splashAd != null) {
            splashAd.destroy();
        }
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Unregistering the deferred loads keeps the SDK from running them after destroy().
        // Clearing the list afterwards means a second destroy() finds nothing left to unregister.
        for (GMSettingConfigCallback pending : configCallbacks) {
            GMMediationAdSdk.unregisterConfigCallback(pending);
        }
        configCallbacks.clear();
    }

    // 加载插屏
    public void loadInterstitial(String alias, AdCallbacks.AdListenerAdapter delegate, BidCallback callback) {
        // Forwards to the config-gated helper, so the interstitial request waits until the
        // mediation config has loaded.
        loadInterstitialWhenReady(alias, delegate, callback);
    }

    // 加载信息流
    public void loadNative(ViewGroup container, String alias, int width, int height, AdCallbacks.ExtendedAdListener delegate, BidCallback callback) {
        // Same forwarding for native ads; the container and size are carried into the deferred
        // call unchanged.
        loadNativeWhenReady(container, alias, width, height, delegate, callback);
    }

    // 加载激励
    public void loadReward2(String alias, AdCallbacks.RewardAdListener delegate, BidCallback callback) {
        // Same forwarding for rewarded video.
        loadRewardWhenReady(alias, delegate, callback);
    }

    // 加载开屏
    public void loadSplash(@NonNull String adId, int adWidth, int adHeight, final ViewGroup container, final AdCallbacks.MinimalAdListener delegate, final BidCallback callback) {
        // Unlike the other ad kinds, the splash load has no config check and starts immediately.
        LogUtils.i(" GM Splash binding -- adId " + adId);
        // Also read by destroy(), which removes whatever views the splash left in this container.
        this.container = container;
        // 初始化开屏广告
        splashAd = new GMSplashAd(activity, adId);
        // 创建开屏广告请求参数构建类
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(adWidth, adHeight) //根据广告平台选择的尺寸，传入同比例尺寸
                .setSplashPreLoad(true) // 设置开屏广告是否是预加载模式
                .setMuted(false) // 设置是否静音播放视频
                .setVolume(0f) // 设置播放音量
                .setTimeOut(3000) // 设置开屏最大超时时长
                .setSplashButtonType(1) // 设置开屏广告的跳过按钮类型
                .setDownloadType(1) // 设置下载类型
                .build();
        //加载开屏广告
        splashAd.loadAd(adSlot, null, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                // A timeout ends the bid at -1 but, unlike a load failure, neither notifies the
                // delegate nor sends a tracking record.
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, -1f, callback));
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                if (callback.reportEnabled) {
                    if (null != delegate) {
                        delegate.onError(adError.code, adError.message);
                    }
                }
                // The error record is sent whether or not reporting is enabled, while the delegate
                // hears the error only when it is.
                reportTrack(adId, "SPLASH", "AD_ERROR", "", adError.message);
                LogUtils.i(" gm开屏错误： " + adError.message + " errorCode: "); // 加载广告失败
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, -1f, callback));
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // The bid price is the configured splash ecpm from AdConfigStore, not a price
                // taken from the loaded ad.
                float ecpm = AdConfigStore.getInstance().getSplashEcpm();
                LogUtils.i(" GM 开屏加载成功：" + ecpm);
                // The bid is reported before the show listener is attached. The listener only
                // receives events once release() shows the ad.
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, ecpm, callback));
                splashAd.setAdSplashListener(new GMSplashAdListener() {
                    // This string shadows the float price above. It holds the ecpm the SDK reports
                    // at show time and stays empty until onAdShow, so a click tracked before any
                    // show would carry an empty ecpm.
                    String ecpm = "";

                    @Override
                    public void onAdShow() {
                        // When getShowEcpm returns null, the previous value (initially empty) is
                        // kept.
                        if (splashAd.getShowEcpm() != null) {
                            ecpm = splashAd.getShowEcpm().getPreEcpm();
                        }
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onSuccess();
                                // Show tracking sits inside the reporting and delegate checks,
                                // unlike the load-error record.
                                reportTrack(adId, "SPLASH", "AD_SHOW", ecpm, "");
                            }
                        }
                    }

                    @Override
                    public void onAdShowFail(@NonNull AdError adError) {
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onError(adError.code, adError.message);
                            }
                        }
                    }

                    @Override
                    public void onAdSkip() { // 开屏广告跳过
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                // Skip and dismiss both end in onADClosed, so the delegate cannot
                                // tell them apart.
                                delegate.onADClosed();
                            }
                        }
                    }

                    @Override
                    public void onAdDismiss() { // 开屏广告关闭
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onADClosed();
                            }
                        }
                    }

                    @Override
                    public void onAdClicked() { // 开屏广告被点击
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                // A click reaches the delegate as onProgress(2), the same code the
                                // other ad kinds use for clicks.
                                delegate.onProgress(2);
                                reportTrack(adId, "SPLASH", "AD_CLICK", ecpm, "");
                            }
                        }
                    }
                });
            }
        });
    }

    // 加载插屏
    public void loadInterstitialAd(String alias, AdCallbacks.AdListenerAdapter delegate, BidCallback callback) {
        // Each call replaces interstitialAd without destroying the previous instance.
        interstitialAd = new GMInterstitialFullAd(activity, alias);
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setVolume(0.5f)
                .setUserID("0")
                .setMuted(false)
                .setOrientation(2)
                .build();
        // The load callback decides the bid; the listener attached on success handles the later
        // display events.
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                if (callback.reportEnabled) {
                    if (null != delegate) {
                        delegate.onError(adError.code, adError.message);
                        // Unlike splash, native and reward, this error record is sent only when
                        // reporting is enabled and a delegate exists.
                        reportTrack(alias, "INTERSTITIAL", "AD_ERROR", "", adError.message);
                    }
                }
                Log.e("AdManagerBidding", "gm插屏错误：" + adError.message);
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, -1f, callback));
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // Priced from AdConfigStore's interstitial ecpm as soon as the ad loads;
                // onInterstitialFullCached is not awaited.
                float ecpm = AdConfigStore.getInstance().getInterstitialEcpm();
                Log.e("AdManagerBidding", "gm插屏加载成功：" + ecpm);
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, ecpm, callback));
                interstitialAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    String ecpm = "";

                    @Override
                    public void onInterstitialFullShow() { // 模版全屏广告展示时回调
                        Log.d("AdManagerBidding", "onInterstitialShow");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onSuccess();
                                // The show ecpm is read only inside the reporting check. With
                                // reporting off, it stays empty for any later click record.
                                if (interstitialAd.getShowEcpm() != null) {
                                    ecpm = interstitialAd.getShowEcpm().getPreEcpm();
                                }
                                reportTrack(alias, "INTERSTITIAL", "AD_SHOW", ecpm, "");
                            }
                        }
                    }

                    @Override
                    public void onInterstitialFullShowFail(@NonNull AdError adError) { // 模版全屏广告展示失败回调
                        Log.d("AdManagerBidding", "onInterstitialShowFail");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onError(adError.code, adError.message);
                            }
                        }
                    }

                    @Override
                    public void onInterstitialFullClick() { // 模版全屏广告点击回调
                        Log.d("AdManagerBidding", "onInterstitialAdClick");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onProgress(2);
                                reportTrack(alias, "INTERSTITIAL", "AD_CLICK", ecpm, "");
                            }
                        }
                    }

                    @Override
                    public void onInterstitialFullClosed() { // 模版全屏广告关闭回调
                        Log.d("AdManagerBidding", "onInterstitialClosed");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onADClosed();
                            }
                        }
                    }

                    // The remaining listener events are accepted and ignored.
                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    }
                });
            }

            @Override
            public void onInterstitialFullCached() {
            }
        });
    }

    // 加载信息流
    public void loadNativeAd(ViewGroup view, String alias, int width, int height, AdCallbacks.ExtendedAdListener listener, BidCallback callback) {
        // Kept apart from the splash container so destroy() can clear it too.
        this.nativeContainer = view;
        LogUtils.debug(" GM bidding load showNativeExpressAd");
        // A new loader is created per call, and only the returned ad is kept, not the loader.
        GMUnifiedNativeAd unifiedNativeAd = new GMUnifiedNativeAd(activity, alias);
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setAdStyleType(2)
                .setMuted(true)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setVolume(0f)
                .setImageAdSize(width, height)
                .setAdCount(1)
                .build();
        unifiedNativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> adList) {
                // The slot asks for exactly one ad with setAdCount(1); an empty list fails the bid.
                if (adList == null || adList.isEmpty()) {
                    onAdLoadedFail(new AdError(-1, "广告数据为空"));
                    return;
                }
                // Only the first ad is used. The slot requests one, so a longer list would have
                // its extra ads ignored.
                GMNativeAd ad = adList.get(0);
                nativeAd = ad;
                // The listener is attached before render() so the render callbacks below can
                // deliver the bid.
                ad.setNativeAdListener(new GMNativeExpressAdListener() {
                    String ecpm = "";

                    @Override
                    public void onAdShow() {
                        if (callback.reportEnabled) {
                            if (listener != null) {
                                listener.onSuccess();
                                // The show ecpm is read only with reporting on and a listener
                                // present. Otherwise clicks are tracked with an empty ecpm.
                                if (ad.getShowEcpm() != null)
                                    ecpm = ad.getShowEcpm().getPreEcpm();
                                reportTrack(alias, "NATIVE", "AD_SHOW", ecpm, "");
                            }
                        }
                        LogUtils.debug(" GM bidding NativeExpressAd onAdShow");
                    }

                    @Override
                    public void onAdClick() {
                        LogUtils.debug(" GM bidding NativeExpressAd onADClicked");
                        if (callback.reportEnabled) {
                            if (listener != null) {
                                listener.onProgress(2);
                                reportTrack(alias, "NATIVE", "AD_CLICK", ecpm, "");
                            }
                        }
                    }

                    @Override
                    public void onRenderSuccess(float width, float height) {
                        // A null express view is treated below as a failed bid at -1, even though
                        // rendering reported success.
                        View adView = ad.getExpressView();
                        int adW;
                        int adH;
                        // The SDK's MATCH_PARENT/WRAP_CONTENT pair passes through unchanged. Any
                        // other size is scaled to the screen width keeping its aspect ratio; for
                        // example, a 600x300 render on a 1080-pixel-wide screen becomes 1080x540.
                        if (width == FrameLayout.LayoutParams.MATCH_PARENT && height == FrameLayout.LayoutParams.WRAP_CONTENT) {
                            adW = FrameLayout.LayoutParams.MATCH_PARENT;
                            adH = FrameLayout.LayoutParams.WRAP_CONTENT;
                        } else {
                            int screenWidth = UIUtils.getScreenWidth(activity);
                            adW = screenWidth;
                            adH = (int) (screenWidth * height / width);
                        }
                        if (adView != null) {
                            FrameLayout.LayoutParams adParam = new FrameLayout.LayoutParams(adW, adH);
                            if (view != null) {
                                // Earlier children are removed so the container holds only this
                                // ad. With a null container, the view is still stored on the
                                // callback and priced.
                                view.removeAllViews();
                                view.addView(adView, adParam);
                            }
                            // The priced native bid is reported only after rendering succeeds and
                            // yields a view. The view and renderState 2 are stored on the callback so
                            // the winning bid can be displayed from there.
                            float ecpm = AdConfigStore.getInstance().getNativeEcpm();
                            Log.e("AdManagerBidding", "gm加载信息流：" + ecpm);
                            callback.view = adView;
                            callback.renderState = 2;
                            callback.onBidResult(new BidResult(AdManagerGMBidding.this, ecpm, callback));
                        } else {
                            callback.onBidResult(new BidResult(AdManagerGMBidding.this, -1f, callback));
                        }

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (callback.reportEnabled) {
                            if (listener != null) {
                                listener.onError(code, msg);
                            }
                        }
                        // A render failure notifies the listener only with reporting on, but
                        // always ends the bid at -1 and sends no tracking record.
                        callback.onBidResult(new BidResult(AdManagerGMBidding.this, -1f, callback));
                    }
                });

                // The native bid comes from the render callbacks, not from onAdLoaded, so nothing
                // reaches the BidCallback until render() leads to one of them.
                ad.render();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                if (callback.reportEnabled) {
                    if (listener != null) {
                        listener.onError(adError.code, adError.message);
                    }
                }
                reportTrack(alias, "NATIVE", "AD_ERROR", "", adError.message);
                Log.e("AdManagerBidding", "gm信息流错误：" + adError.message);
                // A price of -1 marks a failed bid. Render failures above send one as well.
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, -1f, callback));
            }
        });
    }

    /**
     * The three Now wrappers are what the deferred lambdas call once config arrives. They load
     * without checking readiness again.
     */
    private void loadNativeNow(ViewGroup view, String alias, int width, int height, AdCallbacks.ExtendedAdListener listener, BidCallback callback) {
        loadNativeAd(view, alias, width, height, listener, callback);
    }

    private void loadRewardNow(String alias, AdCallbacks.RewardAdListener delegate, BidCallback callback) {
        loadReward(alias, delegate, callback);
    }

    private void loadInterstitialNow(String alias, AdCallbacks.AdListenerAdapter delegate, BidCallback callback) {
        loadInterstitialAd(alias, delegate, callback);
    }

    private void loadNativeWhenReady(ViewGroup view, String alias, int width, int height, AdCallbacks.ExtendedAdListener listener, BidCallback callback) {
        // Loads at once if the mediation config is ready. If not, the same call is deferred until
        // the SDK reports the config; every pending callback is kept in configCallbacks.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadNativeAd(view, alias, width, height, listener, callback);
        } else {
            // The lambda captures every argument, so the deferred load uses the same container,
            // size, listener and callback as the original call.
            GMSettingConfigCallback pending = () -> loadNativeNow(view, alias, width, height, listener, callback);
            GMMediationAdSdk.registerConfigCallback(pending);
            configCallbacks.add(pending);
        }
    }

    private void loadRewardWhenReady(String alias, AdCallbacks.RewardAdListener delegate, BidCallback callback) {
        // Same deferral rule as loadNativeWhenReady.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadReward(alias, delegate, callback);
        } else {
            GMSettingConfigCallback pending = () -> loadRewardNow(alias, delegate, callback);
            GMMediationAdSdk.registerConfigCallback(pending);
            configCallbacks.add(pending);
        }
    }

    private void loadInterstitialWhenReady(String alias, AdCallbacks.AdListenerAdapter delegate, BidCallback callback) {
        // Same deferral rule as loadNativeWhenReady.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitialAd(alias, delegate, callback);
        } else {
            GMSettingConfigCallback pending = () -> loadInterstitialNow(alias, delegate, callback);
            GMMediationAdSdk.registerConfigCallback(pending);
            configCallbacks.add(pending);
        }
    }

    /**
     * 上报广告打点
     */
    private void sendTrack(AdTrackRequest request) {
        // Tracking goes through the shared AdApiClient instance, and nothing is returned to the
        // caller.
        AdApiClient.getInstance().reportTrack(request);
    }

    // 激励视频
    public void loadReward(String alias, AdCallbacks.RewardAdListener delegate, BidCallback callback) {
        // Replaces rewardAd; show() and destroy() use only this newest instance.
        rewardAd = new GMRewardAd(activity, alias);
        // Fixed per-network custom data, identical on every call, is attached to the reward
        // request.
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");
        //创建激励广告请求参数
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //设置广告播放时是否会默认为静音播放 true 静音播放；false 非静音播放
                .setVolume(1f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setUserID("id") //用户id
                .setUseSurfaceView(true) //设置视频播放器的渲染容器是否为SurfaceView
                .setOrientation(1) //设置期望视频播放的方向
                .build();
        //发起广告请求，加载广告素材
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if (callback.reportEnabled) {
                    if (null != delegate) {
                        delegate.onError(adError.code, adError.message);
                    }
                }
                // As with splash and native, the error record is sent regardless of reportEnabled.
                reportTrack(alias, "VIDEO", "AD_ERROR", "", adError.message);
                Log.e("AdManagerBidding", "gm激励视频错误：" + adError.message);
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, -1f, callback));
            }

            // Loading alone does not end the bid; the priced result waits for onRewardVideoCached.
            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCached() {
                // Priced from AdConfigStore's reward ecpm once the video is cached. The show
                // listener is attached only after the bid is reported.
                float ecpm = AdConfigStore.getInstance().getRewardEcpm();
                Log.e("AdManagerBidding", "gm激励视频加载成功：" + ecpm);
                callback.onBidResult(new BidResult(AdManagerGMBidding.this, ecpm, callback));
                rewardAd.setRewardAdListener(new GMRewardedAdListener() {
                    String ecpm = "";

                    @Override
                    public void onRewardedAdShow() { // 激励视频开始播放
                        Log.d("AdManagerBidding", "onRewardedAdShow");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onSuccess();
                                if (rewardAd.getShowEcpm() != null) {
                                    ecpm = rewardAd.getShowEcpm().getPreEcpm();
                                }
                                reportTrack(alias, "VIDEO", "AD_SHOW", ecpm, "");
                            }
                        }
                    }

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {
                        // Uses the third-party SDK's error code and message instead of
                        // adError.code. A null error gives code 0 and an empty message.
                        int errCode = 0;
                        String errMsg = "";
                        if (adError != null) {
                            errCode = adError.thirdSdkErrorCode;
                            errMsg = adError.thirdSdkErrorMessage;
                        }
                        Log.d("AdManagerBidding", "onRewardedAdShowFail, errCode: " + errCode +
                                ", errMsg: " + errMsg);
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onError(errCode, errMsg);
                            }
                        }
                    }

                    @Override
                    public void onRewardClick() { // 激励视频广告点击回调
                        Log.d("AdManagerBidding", "onRewardClick");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                delegate.onProgress(2);
                                reportTrack(alias, "VIDEO", "AD_CLICK", ecpm, "");
                            }
                        }
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) { // 奖励校验回调
                        // 未取到展示 ecpm 时按 0 处理，随后取默认值 1
                        float r = TextUtils.isEmpty(ecpm) ? 0 : Float.parseFloat(ecpm);
                        // For example, a show ecpm of "35.2" gives a reward of 35.2, while an
                        // empty ecpm or "0" gives 1, so the delegate never receives a zero reward.
                        if (r == 0) {
                            r = 1;
                        }
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                // The delegate gets onShow and then onReward, both at reward
                                // verification rather than at the earlier show event, which only
                                // calls onSuccess.
                                delegate.onShow();
                                delegate.onReward(r);
                            }
                        }
                    }

                    @Override
                    public void onVideoError() { // 广告视频播放异常
                        Log.d("AdManagerBidding", "onVideoError");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                // Video errors are passed on with the fixed code -9999, since this
                                // callback carries no error details.
                                delegate.onError(-9999, "激励onVideoError");
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() { // 广告视频播放完成
                        Log.d("AdManagerBidding", "onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() { // 用户跳过视频
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                // A skipped video is forwarded as onComplete, while a finished
                                // video (onVideoComplete) is only logged.
                                delegate.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onRewardedAdClosed() { // 激励视频广告关闭
                        Log.d("AdManagerBidding", "onRewardedAdClosed");
                        if (callback.reportEnabled) {
                            if (null != delegate) {
                                // Closing reaches the delegate as onADClosed, the same event the
                                // splash and interstitial listeners send on close.
                                delegate.onADClosed();
                            }
                        }
                    }
                });
            }
        });
    }
}
