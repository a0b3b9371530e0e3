/*
 * Wraps the com.qq.e ad SDK so that interstitial, native express, reward video and splash ads can
 * take part in bidding. Each load method creates the SDK object, keeps it in a field or local
 * array, and starts the load. The SDK listener then sends a BidResult to the BidCallback with the
 * ad's eCPM, 0 when the stored object is gone, or -1 on failure. Listener events reach the
 * external callback only while bidCallback.reportEnabled is true, and errors, shows and clicks are
 * also sent as track records through AdApiClient. The load, show and release overrides display ads
 * kept by earlier load calls, and destroy runs on ON_DESTROY when the host is a ComponentActivity.
 */
package com.jallazo.sdk.ad.bidding;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jallazo.sdk.ad.AdCallbacks.ExtendedAdListener;
import com.jallazo.sdk.ad.AdCallbacks.AdListenerAdapter;
import com.jallazo.sdk.ad.AdCallbacks.RewardAdListener;
import com.jallazo.sdk.ad.AdCallbacks.MinimalAdListener;
import com.jallazo.sdk.ad.AdPlatform;
import com.jallazo.sdk.ad.Destroyable;
import com.jallazo.sdk.ad.gdt.DownloadConfirmDialog;
import com.jallazo.sdk.ad.gdt.SplashHolder;
import com.jallazo.sdk.ad.manager.SplashAdCache;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.net.AdApiClient;
import com.jallazo.sdk.utils.AdUtils;
import com.jallazo.sdk.utils.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

public class AdManagerGDTBidding extends AdPlatform implements LifecycleObserver, Destroyable {
    private static final String SKIP_TEXT_FORMAT = "跳过 %d";
    private Activity activity;
    private UnifiedBannerView bannerView;
    /**
     * Holds the container of whichever of loadNativeExpress or loadSplashAd ran last. release
     * shows the splash into it, and destroy clears its child views.
     */
    private ViewGroup bannerContainer;
    private UnifiedInterstitialAD preloadInterstitialAd;
    /**
     * Holds the latest SplashAD from loadSplashAd; each call replaces it, so release can only show
     * the most recent one.
     */
    private SplashAD splashAd;

    /**
     * Set by loadInterstitial. Its listener reads eCPM from this field, not from a local
     * reference, so the value always comes from whichever interstitial was created last.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Set by loadRewardVideo and read through the field by its listener and by show(), in the same
     * way as interstitialAd.
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * The host is registered as a lifecycle owner only if it is a ComponentActivity; with any
     * other Activity, nothing here calls destroy, so the caller has to.
     */
    public AdManagerGDTBidding(Activity activity) {
        this.splashAd = null;
        this.rewardVideoAd = null;
        this.activity = activity;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
    }


    /**
     * Builds a track record tagged "gdt-bidding". posId becomes the platform slot id, positions
     * the ad kind (INTERSTITIAL, NATIVE, VIDEO or SPLASH), and actionType AD_ERROR, AD_SHOW or
     * AD_CLICK. ecpm is passed as text and is empty on errors, and errmsg is empty for every event
     * except errors.
     */
    private void sendTrackRequest(String posId, String positions, String actionType, String ecpm, String errmsg) {
        AdTrackRequest adTrackRequest = new AdTrackRequest();
        adTrackRequest.setPlatform("gdt-bidding");
        adTrackRequest.setPlatslotid(posId);
        adTrackRequest.setSlotid(positions);
        adTrackRequest.setAdecpm(ecpm);
        adTrackRequest.setAdtype(actionType);
        adTrackRequest.setErrorMsg(errmsg);
        postTrackRequest(adTrackRequest);
    }

    /**
     * The only place where track records leave this class, through the AdApiClient singleton.
     */
    private void postTrackRequest(AdTrackRequest adTrackRequest) {
        AdApiClient.getInstance().reportTrack(adTrackRequest);
    }

    /**
     * Shows the interstitial created by loadInterstitial full screen. interstitialAd is non-null
     * only after loadInterstitial and before destroy, so this call needs that order.
     */
    @Override
    public void load() {
        interstitialAd.showFullScreenAD(activity);//显示插屏
    }

