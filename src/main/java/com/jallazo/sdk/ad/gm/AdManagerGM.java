/*
 * Loads and shows GM mediation ads for a single Activity, in these formats: banner, native
 * express, interstitial, full-screen interstitial, rewarded video, full-screen video and splash.
 * Each SDK callback is passed on to the caller's AdCallbacks listener. Show, click and error
 * events also go to a tracking endpoint through buildTrackRequest. The public banner, native,
 * reward, full-video and interstitial entry points each call a *WhenReady helper. That helper
 * loads at once when GMMediationAdSdk reports its config as loaded, and otherwise registers a
 * config callback that starts the same load later. A preloaded splash is handed to SplashAdCache
 * inside a SplashAdHolder, and its callback field is notified alongside the listener. The
 * container field is shared by the banner, native and direct splash loads, and destroy() empties
 * it and unregisters the config callbacks that were registered.
 */
package com.jallazo.sdk.ad.gm;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.jallazo.sdk.ad.AdCallbacks;
import com.jallazo.sdk.ad.AdEventListener;
import com.jallazo.sdk.ad.Destroyable;
import com.jallazo.sdk.ad.manager.SplashAdCache;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.net.AdApiClient;
import com.jallazo.sdk.utils.DeviceUtils;
import com.jallazo.sdk.utils.LogUtils;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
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
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * gm预加载,广告加载
 */
public class AdManagerGM implements LifecycleObserver, Destroyable {
    /**
     * Log tag taken from the simple class name and used by every Log call in this class; the
     * LogUtils.info calls in the splash path do not use it.
     */
    private final String tag = AdManagerGM.class.getSimpleName();
    /**
     * The one Activity used for the whole lifetime of this manager. It is passed to every ad
     * object's constructor and to every show call, so the manager must not outlive it.
     */
    private final Activity activity;
    /**
     * Last container set by loadNativeAd, loadBannerAd or a direct loadSplashAd. The banner load
     * callbacks read this field when they fire, not their own argument, so they act on whichever
     * container was stored most recently.
     */
    private ViewGroup container;
    /**
     * Set only by a preload; a direct showSplash leaves it as it is. Each splash's listeners use
     * the holder built for that load.
     */
    public SplashAdHolder splashHolder=null;
    /**
     * Holds only the most recently registered config callback. Each *WhenReady call that has to
     * wait replaces it; every registered one is also kept in configCallbacks for destroy.
     */
    private GMSettingConfigCallback configCallback;
    /**
     * Every config callback registered by the *WhenReady helpers, in registration order. Entries
     * are not removed when their config arrives; the list is emptied only by destroy().
     */
    private final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();

    /**
     * Only stores the Activity. No SDK call is made until one of the load methods runs.
     */
    public AdManagerGM(Activity activity) {
        this.activity = activity;
    }


    /**
     * Builds one tracking record for the fixed platform value and sends it at once. adId goes to
     * platslotid, slot is the format label (INTERSTITIAL, NATIVE, VIDEO, SPLASH, BANNER), adtype
     * is the event (AD_SHOW, AD_CLICK, AD_ERROR), ecpm is the shown ad's pre-ecpm or "", and error
     * is "" for shows and clicks. For example, a banner click whose getShowEcpm() gives pre-ecpm
     * "12.5" produces slotid BANNER, adtype AD_CLICK, adecpm "12.5" and errorMsg "".
     */
    private void buildTrackRequest(String adId,String slot,String adtype,String ecpm,String error){
        AdTrackRequest request=new AdTrackRequest();
        // Every record sent from this class carries the same platform value. Only the slot label
        // and the event separate the formats.
        request.setPlatform("gromore");
        request.setPlatslotid(adId);
        request.setSlotid(slot);
        request.setAdecpm(ecpm);
        request.setAdtype(adtype);
        request.setErrorMsg(error);
        // Each event makes one request; nothing here batches or de-duplicates reports, so an SDK
        // event that fires twice is reported twice.
        sendTrackRequest(request);

    }

    /**
     * Runs only from the configLoad callback registered by loadBannerWhenReady. It logs that the
     * load was deferred and then runs the same banner load as the direct path, with the arguments
     * captured at registration.
     */
    private void loadBannerFromConfig(ViewGroup container, String adId, int adWidth, int adHeight, AdCallbacks.SimpleAdListener listener) {
        Log.e(tag, "load ad 在config 回调中加载广告");
        loadBannerAd(container, adId, adWidth, adHeight, listener);
    }

    /**
     * Deferred counterpart of the direct full-video load. It is reached only through the callback
     * built in loadFullVideoWhenReady.
     */
    private void loadFullVideoFromConfig(String adId, AdCallbacks.RewardAdListener listener) {
        Log.e(tag, "load ad 在config 回调中加载广告");
        loadFullVideoAd(adId, listener);
    }

    /**
     * Deferred native load. The container captured when the caller asked is the one used, even if
     * another load has since changed the container field.
     */
    private void loadNativeFromConfig(ViewGroup container, String adId, int adWidth, int adHeight, AdCallbacks.ExtendedAdListener listener) {
        Log.e(tag, "load ad 在config 回调中加载广告");
        loadNativeAd(container, adId, adWidth, adHeight, listener);
    }

    /**
     * Deferred rewarded-video load. It is reached only from a config callback created in
     * loadRewardWhenReady.
     */
    private void loadRewardFromConfig(String adId, AdCallbacks.RewardAdListener listener) {
        Log.e(tag, "load ad 在config 回调中加载广告");
        loadRewardAd(adId, listener);
    }

    /**
     * The deferred interstitial path ends in loadInterstitialFull, the full-screen variant, so the
     * interstitial type is the same whether or not the config was ready.
     */
    private void loadInterstitialFromConfig(String adId, int adWidth, int adHeight, AdCallbacks.AdListenerAdapter listener) {
        Log.e(tag, "load ad 在config 回调中加载广告");
        loadInterstitialFull(adId, adWidth, adHeight, listener);
    }


