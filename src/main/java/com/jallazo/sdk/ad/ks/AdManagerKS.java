/*
 * Loads and shows ads from KsAdSDK for one Activity: splash, reward video, interstitial and feed.
 * Each load method parses the slot id into a long, builds a KsScene, requests through
 * KsAdSDK.getLoadManager(), and then forwards the asynchronous SDK callbacks to the caller's
 * AdCallbacks listener. Show, click and error events are reported through trackEvent, which builds
 * an AdTrackRequest tagged with platform "ks" and hands it to AdApiClient. The container field
 * keeps the last ViewGroup given to a splash, feed or banner call, and destroy clears that
 * container's child views. Splash ads are either stored in SplashAdCache for later display or
 * rendered straight into a given container.
 */
package com.jallazo.sdk.ad.ks;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.jallazo.sdk.ad.AdCallbacks;
import com.jallazo.sdk.ad.Destroyable;
import com.jallazo.sdk.ad.manager.SplashAdCache;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.net.AdApiClient;
import com.jallazo.sdk.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class AdManagerKS implements LifecycleObserver, Destroyable {
    private final Activity activity;
    /**
     * Log tag for android.util.Log calls. The simple class name is "AdManagerKS".
     */
    private final String tag = AdManagerKS.class.getSimpleName();
    /**
     * Overwritten by loadSplash, loadFeedAd and setBannerContainer. A cached splash load sets it
     * to null, so destroy then has nothing to clear.
     */
    private ViewGroup container;

    public AdManagerKS(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static, so the static SplashAdListener can report events without an AdManagerKS instance.
     */
    public static void trackEvent(String codeId, String formName, String status, String adecpm, String errMsg) {
        sendTrack(codeId, formName, status, adecpm, errMsg);
    }

    /**
     * Field mapping: formName (for example "VIDEO") goes into slotid, status (for example
     * "AD_SHOW") goes into adtype, and codeId goes into platslotid. adecpm and errMsg are sent as
     * strings, and an empty string means not applicable.
     */
    private static void sendTrack(String codeId, String formName, String status, String adecpm, String errMsg) {
        AdTrackRequest trackRequest = new AdTrackRequest();
        trackRequest.setPlatform("ks");
        trackRequest.setPlatslotid(codeId);
        trackRequest.setSlotid(formName);
        trackRequest.setAdecpm(adecpm);
        trackRequest.setAdtype(status);
        trackRequest.setErrorMsg(errMsg);

        sendTrackRequest(trackRequest);
    }

    private static void sendTrackRequest(AdTrackRequest trackRequest) {
        AdApiClient.getInstance().reportTrack(trackRequest);
    }


    /**
     * Loads a splash ad without a container and stores it in SplashAdCache with the listener, so
     * it can be shown later.
     */
    public void loadSplashAd(@NonNull String adid, AdCallbacks.MinimalAdListener listener) {
        loadSplash(adid, null, true, listener);
    }

    /**
     * Loads a splash ad and adds its view to adContainer as soon as it arrives. adContainer is
     * also remembered for destroy.
     */
    public void loadSplashWithContainer(@NonNull String adid, ViewGroup adContainer, AdCallbacks.MinimalAdListener listener) {
        loadSplash(adid, adContainer, false, listener);
    }

    /**
     * Forwards splash interaction events to the caller's listener and reports shows, clicks and
     * errors. Being a static nested class, it holds no reference to an AdManagerKS.
     */
    public static class SplashAdListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
        private String codeId;
        private AdCallbacks.MinimalAdListener callback;
        private KsSplashScreenAd splashAd;

        public SplashAdListener(String codeId, KsSplashScreenAd splashAd, AdCallbacks.MinimalAdListener listener) {
            this.codeId = codeId;
            this.splashAd = splashAd;
            this.callback = listener;
        }

        /**
         * The download-tips dialog callbacks are ignored.
         */
        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }

        @Override
        public void onDownloadTipsDialogCancel() {

        }

        @Override
        public void onAdClicked() {
            // A click is reported as onProgress(5), the same code that the reward, interstitial
            // and feed handlers use.
            if (callback != null) {
                callback.onProgress(5);
            }
            // The eCPM is read from the ad at click time and turned into a string by
            // concatenation. For example, 120 becomes "120".
            trackEvent(codeId, "SPLASH", "AD_CLICK", splashAd.getECPM()+"", "");
        }

        @Override
        public void onAdShowStart() {
            // The start of display counts as success for the listener.
            if (callback != null) {
                callback.onSuccess();
            }
            trackEvent(codeId, "SPLASH", "AD_SHOW", splashAd.getECPM()+"", "");
        }

        /**
         * A normal end and a skip both map to onADClosed, so the listener cannot tell them apart.
         */
        @Override
        public void onAdShowEnd() {
            if (callback != null) {
                callback.onADClosed();
            }
        }

        /**
         * Errors are tracked with an empty eCPM, and the SDK's extra text is used as the error
         * message.
         */
        @Override
        public void onAdShowError(int code, String extra) {
            if (callback != null) {
                callback.onError(code, extra);
            }
            LogUtils.i("开屏失败：" + code + extra);
            trackEvent(codeId, "SPLASH", "AD_ERROR", "", extra);
        }

        @Override
        public void onSkippedAd() {
            if (callback != null) {
                callback.onADClosed();
            }
        }
    }

    /**
     * Long.parseLong throws NumberFormatException for a non-numeric adid before any request is
     * made, and the listener is not called in that case. For example, "7001" becomes scene id
     * 7001L. The SDK answers asynchronously through the anonymous listener below.
     */
    private void loadSplash(@NonNull String adid, ViewGroup adContainer, boolean cacheAd, AdCallbacks.MinimalAdListener listener) {
        container = adContainer;
        LogUtils.i("  KS load splash adid ：" + adid);
        KsScene scene = new KsScene.Builder(Long.parseLong(adid)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // For splash, load errors reach only the listener and the log. No track event is
                // sent here, unlike the other formats.
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
                LogUtils.i(" ks load 开屏失败：" + errorCode + errorMsg);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                LogUtils.i(" ks splashLoad success");
                // With cacheAd set, the ad is only stored in the cache, and its view and
                // SplashAdListener are created by whoever shows it later. Otherwise the view is
                // built now and added to adContainer.
                if (cacheAd) {
                    SplashAdCache.getInstance().cacheKs(new KsSplashHolder(adid, ksSplashScreenAd, listener));
                } else {
                    View view = ksSplashScreenAd.getView(activity, new SplashAdListener(adid, ksSplashScreenAd, listener));
                    adContainer.addView(view);
                }

            }
        });
    }


    /**
     * Requests a portrait reward video (screenOrientation 1) and shows it as soon as it loads.
     * There is no separate show step.
     */
    public void loadRewardVideoAd2(String adid, AdCallbacks.RewardAdListener listener) {
        KsScene scene = new KsScene.Builder(Long.parseLong(adid))
                .setBackUrl("ksad://returnback")
                .screenOrientation(1)
                .build();

        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Load errors go to the listener and the log, and are tracked with the SDK
                // message.
                if (listener != null) {
                    listener.onError(code, msg);
                }
                Log.e(tag, "激励视频Callback --> onError: " + code + ", " + msg);
                trackEvent(adid, "VIDEO", "AD_ERROR", "", msg);
            }


            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // Only the first ad is used. An empty or null list is tracked as an error and
                // reported to the listener.
                if (list != null && !list.isEmpty()) {
                    KsRewardVideoAd ad = list.get(0);
                    // Listeners are attached before showRewardVideoAd, so that start, reward and
                    // close events raised during playback reach the caller. The eCPM is captured
                    // once, here at load time.
                    setRewardListeners(adid, ad.getECPM(), listener, ad);
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
                    ad.showRewardVideoAd(activity, videoPlayConfig);
                } else {
                    if (listener != null) {
                        listener.onError(-1, "广告位为空");
                    }
                    trackEvent(adid, "VIDEO", "AD_ERROR", "", "广告位为空");
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }

    /**
     * Wires reward-video events to the listener and tracking. The adecpm value captured at load
     * time is used both for tracking and as the reward amount. The inner-ad listener is set but
     * does nothing.
     */
    private void setRewardListeners(String codeId, int adecpm, AdCallbacks.RewardAdListener listener, @NonNull KsRewardVideoAd rewardVideoAd) {
        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {

            }

            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {

            }
        });
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // A click is reported as onProgress(5) and tracked with the captured eCPM.
                if (listener != null) {
                    listener.onProgress(5);
                }
                trackEvent(codeId, "VIDEO", "AD_CLICK", adecpm + "", "");
            }

            // Page dismiss, play end and skip-to-end each call onADClosed. A listener therefore
            // gets one onADClosed for each of these SDK callbacks that fires.
            @Override
            public void onPageDismiss() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onVideoPlayError(int resultCode, int extraCode) {
                // The listener receives resultCode as the code and extraCode as the message text.
                // For example, (3, 7) becomes onError(3, "7"), and "7" is also the tracked error
                // message.
                if (listener != null) {
                    listener.onError(resultCode, "" + extraCode);
                }
                trackEvent(codeId, "VIDEO", "AD_ERROR", "", "" + extraCode);
            }

            @Override
            public void onVideoPlayEnd() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            // The start of playback counts as success and is tracked as a show.
            @Override
            public void onVideoPlayStart() {
                if (listener != null) {
                    listener.onSuccess();
                }
                trackEvent(codeId, "VIDEO", "AD_SHOW", adecpm + "", "");
            }

            @Override
            public void onVideoSkipToEnd(long played) {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onRewardVerify() {
                // The listener gets onShow first and then onReward with the eCPM as the reward
                // amount. For example, an eCPM of 150 gives onReward(150).
                if (listener != null) {
                    listener.onShow();
                    listener.onReward(adecpm);
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {

            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {

            }
        });
    }

    /**
     * Requests an interstitial sized by adwidth and adheight, and shows it muted as soon as it
     * loads, using only the first ad in the result.
     */
    public void loadInterstitialAd2(String adid, int adwidth, int adheight, AdCallbacks.AdListenerAdapter listener) {
        KsScene scene = new KsScene.Builder(Long.parseLong(adid))
                .width(adwidth)
                .height(adheight)
                .setBackUrl("ksad://returnback")
                .build();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Load errors go to the listener and the log, and are tracked with the SDK
                // message.
                if (listener != null) {
                    listener.onError(code, msg);
                }
                Log.e(tag, "插屏广告请求失败" + code + msg);

                trackEvent(adid, "INTERSTITIAL", "AD_ERROR", "", msg);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                // An empty result is tracked and reported to the listener as an error.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(-1, "广告位为空");
                    }
                    trackEvent(adid, "INTERSTITIAL", "AD_ERROR", "", "广告位为空");
                    return;
                }
                // Only the first ad is used, and any other ads in the list are ignored.
                KsInterstitialAd ad = list.get(0);

                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(false) // 控制视频播放过程中是否静音
                        .build();

                ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // A click is reported as onProgress(5). The eCPM is read from the ad at
                        // event time for tracking.
                        if (listener != null) {
                            listener.onProgress(5);
                        }
                        trackEvent(adid, "INTERSTITIAL", "AD_CLICK", "" + ad.getECPM(), "");
                    }

                    @Override
                    public void onAdShow() {
                        // Display counts as success and is tracked as a show.
                        Log.d(tag, "onInterstitialShow");
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        trackEvent(adid, "INTERSTITIAL", "AD_SHOW", "" + ad.getECPM(), "");
                    }

                    // Both onAdClosed and onPageDismiss call onADClosed, so the listener may be
                    // told about a close more than once for one ad.
                    @Override
                    public void onAdClosed() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        Log.i(tag, "插屏广告关闭");
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    // The listener receives extraCode as text, and the same text is tracked as the
                    // error message.
                    @Override
                    public void onVideoPlayError(int resultCode, int extraCode) {
                        if (listener != null) {
                            listener.onError(resultCode, extraCode + "");
                        }
                        Log.e(tag, "插屏失败：" + resultCode + "   " + extraCode);
                        trackEvent(adid, "INTERSTITIAL", "AD_ERROR", "", extraCode + "");
                    }

                    // Video start, end and skip are not forwarded for interstitials.
                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onSkippedAd() {

                    }
                });
                // Called after the interaction listener is set, so the show and click callbacks
                // are delivered.
                ad.showInterstitialAd(activity, videoPlayConfig);
            }
        });

    }

    /**
     * Requests a single feed ad, but does not add its view to adcontainer. The view goes to the
     * listener, which decides where to place it. adcontainer is only kept so that destroy can
     * clear it.
     */
    public void loadFeedAd(ViewGroup adcontainer, String adid, int adwidth, int adheight, AdCallbacks.ExtendedAdListener listener) {
        this.container = adcontainer;
        KsScene scene = new KsScene.Builder(Long.parseLong(adid))
                .adNum(1)
                .build();
        scene.setAdNum(1);
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                trackEvent(adid, "NATIVE", "AD_ERROR", "", msg);
                Log.e(tag, "信息流失败：" + code + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {

                // Empty results are tracked and reported to the listener through onError.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(-1, "广告数据为空");
                    }
                    trackEvent(adid, "NATIVE", "AD_ERROR", "", "广告数据为空");
                    return;
                }

                // Only the first ad is used. The muted, non-autostart video config is applied
                // before the view is created.
                KsFeedAd ad = list.get(0);
                ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false) // 控制视频播放过程中是否静音
                        .dataFlowAutoStart(false) // 控制在连接移动网络时，是否继续播放视频
                        .videoAutoPlayType(1) // 控制视频播放类型
                        .build());

                ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // A click is reported as onProgress(5) and tracked with the eCPM read at
                        // event time.
                        if (listener != null) {
                            listener.onProgress(5);
                        }
                        trackEvent(adid, "NATIVE", "AD_CLICK", "" + ad.getECPM(), "");
                    }

                    @Override
                    public void onAdShow() {
                        // The feed view being shown counts as success and is tracked as a show.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        trackEvent(adid, "NATIVE", "AD_SHOW", "" + ad.getECPM(), "");
                    }

                    // The dislike and download-tips callbacks are ignored.
                    @Override
                    public void onDislikeClicked() {

                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                });
                // The view is built after the listener and play config are set, so it carries
                // both.
                View view = ad.getFeedView(activity);


                // The loaded view is handed to the listener when one is set.
                if (listener != null) {
                    // The result wraps the view in AdResult with 1 as its first argument, and 5 is
                    // passed alongside it. Nothing is delivered when there is no listener.
                    listener.onResult(new AdCallbacks.AdResult(1, view), 5);
                }
            }
        });
    }

    public void loadBannerAd(String adid, AdCallbacks.RewardAdListener listener) {

    }

    /**
     * Only records adContainer, so that a later destroy clears it. No ad is requested here.
     */
    public void setBannerContainer(ViewGroup adContainer, String adid, int adwidth, int adheight, AdCallbacks.SimpleAdListener listener) {
        this.container = adContainer;
    }

    public void loadInterstitialPlaceholder(String adid, int adwidth, int adheight, AdCallbacks.AdListenerAdapter listener) {
    }

    /**
     * Removes the child views of the last recorded container, and does nothing when that container
     * is null. It does not release the SDK ad objects or their listeners.
     */
    @Override
    public void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
    }

}