    /**
     * Shows the reward video from loadRewardVideo, so rewardVideoAd must already have been set by
     * that call.
     */
    @Override
    public void show() {
        rewardVideoAd.showAD(activity);//显示激励视频广告
    }

    /**
     * Shows the splash fetched by loadSplashAd inside bannerContainer. After loadSplashBidding the
     * container passed in is null.
     */
    @Override
    public void release() {
        splashAd.showFullScreenAd(bannerContainer);
    }


    /**
     * Closes and destroys both interstitial objects and then nulls them, so a second destroy skips
     * them. The splash and reward video objects are left as they are.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void destroy() {
        if (preloadInterstitialAd != null) {
            preloadInterstitialAd.close();
            preloadInterstitialAd.destroy();
            preloadInterstitialAd = null;
        }

        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // Clears the views that loadNativeExpress or the splash placed in the container; the field
        // itself keeps its reference.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Creates a new interstitial in the field and starts a full-screen load. onADReceive bids the
     * eCPM and onNoAD bids -1, and the ad is displayed later through load().
     */
    public void loadInterstitial(String posId, AdListenerAdapter callback, BidCallback bidCallback) {//加载插屏
        interstitialAd = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The listener reads the field, so this check covers a destroy call that ran
                // between the load and its receipt.
                if (interstitialAd != null) {
                    Log.e("AdManagerBidding", "gdt加载插屏：" + interstitialAd.getECPM());
                    bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, interstitialAd.getECPM(), bidCallback));
                } else {
                    // A bid of 0 marks a received ad whose object is no longer held, which keeps
                    // it apart from the -1 sent for no ad.
                    bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, 0, bidCallback));
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // The external callback sees the error only when reportEnabled is true, but the
                // AD_ERROR track and the -1 bid below are sent either way.
                if (bidCallback.reportEnabled && callback != null) {
                    callback.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
                sendTrackRequest(posId, "INTERSTITIAL", "AD_ERROR", "", adError.getErrorMsg());
                Log.e("AdManagerBidding", "gdt插屏错误：" + adError.getErrorMsg());
                bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, -1, bidCallback));
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                // Unlike the error path, the AD_SHOW track is also inside the reportEnabled check.
                // With reportEnabled false, neither the callback nor the track fires.
                if (bidCallback.reportEnabled && callback != null) {
                    callback.onSuccess();
                    if (interstitialAd != null) {
                        sendTrackRequest(posId, "INTERSTITIAL", "AD_SHOW", "" + interstitialAd.getECPM(), "");
                    }
                }
            }

            @Override
            public void onADClicked() {
                if (bidCallback.reportEnabled && callback != null) {
                    // Clicks reach the adapter as onProgress(1).
                    callback.onProgress(1);
                    if (interstitialAd != null) {
                        sendTrackRequest(posId, "INTERSTITIAL", "AD_CLICK", "" + interstitialAd.getECPM(), "");
                    }
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // Close reaches the adapter only under the same reportEnabled and non-null checks
                // as the other events.
                if (bidCallback.reportEnabled && callback != null) {
                    callback.onADClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        });
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .build();
        interstitialAd.setServerSideVerificationOptions(options);
        interstitialAd.loadFullScreenAD();
    }

    /**
     * Loads one native express ad into container and bids its eCPM. The view is also stored on
     * bidCallback together with renderState 1, so the bid handler can use it.
     */
    public void loadNativeExpress(
            final ViewGroup container,
            final String posId,
            int width,
            int height,
            final ViewGroup placeholder,
            final ExtendedAdListener callback, BidCallback bidCallback) {
        LogUtils.b(" GDT bidding loadNativeExpressAD");
        this.bannerContainer = container;
        // 宽度无效时填满父布局，高度无效时自适应
        width = AdUtils.pxToDp(activity,width);
        height = AdUtils.pxToDp(activity,height);
        width = width <= 0 ? -1 : width;
        height = height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        ADSize adSize = new ADSize(width, height);
        // A one-slot array lets the anonymous listener write the eCPM in onADLoaded and read it
        // later in the click and exposure callbacks. It stays null until a load succeeds, so
        // tracking before that sends a null ecpm.
        final String[] ecpmArr = new String[1];
        final NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, posId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // For an empty or null list the callback may hear an error, but the method
                        // returns without calling onBidResult and sends no track record.
                        if (adList == null || adList.isEmpty()) {
                            if (bidCallback.reportEnabled && callback != null) {
                                callback.onError(-10001, "没有广告");
                            }
                            return;
                        }
                        // Only the first view is used, which matches the loadAD(1) request below.
                        NativeExpressADView nativeExpressADView = adList.get(0);
                        if (nativeExpressADView == null) {
                            if (bidCallback.reportEnabled && callback != null) {
                                callback.onError(-10001, "没有广告");
                            }
                            return;
                        }
                        nativeExpressADView.setDownloadConfirmListener(new DownloadConfirmDialog());
                        // The view is attached to the container, replacing earlier children,
                        // before render() and before the bid result is sent.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(nativeExpressADView);
                        }

                        // The eCPM is stored as text here for the later tracking calls that share
                        // the ecpmArr slot.
                        ecpmArr[0] = "" + nativeExpressADView.getECPM();
                        nativeExpressADView.render();
                        Log.e("AdManagerBidding", "gdt加载信息流：" + nativeExpressADView.getECPM());
                        // view and renderState are set on bidCallback before onBidResult, so the
                        // handler can already read them.
                        bidCallback.view = nativeExpressADView;
                        bidCallback.renderState = 1;

                        bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, nativeExpressADView.getECPM(), bidCallback));

                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        LogUtils.b(" GDT bidding NativeExpressAD onADClicked");
                        if (bidCallback.reportEnabled && callback != null) {
                            callback.onProgress(1);
                            sendTrackRequest(posId, "NATIVE", "AD_CLICK", ecpmArr[0], "");
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        if (bidCallback.reportEnabled && callback != null) {
                            // Exposure calls onRetry(1) and then onSuccess on the callback,
                            // followed by the AD_SHOW track.
                            callback.onRetry(1);
                            callback.onSuccess();
                            sendTrackRequest(posId, "NATIVE", "AD_SHOW", ecpmArr[0], "");
                        }
                        LogUtils.b(" GDT bidding NativeExpressAD onADExposure");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        LogUtils.b(" GDT bidding NativeExpressAD onRenderSuccess");
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        if (bidCallback.reportEnabled && callback != null) {
                            callback.onADClosed();
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        if (bidCallback.reportEnabled && callback != null) {
                            callback.onError(adError.getErrorCode(), adError.getErrorMsg());
                        }
                        sendTrackRequest(posId, "NATIVE", "AD_ERROR", "", adError.getErrorMsg());
                        Log.e("AdManagerBidding", "gdt信息流错误：" + adError.getErrorMsg());
                        // Failure bids -1, just as the interstitial and reward paths do.
                        bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, -1, bidCallback));
                    }
                });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false).build());
        // The video options are applied before loadAD, and the argument 1 requests a single ad.
        nativeExpressAD.loadAD(1);
    }


    /**
     * Builds the listener first, then the RewardVideoAD in the field, and then loads. onADLoad
     * bids the eCPM, or 0 if the field is null, and onError bids -1. The video is played later
     * through show().
     */
    public void loadRewardVideo(@NonNull String posId,
                                final RewardAdListener callback,
                                final BidCallback bidCallback) {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onError(AdError adError) {
                if (bidCallback.reportEnabled && callback != null) {
                    callback.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
                sendTrackRequest(posId, "VIDEO", "AD_ERROR", "", adError.getErrorMsg());
                Log.e("AdManagerBidding", "gdt激励视频错误：" + adError.getErrorMsg());
                bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, -1, bidCallback));
            }

            @Override
            public void onADLoad() {
                // Here onSuccess fires at load time, before the bid result; the interstitial and
                // native paths signal success on exposure instead.
                if (bidCallback.reportEnabled && callback != null) {
                    callback.onSuccess();
                }

                if (rewardVideoAd != null) {
                    Log.e("AdManagerBidding", "gdt加载激励视频：" + rewardVideoAd.getECPM());
                    bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, rewardVideoAd.getECPM(), bidCallback));
                } else {
                    bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, 0, bidCallback));
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADShow() {
                if (bidCallback.reportEnabled && callback != null) {
                    if (rewardVideoAd != null) {
                        sendTrackRequest(posId, "VIDEO", "AD_SHOW", "" + rewardVideoAd.getECPM(), "");
                    }
                }
            }

            @Override
            public void onADClose() {
                // On close the callback receives onShow, then the eCPM, then onADClosed, in that
                // order.
                if (bidCallback.reportEnabled && callback != null) {
                    callback.onShow();
                    callback.onEcpm(rewardVideoAd.getECPM());
                    callback.onADClosed();
                }

            }

            @Override
            public void onADClick() {
                if (bidCallback.reportEnabled && callback != null) {
                    callback.onProgress(1);
                    if (rewardVideoAd != null) {
                        sendTrackRequest(posId, "VIDEO", "AD_CLICK", "" + rewardVideoAd.getECPM(), "");
                    }
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
            }

            @Override
            public void onVideoCached() {
            }
        };
        // The ad is created after its listener and stored in the field that the listener reads for
        // eCPM.
        rewardVideoAd = new RewardVideoAD(
                activity,
                posId,
                rewardVideoADListener);
        rewardVideoAd.setDownloadConfirmListener(new DownloadConfirmDialog());
        rewardVideoAd.loadAD();
    }

    /**
     * A non-cache splash load that keeps the given container and bid callback.
     */
    public void loadSplash(@NonNull String posId, ViewGroup container, MinimalAdListener splashListener, BidCallback bidCallback) {
        loadSplashAd(posId, container, false, splashListener, bidCallback);
    }

    /**
     * bidCallback may be null, as loadSplashBidding passes it. In that case splashListener gets
     * every event without a reportEnabled check. In cache mode the callback of this load's holder,
     * when set, also receives errors, the load, clicks and the close.
     */
    public void loadSplashAd(@NonNull String posId, ViewGroup container, final boolean isCache, final MinimalAdListener splashListener, final BidCallback bidCallback) {
        // The container is kept for release(), which shows the fetched splash in it.
        this.bannerContainer = container;
        LogUtils.i(" GDT BD loadSplashAD adId " + posId);
        // One-slot arrays let the listener see the SplashAD and the holder, which are only
        // assigned after the constructor below returns and before fetchFullScreenAdOnly starts the
        // load.
        final SplashAD[] loadedAd = new SplashAD[1];
        final SplashHolder[] loadHolder = new SplashHolder[1];
        splashAd = new com.qq.e.ads.splash.SplashAD(activity, posId,
                new com.qq.e.ads.splash.SplashADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtils.i(" GDT BD loadSplashAD onNoAD code: " + adError.getErrorCode() + " msg: " + adError.getErrorMsg());
                        // With a bid callback, onError depends on reportEnabled and a -1 bid
                        // follows. Without one, the listener hears the error unconditionally.
                        if (bidCallback != null) {
                            if (bidCallback.reportEnabled && splashListener != null) {
                                splashListener.onError(adError.getErrorCode(), adError.getErrorMsg());

                            }
                            bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, -1, bidCallback));
                        } else {
                            if (splashListener != null) {
                                splashListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                            }
                        }
                        // The holder exists only in cache mode, and whatever callback has been set
                        // on it also hears the error.
                        if (loadHolder[0] != null && loadHolder[0].callback != null) {
                            loadHolder[0].callback.onError(adError.getErrorCode(), adError.getErrorMsg());
                        }

                        sendTrackRequest(posId, "SPLASH", "AD_ERROR", "", adError.getErrorMsg());
                        LogUtils.i("gdt开屏错误：" + adError.getErrorMsg() + " errorCode: " + adError.getErrorCode());
                    }

                    @Override
                    public void onADPresent() {//广告展示时回调
                        // The show is passed on when there is no bid callback or when reporting is
                        // on; the AD_SHOW track needs loadedAd to be set.
                        if ((bidCallback == null || bidCallback.reportEnabled) && splashListener != null) {
                            splashListener.onSuccess();
                            if (loadedAd[0] != null) {
                                sendTrackRequest(posId, "SPLASH", "AD_SHOW", "" + loadedAd[0].getECPM(), "");
                            }
                        }
                    }

                    @Override
                    public void onADLoaded(long l) {//广告加载完成时回调
                        LogUtils.i(" GDT BD loadSplashAD onADLoaded ");
                        if (loadedAd[0] != null) {
                            // Cache mode relies on this load's holder, which is created right after
                            // the SplashAD constructor returns.
                            if (isCache) {
                                loadHolder[0].splashAd = loadedAd[0];
                                // The holder enters SplashAdCache only once the fetch completes,
                                // carrying this load's SplashAD.
                                SplashAdCache.getInstance().cacheGdt(loadHolder[0]);
                            }
                            // Cache-only loads from loadSplashBidding have no bid callback, so no
                            // BidResult is sent for them.
                            if (bidCallback != null) {
                                bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, loadedAd[0].getECPM(), bidCallback));
                            }
                            LogUtils.i("gdt开屏加载完成：" + loadedAd[0].getECPM());
                            loadedAd[0].setDownloadConfirmListener(new DownloadConfirmDialog());
                        } else {
                            if (bidCallback != null) {
                                bidCallback.onBidResult(new BidResult(AdManagerGDTBidding.this, 0, bidCallback));
                            }
                        }
                        // The holder callback, if one has been set on the cached holder, hears
                        // onSuccess after caching and after the bid result.
                        if (loadHolder[0] != null && loadHolder[0].callback != null) {
                            loadHolder[0].callback.onSuccess();
                        }
                    }

                    @Override
                    public void onADDismissed() {//广告展示结束
                        // Close follows the same split as errors: it is filtered by reportEnabled
                        // only when a bid callback exists.
                        if (bidCallback != null) {
                            if (bidCallback.reportEnabled && splashListener != null) {
                                splashListener.onADClosed();
                            }
                        } else {
                            if (splashListener != null) {
                                splashListener.onADClosed();
                            }
                        }
                        if (loadHolder[0] != null && loadHolder[0].callback != null) {
                            loadHolder[0].callback.onADClosed();
                        }
                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {
                        LogUtils.i(" GDT BD loadSplashAD onADClicked ");
                        // Clicks use the same condition as onADPresent, and the holder callback
                        // hears them regardless of that condition.
                        if ((bidCallback == null || bidCallback.reportEnabled) && splashListener != null) {
                            splashListener.onProgress(1);
                            if (loadedAd[0] != null) {
                                sendTrackRequest(posId, "SPLASH", "AD_CLICK", "" + loadedAd[0].getECPM(), "");
                            }
                        }
                        if (loadHolder[0] != null && loadHolder[0].callback != null) {
                            loadHolder[0].callback.onProgress(1);
                        }

                    }

                    @Override
                    public void onADTick(long realCountDown) {//展示倒计时
                    }
                }, 5000);
        if (isCache) {
            // 缓存模式只创建持有者，加载完成后放入缓存
            loadHolder[0] = new SplashHolder();
        }
        // The ad is assigned before fetchFullScreenAdOnly so the listener can read its eCPM when
        // onADLoaded fires.
        loadedAd[0] = splashAd;
        splashAd.fetchFullScreenAdOnly();//拉取开屏广告而不展示
    }


    /**
     * Preloads a splash into SplashAdCache with no container and no bid callback, so the listener
     * gets every event without filtering.
     */
    public void loadSplashBidding(@NonNull String posId, MinimalAdListener splashPreloadListener) {
        loadSplashAd(posId, null, true, splashPreloadListener, null);
    }
}
