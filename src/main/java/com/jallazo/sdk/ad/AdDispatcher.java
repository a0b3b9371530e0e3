/*
 * Routes splash, banner, interstitial, full-screen and native ad requests to the shared
 * AdBiddingManager, choosing which Ration entry from the given list to use. Single-platform entry
 * points call selectBestRation, which prefers enabled entries with platform ids 2, 4, 5 and then
 * 3, and otherwise makes a weighted random pick; each then branches on the chosen id to a matching
 * request method. Bidding entry points instead look up the first enabled entry for ids 2, 4 and 5
 * with findRationByPlatform and hand all three, any of them possibly null, to one bidding request.
 * The class keeps no state of its own, so every call works only from the list it is given. In the
 * id lookups a weight of 0 marks an entry as skipped.
 */
package com.jallazo.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jallazo.sdk.ad.AdCallbacks.AdListenerAdapter;
import com.jallazo.sdk.ad.AdCallbacks.ExtendedAdListener;
import com.jallazo.sdk.ad.AdCallbacks.MinimalAdListener;
import com.jallazo.sdk.ad.AdCallbacks.RewardAdListener;
import com.jallazo.sdk.ad.AdCallbacks.SimpleAdListener;
import com.jallazo.sdk.bean.Ration;
import com.jallazo.sdk.utils.AdUtils;
import com.jallazo.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告分发调度器
 * <p>
 * 根据广告平台配置选择广告平台，并通过 {@link AdBiddingManager} 加载或展示广告。
 */
public class AdDispatcher {


    /**
     * Runs the same id-4-then-id-5 splash chain as loadSplashFallback with no caller listener, so
     * no result or error is reported back.
     */
    public static void loadSplash(Activity activity, List<Ration> rations) {
        loadSplashFallback(activity, rations);
    }

    /**
     * Public wrapper over findRationByPlatform: returns the first entry with that id and a nonzero
     * weight, or null for a null or empty list or when nothing matches.
     */
    public static Ration getRationByPlatform(List<Ration> rations, int platformId) {
        return findRationByPlatform(rations, platformId);
    }


    /**
     * Releases whatever AdBiddingManager holds for this activity; the dispatcher itself keeps
     * nothing to clear.
     */
    public static void clearAd(Activity activity) {
        AdBiddingManager.getInstance().destroyAdManagers(activity);
    }


    /**
     * 从配置列表中选择最优广告平台（私有方法）
     *
     * @param rations 广告平台列表
     * @return 最优平台配置，未找到返回null
     */
    private static Ration selectBestRation(List<Ration> rations) {
        // A null or empty list yields null, and each caller turns that into the -9999 error when
        // its listener is not null.
        if (rations == null || rations.size() == 0)
            return null;

        // 按平台优先级依次查找权重非零的配置
        for (Ration ration : rations) {
            // Each priority loop returns the first match in list order, so id 2 beats 4, 4 beats
            // 5, and 5 beats 3, however large the other weights are. Example: [{id 0, weight 90},
            // {id 5, weight 1}] returns the id 5 entry and never reaches the weighted pick.
            if (ration.platformId == 2 && ration.weight != 0)
                return ration;
        }

        for (Ration ration : rations) {
            if (ration.platformId == 4 && ration.weight != 0)
                return ration;
        }

        for (Ration ration : rations) {
            if (ration.platformId == 5 && ration.weight != 0)
                return ration;
        }

        for (Ration ration : rations) {
            if (ration.platformId == 3 && ration.weight != 0) {
                return ration;
            }
        }

        // 按权重随机选择
        List<Integer> weights = new ArrayList<>(rations.size());
        // Reached only when no entry with id 2, 4, 5 or 3 has a nonzero weight. Weights are copied
        // in list order, so the returned index maps straight back into rations. Example: [{id 0,
        // 30}, {id 1, 70}] gives [30, 70] to AdUtils.randomWeightedIndex.
        for (Ration ration : rations) {
            weights.add(ration.weight);
        }

        int index = AdUtils.randomWeightedIndex(weights);
        // A negative index means nothing was picked. It becomes null so that callers report -9999
        // rather than calling rations.get with a negative index.
        if (index < 0)
            return null;

        return rations.get(index);
    }


