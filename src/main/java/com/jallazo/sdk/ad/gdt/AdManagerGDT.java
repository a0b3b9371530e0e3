/*
 * Wraps the ad SDK's splash, banner, interstitial, full-screen interstitial, native express and
 * rewarded video formats for one Activity: each load method builds the SDK object for a slot id
 * and maps its callbacks onto the caller's listener. Splash, full-screen interstitial, native and
 * rewarded video events go through forwardAdEvent to reportAdEvent, which fills an AdTrackRequest
 * and passes it to AdApiClient. The current SDK object of each format sits in a field, so a new
 * load replaces it and destroy can reach it later. Splash ads are either shown at once in a
 * container or, in cache mode, stored in a SplashHolder and handed to SplashAdCache once loaded.
 */
package com.jallazo.sdk.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jallazo.sdk.ad.AdCallbacks;
import com.jallazo.sdk.ad.Destroyable;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.net.AdApiClient;
import com.jallazo.sdk.ad.manager.SplashAdCache;
import com.jallazo.sdk.utils.AdUtils;
import com.jallazo.sdk.utils.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/**
 * Being a LifecycleObserver lets the annotated destroy run on the host's ON_DESTROY; Destroyable
 * also lets callers invoke it directly.
 */
public class AdManagerGDT implements LifecycleObserver, Destroyable {
    private static final String SKIP_FORMAT = "跳过 %d";

    /**
     * Context for every SDK ad object and the activity that interstitials and rewarded video are
     * shown on.
     */
    private Activity activity;

    /**
     * Latest splash ad; the callbacks read it back through getSplashAd at callback time to get its
     * ECPM.
     */
    private SplashAD splashAd = null;
    /**
     * Only set in cache mode, just before the fetch, so that onADLoaded can store the loaded ad in
     * it.
     */
    private SplashHolder splashHolder = null;
    private RewardVideoAD rewardVideoAd = null;
    private UnifiedInterstitialAD interstitialAd;
    private UnifiedInterstitialAD fullScreenAd;
    private UnifiedBannerView bannerView;
    /**
     * Shared by showBanner and loadNativeExpress, so destroy empties whichever container was set
     * last.
     */
    private ViewGroup bannerContainer;