    /**
     * Gate for banners. If the mediation config is already loaded the banner loads in this call;
     * otherwise the arguments are captured in a new config callback, and the load starts when the
     * SDK delivers the config.
     */
    private void loadBannerWhenReady(ViewGroup container, String adId, int adWidth, int adHeight, AdCallbacks.SimpleAdListener listener) {
        // configLoadSuccess() decides between the direct and the deferred branch. It is read once
        // per call, so a config that arrives just after this check still goes through the
        // registered callback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(tag, "load ad 当前config配置存在，直接加载广告");
            loadBannerAd(container, adId, adWidth, adHeight, listener);
        } else {
            //当前config配置不存在，需要等待config配置加载完成调用 load 방법
            Log.e(tag, "load ad 当前config配置不存在，正在请求config配置....");
           // A new callback object is made for each waiting request. The field keeps only the
           // newest one, so two waiting banner requests become two separate registered callbacks.
           configCallback=new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadBannerFromConfig(container, adId, adWidth, adHeight, listener);
                }
            };
            // Recorded in the list so that destroy() can unregister this callback even after the
            // field has moved on to a later one.
            configCallbacks.add(configCallback);
            // Once registered, the SDK calls configLoad when the config is ready, and that starts
            // the load captured above. Nothing here limits how many are pending at once.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Same ready-or-wait rule for full-screen video. The listener is a RewardAdListener because
     * full-video events use the same onShow, onComplete and onADClosed callbacks as rewarded
     * video.
     */
    private void loadFullVideoWhenReady(String adId, AdCallbacks.RewardAdListener listener) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(tag, "load ad 当前config配置存在，直接加载广告");
            loadFullVideoAd(adId, listener);
        } else {
            //当前config配置不存在，需要等待config配置加载完成调用 load 방법
            Log.e(tag, "load ad 当前config配置不存在，正在请求config配置....");
            // The callback captures adId and listener. If destroy() runs before the config
            // arrives, the load never starts and the listener hears nothing.
            configCallback=new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadFullVideoFromConfig(adId, listener);
                }
            };
            configCallbacks.add(configCallback);
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }

    }


    /**
     * Ready-or-wait gate for native express ads. The width and height are passed through unchanged
     * as the requested image size.
     */
    private void loadNativeWhenReady(ViewGroup container, String adId, int expressViewWidth, int expressViewHeight, AdCallbacks.ExtendedAdListener listener) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(tag, "load ad 当前config配置存在，直接加载广告");
            loadNativeAd(container, adId, expressViewWidth, expressViewHeight, listener);
        } else {
            //当前config配置不存在，需要等待config配置加载完成调用 load 방법
            Log.e(tag, "load ad 当前config配置不存在，正在请求config配置....");
            // The captured container is the caller's own argument, not the shared field, so a
            // deferred native load places its view where it was first asked to.
            configCallback=new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadNativeFromConfig(container, adId, expressViewWidth, expressViewHeight, listener);
                }
            };
            configCallbacks.add(configCallback);
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Ready-or-wait gate for rewarded video. No size is involved, because the reward slot sets
     * only orientation, sound and custom data.
     */
    private void loadRewardWhenReady(String adId, AdCallbacks.RewardAdListener listener) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(tag, "load ad 当前config配置存在，直接加载广告");
            loadRewardAd(adId,listener);
        } else {
            //当前config配置不存在，需要等待config配置加载完成调用 load 방법
            Log.e(tag, "load ad 当前config配置不存在，正在请求config配置....");
            // Each waiting reward request adds one more registered callback. Calling loadReward
            // several times before the config arrives starts several loads once it does.
            configCallback=new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadRewardFromConfig(adId,listener);
                }
            };
            configCallbacks.add(configCallback);
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }

    }

    /**
     * Ready-or-wait gate for interstitials. Both branches call loadInterstitialFull, not
     * loadInterstitialAd.
     */
    private void loadInterstitialWhenReady(String adId, int expressViewWidth, int expressViewHeight, AdCallbacks.AdListenerAdapter listener) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(tag, "load ad 当前config配置存在，直接加载广告");
            loadInterstitialFull(adId, expressViewWidth, expressViewHeight, listener);
        } else {
            //当前config配置不存在，需要等待config配置加载完成调用 load 방법
            Log.e(tag, "load ad 当前config配置不存在，正在请求config配置....");
            // The width and height are captured but not used further down this path:
            // loadInterstitialFull builds its slot without an image size.
            configCallback=new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadInterstitialFromConfig(adId, expressViewWidth, expressViewHeight, listener);
                }
            };
            configCallbacks.add(configCallback);
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    /**
     * Every tracking record from this class goes out through the AdApiClient singleton's
     * reportTrack. How and when it is sent is decided there.
     */
    private void sendTrackRequest(AdTrackRequest request){
        AdApiClient.getInstance().reportTrack(request);
    }




    /**
     * 加载插屏广告
     *
     * @param adId         广告代码位
     * @param adWidth      期望view 宽
     * @param adHeight     期望view 高
     * @param listener
     */
    public void loadInterstitialAd(String adId, int adWidth, int adHeight, AdCallbacks.AdListenerAdapter listener) {
        //step1:创建广告对象
        GMInterstitialAd interstitialAd = new GMInterstitialAd(activity, adId);
        // Creat loading parameters for ads.
        GMAdSlotInterstitial slotInterstitial = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(adWidth, adHeight)
                .setVolume(0.5f)
                .build();
        // Starts an asynchronous load. On success the listener is attached and the ad is shown
        // straight from the load callback, with no config check before the load. No tracking
        // records are sent from this path.
        interstitialAd.loadAd(slotInterstitial, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {


                // Bidding details are only logged. Nothing read from them changes what is shown or
                // what the listener receives.
                List<GMAdEcpmInfo> multiBiddingEcpm = interstitialAd.getMultiBiddingEcpm();
                if (multiBiddingEcpm != null) {
                    for (GMAdEcpmInfo info : multiBiddingEcpm) {

                        Log.e(tag,"多阶+client相关信息 AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                "  ReqBiddingType:" + info.getReqBiddingType() +
                                "  PreEcpm:" + info.getPreEcpm() +
                                "  LevelTag:" + info.getLevelTag() +
                                "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                // The best-priced entry is logged for inspection only; no ecpm value goes to the
                // tracking endpoint from this method.
                GMAdEcpmInfo bestEcpm = interstitialAd.getBestEcpm();
                if (bestEcpm != null) {
                    Log.e(tag,  "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId() +
                            "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId() +
                            "  ReqBiddingType:" + bestEcpm.getReqBiddingType() +
                            "  PreEcpm:" + bestEcpm.getPreEcpm() +
                            "  LevelTag:" + bestEcpm.getLevelTag() +
                            "  ErrorMsg:" + bestEcpm.getErrorMsg());
                }

                // The entire cache pool is dumped to the log; a null list is skipped.
                List<GMAdEcpmInfo> cacheList = interstitialAd.getCacheList();
                if (cacheList != null) {
                    for (GMAdEcpmInfo info : cacheList) {

                        Log.e(tag, "***缓存池的全部信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                "  ReqBiddingType:" + info.getReqBiddingType() +
                                "  PreEcpm:" + info.getPreEcpm() +
                                "  LevelTag:" + info.getLevelTag() +
                                "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                // The load-success log comes before the listener is set. The listener only
                // receives events raised after showAd.
                Log.e(tag, "load interaction ad success ! ");
                Log.d(tag, "ad load infos: " + interstitialAd.getAdLoadInfoList());

                // The interaction listener is set before showAd so that the show, click and close
                // events of this display reach the caller.
                interstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                    @Override
                    public void onAdLeftApplication() {
                        Log.d(tag, "onAdLeftApplication");
                    }

                    @Override
                    public void onAdOpened() {
                        Log.d(tag, "onAdOpened");
                    }

                    @Override
                    public void onInterstitialAdClick() {
                        Log.d(tag, "onInterstitialAdClick");
                        // A click is reported to the listener as onProgress(2), the same value the
                        // other formats in this class use for clicks.
                        if (listener != null) {
                            listener.onProgress(2);
                        }
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.d(tag, "onInterstitialClosed");
                        // Closing is passed on as onADClosed; nothing is removed here, because the
                        // interstitial is not placed in any container.
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onInterstitialShow() {
                        Log.d(tag, "onInterstitialShow");
                        if (listener != null) {
                            // The caller's onSuccess fires when the SDK reports the interstitial
                            // as shown, not when the load finishes.
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onInterstitialShowFail(AdError adError) {
                        Log.d(tag, "onInterstitialShowFail");
                        if (listener != null) {
                            // A show failure reaches the listener as onError with the SDK's code
                            // and message; adError is used without a null check.
                            listener.onError(adError.code, adError.message);
                        }

                    }

                });

                //step6:在获取到广告后展示
                interstitialAd.showAd(activity);
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // On load failure the error is logged, the load-info list is printed, and the
                // listener gets onError. No tracking record is sent here.
                Log.e(tag, "load interaction ad error : " + adError.code + ", " + adError.message);
                Log.d(tag, "ad load infos: " + interstitialAd.getAdLoadInfoList());
                if (listener != null) {
                    listener.onError(adError.code, adError.message);
                }

            }
        });
    }

    /**
     * 加载插屏广告
     *
     * @param adId         广告代码位
     * @param adWidth      期望view 宽
     * @param adHeight     期望view 高
     * @param listener
     */
    public void loadInterstitial(String adId, int adWidth, int adHeight, AdCallbacks.AdListenerAdapter listener) {
        // Public interstitial entry. Because the gate ends in loadInterstitialFull, callers get
        // the full-screen interstitial and its tracking, and the width and height have no effect.
        loadInterstitialWhenReady(adId, adWidth, adHeight, listener);
    }

    /**
     * 加载全屏
     * @param adId
     * @param adWidth
     * @param adHeight
     * @param listener
     */
    public void loadInterstitialFull(String adId, int adWidth, int adHeight, AdCallbacks.AdListenerAdapter listener) {
        //step1:创建全屏广告对象
        GMInterstitialFullAd interstitialFullAd = new GMInterstitialFullAd(activity, adId);
        // Creat loading parameters for ads.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setVolume(0.5f)
                .setUserID("0")
                .setMuted(false)
                .setOrientation(2)
                .build();
        // Asynchronous load of a full-screen interstitial. The ad is shown from
        // onInterstitialFullAdLoad; the cached callback that may follow does nothing.
        interstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            // Empty: showing does not wait for the cached event in this format.
            @Override
            public void onInterstitialFullCached() {

            }

            @Override
            public void onInterstitialFullAdLoad() {

                // The listener is attached before showAd, so that the first show and click events
                // produce tracking records with this adId.
                interstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {
                        Log.d(tag, "onInterstitialShow");
                        if (listener != null) {
                            // The caller is told first, then AD_SHOW is reported with the shown
                            // pre-ecpm. If getShowEcpm() returns null, the ecpm sent is "".
                            listener.onSuccess();
                        }
                        // 上报参数
                        String aecpm = interstitialFullAd.getShowEcpm() != null ? interstitialFullAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"INTERSTITIAL","AD_SHOW",aecpm,"");
                    }

                    @Override
                    public void onInterstitialFullShowFail(@NonNull AdError adError) {
                        Log.d(tag, "onInterstitialShowFail");
                        if (listener != null) {
                            listener.onError(adError.code, adError.message);
                        }
                        // A show failure is reported as AD_ERROR with an empty ecpm and the SDK
                        // message, after the listener's onError.
                        buildTrackRequest(adId,"INTERSTITIAL","AD_ERROR","",adError.message);

                    }

                    @Override
                    public void onInterstitialFullClick() {
                        Log.d(tag, "onInterstitialAdClick");
                        if (listener != null) {
                            listener.onProgress(2);
                        }
                        // 上报参数
                        String aecpm = interstitialFullAd.getShowEcpm() != null ? interstitialFullAd.getShowEcpm().getPreEcpm() : "";
                        // Clicks send onProgress(2) to the listener and an AD_CLICK record
                        // carrying the shown ad's pre-ecpm.
                        buildTrackRequest(adId,"INTERSTITIAL","AD_CLICK",aecpm,"");
                    }

                    @Override
                    public void onInterstitialFullClosed() {
                        Log.d(tag, "onInterstitialClosed");
                        if (listener != null) {
                            // Closing notifies the listener only; no tracking record is made for a
                            // close.
                            listener.onADClosed();
                        }
                    }

                    // The remaining callbacks (leaving the app, opening, reward verification,
                    // skip, video completion and video error) are left empty, so the caller
                    // receives none of these events for this format.
                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onRewardVerify(@NonNull RewardItem rewardItem) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }
                });
                //step6:在获取到广告后展示
                interstitialFullAd.showAd(activity);
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                // On load failure the error and load infos are logged, the listener gets onError,
                // and an AD_ERROR record is sent with an empty ecpm.
                Log.e(tag, "load interaction ad error : " + adError.code + ", " + adError.message);
                Log.d(tag, "ad load infos: " + interstitialFullAd.getAdLoadInfoList());

                if (listener != null) {
                    listener.onError(adError.code, adError.message);
                }
                // The load failure uses the same INTERSTITIAL / AD_ERROR labels as a show failure,
                // so the two can be told apart only by the message.
                buildTrackRequest(adId,"INTERSTITIAL","AD_ERROR","",adError.message);


            }

        });
    }


    /**
     *
     * @param adContainer   广告容器
     * @param adId          广告id
     * @param expressViewWidth  期望宽度
     * @param expressViewHeight 期望高度
     * @param listener  广告监听
     */
    public void loadNative(ViewGroup adContainer, String adId, int expressViewWidth, int expressViewHeight, AdCallbacks.ExtendedAdListener listener) {
        // Public native entry. It waits for the mediation config when needed, then loads and
        // renders one express ad into adContainer.
        loadNativeWhenReady(adContainer, adId, expressViewWidth, expressViewHeight, listener);
    }


    /**
     * 加载信息流广告
     *
     * @param adContainer
     * @param adId
     * @param expressViewWidth  期望宽度
     * @param expressViewHeight 期望高度
     */
    public void loadNativeAd(ViewGroup adContainer, String adId, int expressViewWidth, int expressViewHeight, AdCallbacks.ExtendedAdListener listener) {
        // The container field is kept so destroy() can empty it; the callbacks below use adContainer.
        container = adContainer;
        // Step1: 创建GMUnifiedNativeAd对象
        GMUnifiedNativeAd mTTUnifiedNativeAd = new GMUnifiedNativeAd(activity, adId);

        // Step2: 创建GMAdSlotNative对象，设置广告参数
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder().setAdStyleType(2)//设置广告样式
                .setMuted(true)//静音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇聚合广告参数
                .setVolume(0f)//设置广告视频初始音量
                .setImageAdSize(expressViewWidth, expressViewHeight)
                .setAdCount(1)//请求广告数量
                .build();
        // Step3:调用loadAd方法，第二个参数通过GMNativeAdLoadCallback 接收广告返回结果回调
        mTTUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            // Called with the loaded ads. Only the first entry is used, which matches the single
            // ad requested by setAdCount(1) in the slot.
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                // A null or empty list goes down the same path as a real load failure: the
                // listener gets onError(-1, ...) and an AD_ERROR record is sent.
                if (list == null || list.isEmpty()) {
                    onAdLoadedFail(new AdError(-1, "广告数据为空"));
                    return;
                }
                // Ads beyond the first are ignored and never rendered.
                GMNativeAd nativeAd = list.get(0);
                //在回调中接收Ad 并显示广告
                if (nativeAd.hasDislike()) {
                    // The dislike callback is attached only when the ad supports it; otherwise the
                    // user has no way to dismiss the ad through this code.
                    nativeAd.setDislikeCallback(activity, new GMDislikeCallback() {
                        @Override
                        public void onShow() {

                        }

                        // Choosing a dislike reason empties this ad's container and reports the
                        // ad to the listener as closed.
                        @Override
                        public void onSelected(int position, String value) {
                            if (adContainer != null) {
                                adContainer.removeAllViews();
                            }
                            if (listener != null) {
                                listener.onADClosed();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                }

                //4.设置广告交互时的回调
                nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                    // Gets the rendered express view and works out its layout size from the size
                    // the SDK reports, then places it into adContainer.
                    @Override
                    public void onRenderSuccess(float width, float height) {
                        //获取广告视图并显示广告
                        View mExpressView = nativeAd.getExpressView();
                        int expressWidth;
                        int expressHeight;
                        // Android's MATCH_PARENT and WRAP_CONTENT are -1 and -2, and that exact
                        // pair is passed through as layout params. Any other size fills the screen
                        // width and keeps the aspect ratio. For example, with a width of 300, a
                        // height of 150 and a screen width of 1080, the height is 1080 * 150 / 300
                        // = 540.
                        if (width == -1f && height == -2f) {
                            expressWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                            expressHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            expressWidth = UIUtils.getScreenWidth(activity);
                            expressHeight = (int) (expressWidth * height / width);
                        }
                        // If the SDK returns no express view, nothing is added and the listener
                        // gets neither onResult nor an error.
                        if (mExpressView != null) {
                            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                            if (adContainer != null) {
                                // The container is cleared before adding, so it holds only this
                                // ad's view, even if an earlier ad is still in it.
                                adContainer.removeAllViews();
                                adContainer.addView(mExpressView, frameLayoutParams);
                            }
                            if (listener != null) {
                                // The listener gets the rendered view wrapped in an AdResult,
                                // whether or not a container was given, so a caller without a
                                // container can place the view itself.
                                listener.onResult(new AdCallbacks.AdResult(1, mExpressView), 2);
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure reaches the listener with the SDK's message and code,
                        // which arrive as separate arguments in the order (view, message, code).
                        if (listener != null) {
                            listener.onError(i, s);
                        }
                        // 上报参数
                        String aecpm = nativeAd.getShowEcpm() != null ? nativeAd.getShowEcpm().getPreEcpm() : "";
                        // Render failures are tracked with whatever pre-ecpm is available, unlike
                        // load failures, which send an empty ecpm.
                        buildTrackRequest(adId,"NATIVE","AD_ERROR",aecpm,s);


                    }

                    @Override
                    public void onAdShow() {
                        // Fires when the SDK counts the ad as shown, which may be later than
                        // onResult above. An AD_SHOW record follows.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        // 上报参数
                        String aecpm = nativeAd.getShowEcpm() != null ? nativeAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"NATIVE","AD_SHOW",aecpm,"");


                    }

                    @Override
                    public void onAdClick() {
                        // A native click is reported as onProgress(2) plus an AD_CLICK record
                        // carrying the shown pre-ecpm.
                        if (listener != null) {
                            listener.onProgress(2);
                        }
                        // 上报参数
                        String aecpm = nativeAd.getShowEcpm() != null ? nativeAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"NATIVE","AD_CLICK",aecpm,"");

                    }
                });

                //3.5、开始渲染广告，调用渲染后才可以展示广告
                nativeAd.render();
            }

            // Reached for a real load failure and for the empty-list case above. The listener is
            // told first, then AD_ERROR is sent with an empty ecpm, and the logging comes last.
            @Override
            public void onAdLoadedFail(AdError adError) {
                if (listener != null) {
                    listener.onError(adError.code, adError.message);
                }
                // 上报参数
                buildTrackRequest(adId,"NATIVE","AD_ERROR","",adError.message);


                Log.e(tag, "load feed ad error : " + adError.code + ", " + adError.message);
                // Prints the load-info list after the caller has already been told of the failure.
                Log.d(tag, "feed adLoadInfos: " + mTTUnifiedNativeAd.getAdLoadInfoList().toString());
            }
        });
    }


    /**
     * Public rewarded-video entry. It applies the ready-or-wait gate, then loads and shows the
     * video as soon as it is cached.
     */
    public void loadReward(String adId, AdCallbacks.RewardAdListener listener) {

        loadRewardWhenReady(adId ,listener);

    }
    /**
     *
     * 激励
     */
    public void loadRewardAd(String adId, AdCallbacks.RewardAdListener listener){
        //step1:创建广告对象
        GMRewardAd mRewardAd = new GMRewardAd(activity,  adId);
        // Per-network custom data, keyed by network, sent with the reward request through
        // setCustomData. The values are fixed strings, the same on every request.
        Map<String, String> serverParams = new HashMap<>();
        serverParams.put("pangle", "pangle media_extra");
        serverParams.put("gdt", "gdt custom data");
        serverParams.put("ks", "ks custom data");
        //step3:创建广告请求参数AdSlot
        GMAdSlotRewardVideo adSlot = new  GMAdSlotRewardVideo.Builder()
                .setMuted(true)//静音
                .setVolume(1f)//设置广告初始声音  0-1  ，1为有声音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(serverParams)
                .setUserID("id")
                .setUseSurfaceView(true)
                .setOrientation(1)
                .build();
        //step4:请求广告，调用激励视频广告异步请求接口
        mRewardAd.loadAd(adSlot, new  GMRewardedAdLoadCallback() {
            // Showing waits for the cached event rather than the load event, so that the video is
            // ready to play when showRewardAd runs.
            @Override
            public void onRewardVideoCached() {
                // Logs isReady() at the moment of caching, to record whether the SDK considers the
                // ad playable.
                Log.d(tag, "onRewardVideoCached....缓存成功"+mRewardAd.isReady());
                mRewardAd.setRewardAdListener(new GMRewardedAdListener() {

                    // Clicks send onProgress(2) to the listener and an AD_CLICK record under the
                    // VIDEO label, the same label used for full-screen video.
                    @Override
                    public void onRewardClick() {
                        Log.d(tag, "onRewardClick");
                        if(listener!=null){
                            listener.onProgress(2);
                        }
                        // 上报参数
                        String aecpm = mRewardAd.getShowEcpm() != null ? mRewardAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"VIDEO","AD_CLICK",aecpm,"");

                    }

                    // Reward verification is passed on as onShow. onVideoComplete below also calls
                    // onShow, so one video can produce two onShow calls.
                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        Log.d(tag, "onRewardVerify");
                        if(listener!=null){
                            listener.onShow();
                        }

                    }

                    @Override
                    public void onRewardedAdShow() {
                        // The caller's onSuccess fires on show, followed by an AD_SHOW record with
                        // the shown pre-ecpm or "".
                        Log.d(tag, "onRewardedAdShow");
                        if(listener!=null){
                            listener.onSuccess();
                        }
                        // 上报参数
                        String aecpm = mRewardAd.getShowEcpm() != null ? mRewardAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"VIDEO","AD_SHOW",aecpm,"");




                    }

                    // The listener is given the third-party SDK error code and message, not
                    // adError.code and message. When adError is null they become 0 and "".
                    @Override
                    public void onRewardedAdShowFail(AdError adError) {
                        int code=0;
                        String message="";
                        if(adError!=null){
                            code=adError.thirdSdkErrorCode;
                            message=adError.thirdSdkErrorMessage;
                        }
                        Log.d(tag, "onRewardedAdShowFail, errCode: " + code + ", errMsg: " + message);
                        if(listener!=null){
                            listener.onError(code, message);
                        }
                        // The tracking record uses adError.message instead of the third-party
                        // message given to the listener, and "" when adError is null.
                        buildTrackRequest(adId,"VIDEO","AD_ERROR","",adError != null ? adError.message : "");

                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Closing is forwarded as onADClosed; no record is sent.
                        Log.d(tag, "onRewardedAdClosed");
                        if(listener!=null){
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Video completion is forwarded as onShow, the same callback as reward
                        // verification.
                        Log.d(tag, "onVideoComplete");
                        if(listener!=null){
                            listener.onShow();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(tag, "onVideoError");
                        if(listener!=null){
                            // A playback error is reported with the fixed code -9999 and is not
                            // tracked.
                            listener.onError(-9999,"激励onVideoError");
                        }

                    }

                    // A skipped video is forwarded as onComplete. For this format, onComplete
                    // means skipped, not finished.
                    @Override
                    public void onSkippedVideo() {
                        if(listener!=null){
                            listener.onComplete();
                        }
                    }
                });

                //step6:在获取到广告后展示
                mRewardAd.showRewardAd(activity);
            }

            // Logging only. The listener is attached and the ad is shown in onRewardVideoCached,
            // not here.
            @Override
            public void onRewardVideoAdLoad() {

                List<GMAdEcpmInfo> multiBiddingEcpm = mRewardAd.getMultiBiddingEcpm();
                if (multiBiddingEcpm != null) {
                    for (GMAdEcpmInfo info : multiBiddingEcpm) {
                        Log.e(tag, "***多阶+client相关信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                "  ReqBiddingType:" + info.getReqBiddingType() +
                                "  PreEcpm:" + info.getPreEcpm() +
                                "  LevelTag:" + info.getLevelTag() +
                                "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                GMAdEcpmInfo bestEcpm = mRewardAd.getBestEcpm();
                if (bestEcpm != null) {
                    Log.e(tag, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId() +
                            "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId() +
                            "  ReqBiddingType:" + bestEcpm.getReqBiddingType() +
                            "  PreEcpm:" + bestEcpm.getPreEcpm() +
                            "  LevelTag:" + bestEcpm.getLevelTag() +
                            "  ErrorMsg:" + bestEcpm.getErrorMsg());
                }

                List<GMAdEcpmInfo> cacheList = mRewardAd.getCacheList();
                if (cacheList != null) {
                    for (GMAdEcpmInfo info : cacheList) {
                        Log.e(tag, "***缓存池的全部信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                "  ReqBiddingType:" + info.getReqBiddingType() +
                                "  PreEcpm:" + info.getPreEcpm() +
                                "  LevelTag:" + info.getLevelTag() +
                                "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                // Logs isReady() at load time, which can be compared with the value logged when
                // the ad is cached.
                Log.e(tag, "load RewardVideo ad success !"+mRewardAd.isReady());
                Log.d(tag, "reward ad loadinfos: " + mRewardAd.getAdLoadInfoList());


            }

            // Load failure: the listener gets the SDK code and message, the details are logged,
            // and AD_ERROR is sent with an empty ecpm. adError is not null-checked here.
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if(listener!=null){
                    listener.onError(adError.code, adError.message);
                }

                Log.e(tag, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                Log.d(tag, "reward ad loadinfos: " + mRewardAd.getAdLoadInfoList());

                // 上报参数
                buildTrackRequest(adId,"VIDEO","AD_ERROR","",adError.message);


            }
        });
    }

    /**
     * 显示开屏广告
     * @param adId
     * @param container
     * @param listener
     */
    public void showSplash(@NonNull  String adId, ViewGroup container, AdCallbacks.MinimalAdListener listener){
      // Direct splash: loads with preload false, so the ad is sized from the container and shown
      // into it as soon as it loads.
      loadSplashAd(adId,container,false,listener);
    }


    /**
     * 请求开屏广告，预加载时缓存，否则渲染到容器
     * @param adId
     * @param container
     * @param preload
     * @param listener
     */
    public void loadSplashAd(@NonNull String adId,ViewGroup container,boolean preload,AdCallbacks.MinimalAdListener listener){

        // In the preload branch the size comes from the screen; in the direct branch it comes from
        // the container.
        int adWidth=0;
        int adHeight=0;
        // Timeout given to the splash slot: 5000 for a direct show, raised to 12000 for a preload,
        // where no screen is waiting on it.
        int timeOut=5000;
        if(preload){
            LogUtils.info(" preLoadAd -- adId "+adId);
            timeOut=12000;
            // The selector values 1 and 2 passed to DeviceUtils.getScreenSize are the ones this
            // code stores as width and height.
            adWidth= DeviceUtils.getScreenSize(activity, 1);
            adHeight= DeviceUtils.getScreenSize(activity, 2);
        }else{
            LogUtils.info(" GM splash adId "+adId);
            // A direct splash needs a non-null container. The container is also kept for
            // destroy(). If the view has not been laid out yet, getWidth() and getHeight() return
            // 0 and the slot is requested at 0x0.
            this.container=container;
            adWidth=container.getWidth();
            adHeight=container.getHeight();
        }
        // The ad object is created before the slot. The load call at the end of this method passes
        // the slot built there, null as its second argument, and this load callback, with splash
        // preload enabled in both branches.
        GMSplashAd gmSplashAd = new GMSplashAd(activity, adId);
        // A holder is made only for a preload. In the direct path holder stays null, so every
        // holder.callback forwarding below is skipped.
        final SplashAdHolder holder=preload?new SplashAdHolder():null;
        if(preload){
            // The public splashHolder field is overwritten by each preload. It is set before the
            // load result is known, so it can refer to an ad that later fails.
            splashHolder=holder;
            splashHolder.splashAd=gmSplashAd;
        }
        //2.1、设置开屏广告加载回调
        GMSplashAdLoadCallback loadCallback=new GMSplashAdLoadCallback() {
            /**
             * 开屏广告素材加载成功的回调
             */
            @Override
            public void onSplashAdLoadSuccess() {
                LogUtils.info(" GM 开屏--LoadSuccess ");

                // A preload is handed to SplashAdCache on success and not shown here; a direct
                // load is shown into the container right away.
                if(preload){
                    SplashAdCache.getInstance().cacheGm(holder);
                }else {
                    gmSplashAd.showAd(container);
                }
                // The same splash listener serves both branches. It reaches both the caller's
                // listener and, for a preload, the holder's callback.
                gmSplashAd.setAdSplashListener(new GMSplashAdListener() {
                    @Override
                    public void onAdClicked() {
                        // A click goes to the load-time listener, then to AD_CLICK tracking, then
                        // to the holder's callback if one has been set.
                        if (listener != null) {
                            listener.onProgress(2);
                        }
                        // 上报参数
                        String aecpm = gmSplashAd.getShowEcpm() != null ? gmSplashAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"SPLASH","AD_CLICK",aecpm,"");
                        // holder.callback is read when the event fires, not when the ad loads, so
                        // a callback set after the holder was cached still receives later events.
                        if(holder!=null){
                            AdCallbacks.MinimalAdListener cb=holder.callback;
                            if(cb!=null){
                                cb.onProgress(2);
                            }
                        }

                    }

                    @Override
                    public void onAdShow() {

                        // Both the load-time listener and the holder's callback get onSuccess,
                        // then AD_SHOW is tracked with the shown pre-ecpm.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        if(holder!=null){
                            AdEventListener cb=holder.callback;
                            if(cb!=null)
                            cb.onSuccess();
                        }
                        // 上报参数
                        String aecpm = gmSplashAd.getShowEcpm() != null ? gmSplashAd.getShowEcpm().getPreEcpm() : "";
                        // Logs the pre-ecpm sent with the show record, or "" when getShowEcpm() is
                        // null.
                        Log.e(tag, "gm开屏展示 preEcpm："+aecpm);
                        buildTrackRequest(adId,"SPLASH","AD_SHOW",aecpm,"");



                    }

                    @Override
                    public void onAdShowFail(@NonNull AdError adError) {
                        // Show failures reach only the load-time listener and the tracking
                        // endpoint. The holder's callback is not told.
                        Log.e(tag,"gm开屏adError "+adError.message);
                        if (listener != null) {
                            listener.onError(adError.code, adError.message);
                        }
                        buildTrackRequest(adId,"SPLASH","AD_ERROR","",adError.message);

                    }

                    // Skip and dismiss are handled the same way: both send onADClosed to the
                    // listener and, for a preload, to the holder's callback.
                    @Override
                    public void onAdSkip() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                        if(holder!=null){
                            AdEventListener cb=holder.callback;
                            if(cb!=null){
                                cb.onADClosed();
                            }
                        }

                    }

                    @Override
                    public void onAdDismiss() {
                        // A dismiss after a skip would call onADClosed again if the SDK raised
                        // both events, because nothing here remembers an earlier close.
                        if (listener != null) {
                            listener.onADClosed();
                        }
                        if(holder!=null){
                            AdEventListener cb=holder.callback;
                            if(cb!=null){
                                cb.onADClosed();
                            }
                        }

                    }
                });

            }

            /**
             * 广告素材加载到期超时的回调
             */
            @Override
            public void onAdLoadTimeout() {
                // A timeout is not tracked. The listener gets the same -10000 error as the TT
                // splash timeout, so a waiting caller can go on or fall back to another platform.
                Log.e(tag,"gm开屏超时 ");
                // Only the load-time listener is told of the timeout; the holder's callback gets
                // nothing.
                if (listener != null) {
                    listener.onError(-10000, "开屏广告加载超时");
                }

            }

            /**
             * 广告加载失败的回调
             * @param adError the ad error of fail
             */
            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                // On load failure the listener gets onError and AD_ERROR is tracked. A preloaded
                // holder is not cached, but splashHolder still refers to it.
                LogUtils.info("GM开屏 adError "+adError.message);
                if (listener != null) {
                    listener.onError(adError.code, adError.message);
                }
                buildTrackRequest(adId,"SPLASH","AD_ERROR","",adError.message);
            }
        };

        // 开始加载开屏广告
        gmSplashAd.loadAd(new GMAdSlotSplash.Builder()
                        .setImageAdSize(adWidth, adHeight)
                        .setSplashPreLoad(true)
                        .setMuted(false)
                        .setVolume(0f)
                        .setTimeOut(timeOut)
                        .setSplashButtonType(1)
                        .setDownloadType(1)
                        .build(),
                null, loadCallback);




    }

    /**
     * Public banner entry. It waits for the mediation config when needed, as the banner load
     * requires.
     */
    public void loadBanner(ViewGroup container, String adId, int adWidth, int adHeight, AdCallbacks.SimpleAdListener listener) {
        loadBannerWhenReady(container, adId, adWidth, adHeight, listener);

    }


    /**
     *
     * banner 广告加载  必须先加载完config 配置  即 GMMediationAdSdk.configLoadSuccess() 为 true
     *
     */
    public void loadBannerAd( ViewGroup container, String adId, int adWidth, int adHeight, AdCallbacks.SimpleAdListener listener) {
        // The container is stored in the shared field, and both load callbacks below read that
        // field rather than this argument.
        this.container = container;
        // The banner slot allows a close button and uses the given size as the image size. The
        // value passed to setBannerSize is used as it stands.
        GMAdSlotBanner gmAdSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(adWidth,adHeight)
                .setAllowShowCloseBtn(true)
                .build();
        GMBannerAd bannerAd = new GMBannerAd(this.activity, adId);
        // Asynchronous load. On success the banner view is added to the stored container and the
        // listener gets onSuccess.
        bannerAd.loadAd(gmAdSlotBanner, new GMBannerAdLoadCallback() {


            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(tag, "load banner ad error : " + adError.code + ", " + adError.message);
                // On failure the stored container is emptied, so no earlier ad is left in it, and
                // then the error is logged, passed to the listener and tracked.
                if (AdManagerGM.this.container != null) {
                    AdManagerGM.this.container.removeAllViews();
                }
                // Prints the load-info list for the failed banner before the listener is told.
                Log.d(tag, "banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());

                if (listener != null) {
                    listener.onError(adError.code, adError.message);
                }
                // A load failure is tracked as BANNER / AD_ERROR with an empty ecpm.
                buildTrackRequest(adId,"BANNER","AD_ERROR","",adError.message);

            }

            @Override
            public void onAdLoaded() {
                // With no stored container the loaded banner is dropped, and the listener gets
                // neither success nor error.
                if (AdManagerGM.this.container != null) {
                    AdManagerGM.this.container.removeAllViews();

                    // If getBannerView() returns null, nothing is added and no listener callback
                    // or interaction listener follows.
                    View bannerView = bannerAd.getBannerView();
                    if (bannerView != null) {
                        // The container is emptied first and then given only this banner view,
                        // with no explicit layout params.
                        AdManagerGM.this.container.addView(bannerView);

                        if (listener != null) {
                            // onSuccess is sent once here on load and again from onAdShow below,
                            // so the caller can see it twice for one banner.
                            listener.onSuccess();
                        }
                        // The interaction listener is attached only after the view has been added,
                        // so all show, click and close events come after the banner is in the
                        // container.
                        bannerAd.setAdBannerListener(new GMBannerAdListener() {
                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdClosed() {
                                // Closing notifies the listener but does not remove the banner
                                // view; the caller or destroy() must clear the container.
                                if (listener != null) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onAdShow() {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                                // 上报参数
                                String aecpm = bannerAd.getShowEcpm() != null ? bannerAd.getShowEcpm().getPreEcpm() : "";
                                // Each show reports AD_SHOW with the shown pre-ecpm, or "" when
                                // getShowEcpm() is null.
                                buildTrackRequest(adId,"BANNER","AD_SHOW",aecpm,"");

                            }

                            @Override
                            public void onAdShowFail(@NonNull AdError adError) {
                                if (listener != null) {
                                    listener.onError(adError.code, adError.message);
                                }
                                // A show failure is tracked with an empty ecpm and the SDK
                                // message, after the listener's onError.
                                buildTrackRequest(adId,"BANNER","AD_ERROR","",adError.message);

                            }

                            @Override
                            public void onAdClicked() {
                                if (listener != null) {
                                    listener.onProgress(2);
                                }
                                // 上报参数
                                String aecpm = bannerAd.getShowEcpm() != null ? bannerAd.getShowEcpm().getPreEcpm() : "";
                                // Clicks send onProgress(2) and an AD_CLICK record carrying the
                                // shown pre-ecpm.
                                buildTrackRequest(adId,"BANNER","AD_CLICK",aecpm,"");

                            }
                        });

                    }
                }


            }
        });



    }


    /**
     * Public full-screen video entry. It applies the ready-or-wait gate, then loads the video and
     * shows it once it is cached.
     */
    public void loadFullVideo(String adId, AdCallbacks.RewardAdListener listener) {
        loadFullVideoWhenReady(adId, listener);

    }


    /**
     * 全屏广告 用激励的方式上报参数
     */
    public void loadFullVideoAd(String adId, AdCallbacks.RewardAdListener listener) {
        // Built with this.activity, the same Activity used for every other format.
        GMFullVideoAd fullVideoAd = new GMFullVideoAd(this.activity, adId);
        // The full-video slot sets orientation and user id, plus the per-network option builders;
        // no volume or mute setting is given.
        fullVideoAd.loadAd(new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID("id")//用户id
                .setOrientation(1)//期望视频的播放方向
                .build(), new GMFullVideoAdLoadCallback() {
            // Logging only; showing waits for onFullVideoCached.
            @Override
            public void onFullVideoAdLoad() {


                List<GMAdEcpmInfo> multiBiddingEcpm = fullVideoAd.getMultiBiddingEcpm();
                if (multiBiddingEcpm != null) {
                    for (GMAdEcpmInfo info : multiBiddingEcpm) {
                        Log.e(tag, "***多阶+client相关信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                "  ReqBiddingType:" + info.getReqBiddingType() +
                                "  PreEcpm:" + info.getPreEcpm() +
                                "  LevelTag:" + info.getLevelTag() +
                                "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                GMAdEcpmInfo bestEcpm = fullVideoAd.getBestEcpm();
                if (bestEcpm != null) {
                    Log.e(tag, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId() +
                            "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId() +
                            "  ReqBiddingType:" + bestEcpm.getReqBiddingType() +
                            "  PreEcpm:" + bestEcpm.getPreEcpm() +
                            "  LevelTag:" + bestEcpm.getLevelTag() +
                            "  ErrorMsg:" + bestEcpm.getErrorMsg());
                }

                List<GMAdEcpmInfo> cacheList = fullVideoAd.getCacheList();
                if (cacheList != null) {
                    for (GMAdEcpmInfo info : cacheList) {
                        Log.e(tag, "***缓存池的全部信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                "  ReqBiddingType:" + info.getReqBiddingType() +
                                "  PreEcpm:" + info.getPreEcpm() +
                                "  LevelTag:" + info.getLevelTag() +
                                "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                Log.d(tag, "onFullVideoAdLoad....加载成功！");
                // fullVideoAd is a captured local, so this check only guards the logging of load
                // infos.
                if (fullVideoAd != null) {
                    Log.d(tag, "ad load infos: " + fullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // The error code and message are joined without a separator in this log line.
                Log.e(tag, "onFullVideoLoadFail....全屏加载失败！" + adError.code + adError.message);
                Log.e(tag, "ad load infos: " + fullVideoAd.getAdLoadInfoList());

                // Load failure: the listener gets onError and AD_ERROR is tracked under VIDEO, the
                // label shared with rewarded video.
                if (listener != null) {
                    listener.onError(adError.code, adError.message);
                }
                buildTrackRequest(adId,"VIDEO","AD_ERROR","",adError.message);

            }

            @Override
            public void onFullVideoCached() {
                // The listener is attached and the ad shown only after caching. A load event
                // without a later cache event shows nothing and reports nothing to the caller.
                Log.d(tag, "onFullVideoCached....缓存成功！");
                fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                    @Override
                    public void onFullVideoAdShow() {
                        Log.d(tag, "onFullVideoAdShow");
                        if (listener != null) {
                            // The caller's onSuccess comes first, then the AD_SHOW record with the
                            // shown pre-ecpm or "".
                            listener.onSuccess();
                        }
                        // 上报参数
                        String aecpm = fullVideoAd.getShowEcpm() != null ? fullVideoAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"VIDEO","AD_SHOW",aecpm,"");

                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {
                        Log.d(tag, "onFullVideoAdShowFail");
                        if (listener != null) {
                            // A show failure reaches the listener with the SDK code and message
                            // and is tracked with an empty ecpm.
                            listener.onError(adError.code, adError.message);
                        }
                        buildTrackRequest(adId,"VIDEO","AD_ERROR","",adError.message);

                    }

                    @Override
                    public void onFullVideoAdClick() {
                        Log.d(tag, "onFullVideoAdClick");
                        if (listener != null) {
                            // Clicks are reported as onProgress(2) plus an AD_CLICK record under
                            // VIDEO.
                            listener.onProgress(2);
                        }
                        // 上报参数
                        String aecpm = fullVideoAd.getShowEcpm() != null ? fullVideoAd.getShowEcpm().getPreEcpm() : "";
                        buildTrackRequest(adId,"VIDEO","AD_CLICK",aecpm,"");

                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        if (listener != null) {
                            // Closing is forwarded as onADClosed without tracking.
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(tag, "onVideoComplete");
                        if (listener != null) {
                            // Completion maps to onShow, as it does for rewarded video.
                            listener.onShow();
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(tag, "onSkippedVideo");
                        if (listener != null) {
                            // A skip maps to onComplete, the same mapping as rewarded video.
                            listener.onComplete();
                        }

                    }

                    @Override
                    public void onVideoError() {
                        Log.d(tag, "onVideoError");
                        if (listener != null) {
                            // A playback error is reported with the fixed code -9999 and is not
                            // tracked.
                            listener.onError(-9999, "全屏播放出错");
                        }


                    }

                    // Reward verification is ignored for full-screen video.
                    @Override
                    public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    }
                });
                //step6:在获取到广告后展示
                fullVideoAd.showFullAd(activity);
            }
        });
    }

    /**
     * Empties only the container most recently set by a load and unregisters the pending config
     * callbacks. A config that arrives later then does not start a load for this instance.
     */
    @Override
    public void destroy() {
        // Only the container held in the field is emptied. Ad objects and splashHolder are left
        // untouched.
        if(container!=null){
            container.removeAllViews();
        }
        // The newest callback is unregistered first. The loop then skips that same instance, so
        // each listed callback is unregistered once in this pass.
        if(configCallback!=null){
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
        }
        for(GMSettingConfigCallback cb:configCallbacks){
            if(cb!=configCallback){
                GMMediationAdSdk.unregisterConfigCallback(cb);
            }
        }
        // Emptying the list means callbacks registered after this call are tracked on their own,
        // starting from an empty list.
        configCallbacks.clear();

    }
    /**
     * 预加载开屏广告
     *
     * @param listener
     */
    public void preloadSplash(@NonNull String adId, AdCallbacks.MinimalAdListener listener) {
        // A preload passes a null container, so the size comes from the screen, the container
        // field is left alone, and a successful load goes to SplashAdCache instead of the screen.
        loadSplashAd(adId,null,true,listener);

    }


}