    private static Ration findRationByPlatform(List<Ration> rations, int platform) {
        if (rations == null || rations.size() == 0) {
            return null;
        }

        for (Ration ration : rations) {
            // Zero-weight entries are skipped, so config can switch an entry off without removing
            // it. When an id appears more than once, only the first enabled one is returned.
            if (ration.platformId == platform && ration.weight != 0) {
                return ration;
            }
        }
        return null;
    }

    public static void preLoadSplash(Activity activity, List<Ration> rations, MinimalAdListener listener) {
        LogUtils.i("preLoadSplash rations size : " + (rations == null ? 0 : rations.size()));

        // The caller's listener is used only here, for the case where no platform is found; the
        // outcomes of the requests below are never forwarded to it.
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null) {
                listener.onError(-9999, "未找到广告平台");
            }
            return;
        }

        // When an enabled id 2 entry exists, best is that same object, because the first priority
        // loop in selectBestRation and this lookup stop at the same entry.
        Ration gmRation = findRationByPlatform(rations, 2);
        if (gmRation != null) {
            AdBiddingManager.getInstance().requestGmSplashAd(activity, best, new MinimalAdListener() {
                // Success and close from the id 2 request are dropped here; only an error moves on
                // to the fallback chain.
                @Override
                public void onADClosed() {

                }

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String message) {
                    // 加载失败时回退到其他平台
                    loadSplashFallback(activity, rations);
                }
            });
        } else {
            // Without an enabled id 2 entry the fallback runs directly, even if best is some other
            // id; best serves only as the empty check.
            loadSplashFallback(activity, rations);
        }
    }

    /**
     * 加载开屏广告
     *
     * @param rations  广告平台列表
     */
    private static void loadSplashFallback(Activity activity, List<Ration> rations) {
        // Id 4 is tried first. Without it, id 5 is requested with a null listener and the method
        // returns. If neither id is present, nothing is requested and no one is notified.
        Ration gdtRation = findRationByPlatform(rations, 4);
        if (gdtRation == null) {
            Ration ksRation = findRationByPlatform(rations, 5);
            if (ksRation != null) {
                AdBiddingManager.getInstance().requestKsSplashAd(activity, ksRation, null);
            }
            return;
        }
        // The success and close callbacks are empty, so only an error changes what happens next.
        AdBiddingManager.getInstance().requestGdtSplash(activity, gdtRation, new MinimalAdListener() {
            @Override
            public void onADClosed() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String message) {
                // After an id 4 error the id 5 entry is tried once, again with a null listener, so
                // its outcome reaches no listener in this class.
                Ration ksRation = getRationByPlatform(rations, 5);
                if (ksRation != null) {
                    AdBiddingManager.getInstance().requestKsSplashAd(activity, ksRation, null);
                }
            }
        });
    }

    // ==================== 横幅广告 ====================

    /**
     * 展示横幅广告
     *
     * @param activity    Activity 上下文
     * @param rations     广告平台列表
     * @param adContainer 广告容器
     * @param listener    广告回调
     */
    public static void showBanner(Activity activity, List<Ration> rations,
                                  ViewGroup adContainer, SimpleAdListener listener) {
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null)
                listener.onError(-9999, "未找到广告平台");
            return;
        }
        // Ids 2, 0, 1, 4 and 5 are handled. If the priority pass picks 3, nothing is requested
        // and the listener gets the -9999 error.
        if (best.platformId == 2) {
            AdBiddingManager.getInstance().requestGmBannerAd(activity, adContainer, best, listener);
        } else if (best.platformId == 0) {
            AdBiddingManager.getInstance().requestTtBannerAd(activity, adContainer, best, listener);
        } else if (best.platformId == 1) {
            // Ids 1 and 4 both go to requestGdtBannerAd and pass the entry's width as well; the
            // other ids pass only the entry.
            AdBiddingManager.getInstance().requestGdtBannerAd(activity, adContainer, best, best.width, listener);
        } else if (best.platformId == 4) {
            AdBiddingManager.getInstance().requestGdtBannerAd(activity, adContainer, best, best.width, listener);
        } else if (best.platformId == 5) {
            AdBiddingManager.getInstance().requestKsBannerAd(activity, adContainer, best, listener);
        } else if (listener != null) {
            listener.onError(-9999, "未找到广告平台");
        }
    }

    /**
     * 加载插屏广告
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param listener 广告回调
     */
    public static void loadInterstitial(Activity activity, List<Ration> rations,
                                        RewardAdListener listener) {
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null)
                listener.onError(-9999, "未找到广告平台");
            return;
        }
        // Ids 2, 0, 1, 4 and 5 are handled. Id 3 from the priority pass gets the -9999 error.
        if (best.platformId == 2) {
            AdBiddingManager.getInstance().requestGmInterstitial(activity, best, listener);
        } else if (best.platformId == 0) {
            AdBiddingManager.getInstance().requestTtInterstitial(activity, best, listener);
        } else if (best.platformId == 1) {
            AdBiddingManager.getInstance().requestGdtInterstitial(activity, best, listener);
        } else if (best.platformId == 4) {
            AdBiddingManager.getInstance().requestGdtInterstitial(activity, best, listener);
        } else if (best.platformId == 5) {
            // Id 5 is routed to requestKsSplash, the same call that showInterstitial makes for id
            // 5.
            AdBiddingManager.getInstance().requestKsSplash(activity, best, listener);
        } else if (listener != null) {
            listener.onError(-9999, "未找到广告平台");
        }

    }

    // ==================== 全屏广告 ====================

    /**
     * 加载全屏广告
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param listener 广告回调
     */
    public static void loadFullScreen(Activity activity, List<Ration> rations,
                                      AdListenerAdapter listener) {
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null)
                listener.onError(-9999, "未找到广告平台");
            return;
        }
        // Ids 2, 0, 1, 4 and 5 are handled. If the priority pass picks 3, nothing is
        // requested and the listener gets the -9999 error.
        if (best.platformId == 2) {
            // Ids 2 and 0 go to reward-video requests. showFullScreen differs only for id 2, which
            // it sends to requestGmFullScreenVideo.
            AdBiddingManager.getInstance().requestGmRewardVideo(activity, best, listener);
        } else if (best.platformId == 0) {
            AdBiddingManager.getInstance().requestTtRewardVideo(activity, best, listener);
        } else if (best.platformId == 1) {
            // Id 1 uses requestGdtFullScreenVideoInit while id 4 uses requestGdtFullScreenVideo;
            // loadFullScreen and showFullScreen route these two ids the same way.
            AdBiddingManager.getInstance().requestGdtFullScreenVideoInit(activity, best, listener);
        } else if (best.platformId == 4) {
            AdBiddingManager.getInstance().requestGdtFullScreenVideo(activity, best, listener);
        } else if (best.platformId == 5) {
            AdBiddingManager.getInstance().requestKsFullScreenVideo(activity, best, listener);
        } else if (listener != null) {
            listener.onError(-9999, "未找到广告平台");
        }
    }

    /**
     * 展示全屏广告
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param listener 广告回调
     */
    public static void showFullScreen(Activity activity, List<Ration> rations,
                                      AdListenerAdapter listener) {
        // A fresh selection is made on every call. When no priority id is enabled, the weighted
        // pick here can land on a different platform than an earlier loadFullScreen call did.
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null)
                listener.onError(-9999, "未找到广告平台");
            return;
        }
        // Ids 2, 0, 1, 4 and 5 are handled. Id 3 gets the -9999 error.
        if (best.platformId == 2) {
            AdBiddingManager.getInstance().requestGmFullScreenVideo(activity, best, listener);
        } else if (best.platformId == 0) {
            AdBiddingManager.getInstance().requestTtRewardVideo(activity, best, listener);
        } else if (best.platformId == 1) {
            AdBiddingManager.getInstance().requestGdtFullScreenVideoInit(activity, best, listener);
        } else if (best.platformId == 4) {
            AdBiddingManager.getInstance().requestGdtFullScreenVideo(activity, best, listener);
        } else if (best.platformId == 5) {
            AdBiddingManager.getInstance().requestKsFullScreenVideo(activity, best, listener);
        } else if (listener != null) {
            listener.onError(-9999, "未找到广告平台");
        }
    }

    // ==================== 全屏广告竞价 ====================

    /**
     * 加载全屏奖励视频竞价广告
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param listener 广告回调
     */
    public static void loadFullScreenBidding(Activity activity, List<Ration> rations,
                                             AdListenerAdapter listener) {
        // Only ids 2, 4 and 5 take part in bidding. Entries with ids 0, 1 or 3 are ignored even
        // when they carry the only nonzero weights.
        Ration gmRation = findRationByPlatform(rations, 2);
        Ration gdtRation = findRationByPlatform(rations, 4);
        Ration ksRation = findRationByPlatform(rations, 5);

        // The error fires only when all three entries are missing. Otherwise the absent ones are
        // passed as null, and requestRewardVideoBidding must handle them.
        if (gmRation == null && gdtRation == null && ksRation == null) {
            if (listener != null)
                listener.onError(-9999, "未找到广告平台");
            return;
        }

        AdBiddingManager.getInstance().requestRewardVideoBidding(
                activity, gmRation, gdtRation, ksRation, listener);
    }

    // ==================== 原生广告 ====================

    /**
     * 加载原生广告
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param adPlace  广告位容器
     * @param listener 广告回调
     */
    public static void loadNativeAd(Activity activity, List<Ration> rations,
                                    ViewGroup adPlace, ExtendedAdListener listener) {
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null) {
                listener.onError(-9999, "未找到广告平台");
            }
            return;
        }
        // Ids 2, 0, 1, 4 and 5 are handled. Id 3 gets the -9999 error.
        if (best.platformId == 2) {
            AdBiddingManager.getInstance().requestGmNative(activity, best, adPlace, listener);
        } else if (best.platformId == 0) {
            AdBiddingManager.getInstance().requestTtNative(activity, best, adPlace, listener);
        } else if (best.platformId == 1) {
            // Ids 1 and 4 are served by requestGdtBanner into adPlace rather than by a native
            // request.
            AdBiddingManager.getInstance().requestGdtBanner(activity, adPlace, best, listener);
        } else if (best.platformId == 4) {
            AdBiddingManager.getInstance().requestGdtBanner(activity, adPlace, best, listener);
        } else if (best.platformId == 5) {
            AdBiddingManager.getInstance().requestKsNative(activity, best, adPlace, listener);
        } else if (listener != null) {
            listener.onError(-9999, "未找到广告平台");
        }
    }

    /**
     * 加载原生广告竞价
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param adPlace  广告位容器
     * @param listener 广告回调
     */
    public static void loadNativeAdBidding(Activity activity, List<Ration> rations,
                                           ViewGroup adPlace, ExtendedAdListener listener) {
        Ration gmRation = findRationByPlatform(rations, 2);
        Ration gdtRation = findRationByPlatform(rations, 4);
        Ration ksRation = findRationByPlatform(rations, 5);
        // No all-null check is made here, unlike the other bidding entry points.
        // requestBannerBidding is called even when none of ids 2, 4 or 5 is enabled, and this
        // class sends the listener no -9999 error.
        AdBiddingManager.getInstance().requestBannerBidding(
                activity, adPlace, gmRation, gdtRation, ksRation, listener);
    }

    // ==================== 插屏广告竞价 ====================

    /**
     * 展示插屏广告
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param listener 广告回调
     */
    public static void showInterstitial(Activity activity, List<Ration> rations,
                                        RewardAdListener listener) {
        // This uses the same selection as loadInterstitial, repeated on each call. Ids 2 and 0 use
        // splash requests here instead of the interstitial requests that loadInterstitial makes.
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null)
                listener.onError(-9999, "未找到广告平台");
            return;
        }
        // Ids 2, 0, 1, 4 and 5 are handled. Id 3 gets the -9999 error.
        if (best.platformId == 2) {
            AdBiddingManager.getInstance().requestGmSplash(activity, best, listener);
        } else if (best.platformId == 0) {
            // Only the id 0 branch passes an extra argument, the fixed value 1.
            AdBiddingManager.getInstance().requestTtSplash(activity, best,
                    1, listener);
        } else if (best.platformId == 1) {
            AdBiddingManager.getInstance().requestGdtInterstitial(activity, best, listener);
        } else if (best.platformId == 4) {
            AdBiddingManager.getInstance().requestGdtInterstitial(activity, best, listener);
        } else if (best.platformId == 5) {
            AdBiddingManager.getInstance().requestKsSplash(activity, best, listener);
        } else if (listener != null) {
            listener.onError(-9999, "未找到广告平台");
        }
    }

    /**
     * 加载插屏广告竞价
     *
     * @param activity Activity 上下文
     * @param rations  广告平台列表
     * @param listener 广告回调
     */
    public static void loadInterstitialBidding(Activity activity, List<Ration> rations,
                                               RewardAdListener listener) {
        Ration gmRation = findRationByPlatform(rations, 2);
        Ration gdtRation = findRationByPlatform(rations, 4);
        Ration ksRation = findRationByPlatform(rations, 5);

        // The gate is the same as in loadFullScreenBidding: the error fires only when ids 2, 4 and
        // 5 are all absent or have zero weight.
        if (gmRation == null && gdtRation == null && ksRation == null) {
            if (listener != null)
                listener.onError(-9999, "未找到广告平台");
            return;
        }

        AdBiddingManager.getInstance().requestInterstitialBidding(
                activity, gmRation, gdtRation, ksRation, listener);
    }

    // ==================== 开屏广告 ====================

    /**
     * 展示开屏广告
     *
     * @param activity    Activity 上下文
     * @param rations     广告平台列表
     * @param adContainer 广告容器
     * @param listener    广告回调
     */
    public static void showSplashAd(Activity activity, List<Ration> rations,
                                    ViewGroup adContainer, MinimalAdListener listener) {
        Ration best = selectBestRation(rations);
        if (best == null) {
            if (listener != null) {
                listener.onError(-9999, "未找到广告平台");
            }
            return;
        }
        // Ids 2, 0, 1, 4 and 5 are handled. Id 3 gets the -9999 error.
        if (best.platformId == 2) {
            // Every id here goes to an express request. requestTtExpress takes the entry before
            // the container, while the others take the container first.
            AdBiddingManager.getInstance().requestGmExpress(activity,
                    adContainer, best, listener);
        } else if (best.platformId == 0) {
            AdBiddingManager.getInstance().requestTtExpress(activity, best,
                    adContainer, listener);
        } else if (best.platformId == 1) {
            AdBiddingManager.getInstance().requestGdtExpress(activity,
                    adContainer, best, listener);
        } else if (best.platformId == 4) {
            AdBiddingManager.getInstance().requestGdtExpress(activity,
                    adContainer, best, listener);
        } else if (best.platformId == 5) {
            AdBiddingManager.getInstance().requestKsExpress(activity,
                    adContainer, best, listener);
        } else if (listener != null) {
            listener.onError(-9999, "未找到广告平台");
        }
    }

    /**
     * 开屏广告竞价
     *
     * @param act         Activity 上下文
     * @param rations     广告平台列表
     * @param screenW     屏幕宽度
     * @param screenH     屏幕高度
     * @param adContainer 广告容器
     * @param listener    广告回调
     */
    public static void showSplashBidding(View v, Activity act, List<Ration> rations,
                                         int screenW, int screenH, ViewGroup adContainer,
                                         MinimalAdListener listener) {
        Ration gmRation = findRationByPlatform(rations, 2);
        Ration gdtRation = findRationByPlatform(rations, 4);
        Ration ksRation = findRationByPlatform(rations, 5);

        if (gmRation == null && gdtRation == null && ksRation == null) {
            if (listener != null) {
                listener.onError(-9999, "未找到广告平台");
            }
            return;
        }

        LogUtils.i("showSplashBidding");
        // The values v, screenW, screenH and adContainer pass unchanged to requestNativeBidding
        // along with up to three entries; this method does not read them itself.
        AdBiddingManager.getInstance().requestNativeBidding(v, act, adContainer,
                screenW, screenH, gmRation,
                gdtRation, ksRation, listener);
    }
}