    /**
     * Lifecycle registration only happens for a ComponentActivity; with a plain Activity, destroy
     * has to be called by hand.
     */
    public AdManagerGDT(Activity activity) {
        this.activity = activity;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }

    }

    /**
     * Maps arguments onto the request: posid becomes platslotid, adType (the format, e.g.
     * "SPLASH") becomes slotid, and adtype (the event, e.g. "AD_SHOW") becomes adtype; callers
     * pass "" for ecpm on errors and "" for error on show or click.
     */
    private void reportAdEvent(String posid, String adType, String adtype, String ecpm, String error) {
        AdTrackRequest adTrackRequest = new AdTrackRequest();
        // Platform is fixed for every event this class reports.
        adTrackRequest.setPlatform("gdt-bidding");
        adTrackRequest.setPlatslotid(posid);
        adTrackRequest.setSlotid(adType);
        adTrackRequest.setAdecpm(ecpm);
        adTrackRequest.setAdtype(adtype);
        adTrackRequest.setErrorMsg(error);
        sendTrackRequest(adTrackRequest);
    }

    /**
     * All tracking goes through the AdApiClient singleton; nothing is queued here.
     */
    private void sendTrackRequest(AdTrackRequest request) {
        AdApiClient.getInstance().reportTrack(request);
    }

    /**
     * The cacheOnly flag picks the path: true creates a fresh SplashHolder and only fetches, false
     * fetches and shows in container. Listener mapping: present gives onSuccess, click gives
     * onProgress(1), dismiss gives onADClosed, no ad gives onError.
     */
    private void loadSplash(@NonNull final String posId, ViewGroup container, final boolean cacheOnly, final AdCallbacks.MinimalAdListener listener) {
        LogUtils.i(" GDT load splash id: " + posId);
        splashAd = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (listener != null) {
                    listener.onADClosed();
                }
                // Also notifies the callback stored in the holder, which the code that later shows
                // a cached splash sets through SplashHolder.setCallback.
                if (getSplashHolder(AdManagerGDT.this) != null && getSplashHolder(AdManagerGDT.this).callback != null) {
                    getSplashHolder(AdManagerGDT.this).callback.onADClosed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
                LogUtils.i(" GDT load splash onNoAD: " + error.getErrorMsg() + " errorCode: " + error.getErrorCode());

                // Errors are tracked with an empty ECPM string, since no ad was served.
                forwardAdEvent(AdManagerGDT.this, posId, "SPLASH", "AD_ERROR", "", error.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                if (listener != null) {
                    listener.onSuccess();
                }
                // ECPM is turned into a String by concatenation with "", e.g. 120 becomes "120".
                forwardAdEvent(AdManagerGDT.this, posId, "SPLASH", "AD_SHOW", getSplashAd(AdManagerGDT.this).getECPM() + "", "");

            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onProgress(1);
                }
                forwardAdEvent(AdManagerGDT.this, posId, "SPLASH", "AD_CLICK", getSplashAd(AdManagerGDT.this).getECPM() + "", "");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.i(" GDT load splash onADLoaded");
                // In cache mode the holder was created before the fetch, so it is non-null here
                // and receives the loaded ad before going to the cache.
                if (cacheOnly) {
                    getSplashHolder(AdManagerGDT.this).splashAd = getSplashAd(AdManagerGDT.this);
                    SplashAdCache.getInstance().cacheGdt(getSplashHolder(AdManagerGDT.this));
                }
                if (getSplashAd(AdManagerGDT.this) != null) {
                    getSplashAd(AdManagerGDT.this).setDownloadConfirmListener(new DownloadConfirmDialog());
                }
            }
        }, 5000);

        // The holder must exist before fetching because onADLoaded writes into it; the show path
        // leaves any earlier holder as it is.
        if (cacheOnly) {
            splashHolder = new SplashHolder();
            splashAd.fetchFullScreenAdOnly();
        } else {
            splashAd.fetchFullScreenAndShowIn(container);
        }
    }

    /**
     * 通过广告位id预加载广告
     */
    public void preloadSplash(@NonNull String posId, AdCallbacks.MinimalAdListener listener) {
        // Container is null because nothing is shown now; the loaded ad reaches SplashAdCache
        // through onADLoaded.
        loadSplash(posId, null, true, listener);
    }

    /**
     * 通过广告位id显示广告
     */
    public void showBanner(ViewGroup container, @NonNull String posId, int width, AdCallbacks.SimpleAdListener listener) {
        // Any previous banner is destroyed before its replacement is built, so only one banner
        // object is kept.
        bannerContainer = container;
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onSuccess();
                }
                if (bannerView != null) {
                    bannerView.setDownloadConfirmListener(new DownloadConfirmDialog());
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onProgress(1);
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        // Emptying the container first leaves the new banner as its only child.
        bannerContainer.removeAllViews();
        // Height keeps a 6.4:1 ratio, rounded: width 640 gives 100, width 1080 gives 168.75,
        // rounded to 169.
        int height = Math.round(width / 6.4f);
        bannerContainer.addView(bannerView, new ViewGroup.LayoutParams(width, height));
        bannerView.loadAD();
    }

    /**
     * 加载全屏插屏广告
     */
    public void loadFullScreenInterstitial(String posId, AdCallbacks.AdListenerAdapter listener) {
        // A previous full-screen ad is closed and destroyed first; unlike loadInterstitial, this
        // one is shown only once its video is cached.
        if (fullScreenAd != null) {
            fullScreenAd.close();
            fullScreenAd.destroy();
        }
        fullScreenAd = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {
                if (listener != null) {
                    listener.onSuccess();
                }
                // onSuccess fires before the ad is shown, then the show event is tracked with the
                // current ECPM.
                fullScreenAd.showFullScreenAD(activity);
                forwardAdEvent(AdManagerGDT.this, posId, "INTERSTITIAL", "AD_SHOW", fullScreenAd.getECPM() + "", "");
            }

            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
                forwardAdEvent(AdManagerGDT.this, posId, "INTERSTITIAL", "AD_ERROR", "", error.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onProgress(1);
                }
                forwardAdEvent(AdManagerGDT.this, posId, "INTERSTITIAL", "AD_CLICK", fullScreenAd.getECPM() + "", "");
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // The verification options are built with no fields set before the full-screen load
        // starts.
        ServerSideVerificationOptions VIDEO_OPTION = new ServerSideVerificationOptions.Builder()
                .build();
        fullScreenAd.setServerSideVerificationOptions(VIDEO_OPTION);
        fullScreenAd.loadFullScreenAD();//加载广告
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitial(@NonNull String posId, AdCallbacks.AdListenerAdapter listener) {
        // Loading and showing are one step for callers: the ad is shown as soon as onADReceive
        // arrives, and no tracking events are sent for this format.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
        interstitialAd = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onSuccess();
                }
                // Showing happens before the download confirmation listener is attached.
                interstitialAd.show(activity);
                if (interstitialAd != null) {
                    interstitialAd.setDownloadConfirmListener(new DownloadConfirmDialog());
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onProgress(1);
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        interstitialAd.loadAD();//获取广告信息
    }

    /**
     * 加载信息流广告
     */
    public void loadNativeExpress(ViewGroup container, @NonNull String posId, int width, int height, AdCallbacks.ExtendedAdListener listener) {
        // Sizes arrive in pixels and are converted to dp; after conversion a non-positive width
        // selects FULL_WIDTH and a non-positive height AUTO_HEIGHT, e.g. width 0 and height 300
        // become FULL_WIDTH by the dp value of 300.
        bannerContainer = container;
        width = AdUtils.pxToDp(activity, width);
        height = AdUtils.pxToDp(activity, height);
        //自适应宽度
        if (width <= 0) {
            width = ADSize.FULL_WIDTH;
        }
        if (height <= 0) {
            height = ADSize.AUTO_HEIGHT;
        }

        ADSize adSize = new ADSize(width, height);
        // A one-element array lets the anonymous listener store the ECPM at load time and read it
        // in the later render and click callbacks, since captured locals must be effectively
        // final.
        final String[] ecpm = new String[1];
        NativeExpressAD mAdManager = new NativeExpressAD(activity, adSize, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty list is reported to the listener as code -10001 and tracked as
                // an error, and nothing is rendered.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(-10001, "没有广告");
                    }
                    forwardAdEvent(AdManagerGDT.this, posId, "NATIVE", "AD_ERROR", "", "广告位无数据");
                    return;
                }

                // Only the first view is used, matching the single ad requested by loadAD(1).
                final NativeExpressADView adView = list.get(0);
                if (adView != null) {
                    adView.setDownloadConfirmListener(new DownloadConfirmDialog());
                }
                ecpm[0] = adView.getECPM() + "";

                // For video ads, only the close of the video page is forwarded, as onFinish.
                if (adView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) { //handle video page close
                    adView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {

                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {

                        }
                    });
                }
                // The view is rendered, then put in the container if there is one; onResult still
                // hands the view to the listener, so a caller that passes no container can place
                // it itself.
                adView.render();//显示广告
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adView);
                }

                if (listener != null) {
                    listener.onResult(new AdCallbacks.AdResult(1, adView), 1);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    listener.onSuccess();
                }
                // The show event is tracked on render success rather than on load, using the ECPM
                // stored at load.
                forwardAdEvent(AdManagerGDT.this, posId, "NATIVE", "AD_SHOW", ecpm[0], "");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
                forwardAdEvent(AdManagerGDT.this, posId, "NATIVE", "AD_ERROR", "", error.getErrorMsg());
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    listener.onProgress(1);
                }
                forwardAdEvent(AdManagerGDT.this, posId, "NATIVE", "AD_CLICK", ecpm[0], "");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    // Exposure is reported to the listener as onRetry(1).
                    listener.onRetry(1);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        // Videos autoplay only on Wi-Fi, start muted, and have the detail page turned off.
        mAdManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)// WIFI network auto play
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .build());
        mAdManager.loadAD(1);//加载广告
    }

    /**
     * Each interstitial is closed, destroyed and nulled, so a second call or a later load skips
     * it; the banner container is emptied before the banner view is destroyed.
     */
    @Override
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (fullScreenAd != null) {
            fullScreenAd.close();
            fullScreenAd.destroy();
            fullScreenAd = null;
        }

        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * 加载激励广告
     */
    public void loadRewardVideo(@NonNull final String posId, final AdCallbacks.RewardAdListener adListener) {
        // Each call builds a new RewardVideoAD; the ad is shown from onADLoad, video completion is
        // reported as onShow, and click, show and error events are tracked.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if (adListener != null) {
                    adListener.onSuccess();
                }
                // The field is assigned after this listener is created but before loadAD, so it is
                // already set when load callbacks arrive.
                if (rewardVideoAd != null) {
                    rewardVideoAd.showAD(activity);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                forwardAdEvent(AdManagerGDT.this, posId, "VIDEO", "AD_SHOW", rewardVideoAd.getECPM() + "", "");
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {
                if (adListener != null) {
                    adListener.onProgress(1);
                }
                forwardAdEvent(AdManagerGDT.this, posId, "VIDEO", "AD_CLICK", rewardVideoAd.getECPM() + "", "");
            }

            @Override
            public void onVideoComplete() {
                if (adListener != null) {
                    adListener.onShow();
                }
            }

            @Override
            public void onADClose() {
                if (adListener != null) {
                    adListener.onADClosed();
                }
            }

            @Override
            public void onError(AdError error) {
                if (adListener != null) {
                    adListener.onError(error.getErrorCode(), error.getErrorMsg());
                }
                forwardAdEvent(AdManagerGDT.this, posId, "VIDEO", "AD_ERROR", "", error.getErrorMsg());
            }
        };

        // Here the download confirmation listener is attached before loading, while the other
        // formats attach it in a load callback.
        rewardVideoAd = new RewardVideoAD(activity, posId, rewardVideoADListener);
        rewardVideoAd.setDownloadConfirmListener(new DownloadConfirmDialog());
        rewardVideoAd.loadAD();
    }

    /**
     * 显示开屏广告
     */
    public void showSplash(@NonNull String posId, ViewGroup container, AdCallbacks.MinimalAdListener listener) {
        // Shows immediately in container instead of caching.
        loadSplash(posId, container, false, listener);
    }

    /**
     * Static bridge the anonymous listeners call to report events; the arguments are passed on in
     * the same order.
     */
    public static void forwardAdEvent(AdManagerGDT adManagerGDT, String posId, String adType, String adTypeName, String ecpm, String error) {
        adManagerGDT.reportAdEvent(posId, adType, adTypeName, ecpm, error);
    }

    /**
     * These static getters return the private fields as they are, so they can be null before a
     * load or after destroy.
     */
    public static SplashAD getSplashAd(AdManagerGDT adManagerGDT) {
        return adManagerGDT.splashAd;
    }

    public static SplashHolder getSplashHolder(AdManagerGDT adManagerGDT) {
        return adManagerGDT.splashHolder;
    }

    public static UnifiedBannerView getBannerView(AdManagerGDT adManagerGDT) {
        return adManagerGDT.bannerView;
    }

    public static RewardVideoAD getRewardVideoAd(AdManagerGDT adManagerGDT) {
        return adManagerGDT.rewardVideoAd;
    }

    public static Activity getActivity(AdManagerGDT adManagerGDT) {
        return adManagerGDT.activity;
    }

    public static UnifiedInterstitialAD getInterstitialAd(AdManagerGDT adManagerGDT) {
        return adManagerGDT.interstitialAd;
    }

    public static ViewGroup getBannerContainer(AdManagerGDT adManagerGDT) {
        return adManagerGDT.bannerContainer;
    }

    public static UnifiedInterstitialAD getFullScreenAd(AdManagerGDT adManagerGDT) {
        return adManagerGDT.fullScreenAd;
    }
}
