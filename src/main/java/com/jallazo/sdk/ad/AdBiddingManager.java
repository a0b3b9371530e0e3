/*
 * Process-wide singleton that starts ad loads on several ad SDKs. For four ad slots it also runs a
 * price contest between a GM bid and a GDT bid, with KS as the fallback. Each public request first
 * runs the matching SDK init, whose callback creates a per-platform manager and starts the load;
 * the GM, KS, GDT and default inits call back at once, while TT's init calls back later on the
 * main thread. Every manager created is recorded under the calling activity's class name, so
 * destroyAdManagers can release them together. In bidding requests each bidder's BidResult is
 * queued to a main-looper handler, which pairs the two results per slot, lets the higher ecpm act
 * and falls back to a KS request when neither side bid.
 */
package com.jallazo.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.jallazo.sdk.ad.bidding.AdManagerGDTBidding;
import com.jallazo.sdk.ad.bidding.AdManagerGMBidding;
import com.jallazo.sdk.ad.bidding.BidCallback;
import com.jallazo.sdk.ad.bidding.BidMessageFactory;
import com.jallazo.sdk.ad.bidding.BidResult;
import com.jallazo.sdk.ad.gdt.AdManagerGDT;
import com.jallazo.sdk.ad.gm.AdManagerGM;
import com.jallazo.sdk.ad.gm.MediationSdkInitializer;
import com.jallazo.sdk.ad.ks.AdManagerKS;
import com.jallazo.sdk.ad.ks.KsSdkInitializer;
import com.jallazo.sdk.ad.tt.AdManagerTT;
import com.jallazo.sdk.ad.tt.TTAdHelper;
import com.jallazo.sdk.bean.Ration;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdBiddingManager {
    public static final String TAG = "AdManagerBidding";
    /**
     * Created lazily by getInstance. The constructor builds both handlers on the main looper, so
     * it can run on any thread.
     */
    private static AdBiddingManager instance;

    /**
     * Records a manager so destroyAdManagers can destroy it later. A null activity leaves the
     * manager unrecorded, though the caller still gets it back and uses it. Because the key is the
     * class name, every live instance of one Activity class shares a single list.
     */
    private void registerAdManager(Activity activity, Object object) {
        if (activity == null) {
            return;
        }

        String activityClassName = activity.getClass().getName();
        List<Object> pendingAds = null;
        if (adsByActivity.containsKey(activityClassName)) {
            pendingAds = adsByActivity.get(activityClassName);
        }

        // Covers both a missing key and a key mapped to null; the list created here is stored by
        // the put below.
        if (pendingAds == null) {
            pendingAds = new ArrayList<>();
        }

        pendingAds.add(object);
        // The put matters only for a new list; for an existing one it stores the same reference
        // again.
        adsByActivity.put(activityClassName, pendingAds);
    }

    /**
     * Each create method builds a fresh manager on every call and registers it, and nothing is
     * cached or reused. Repeated requests therefore pile up managers until destroyAdManagers runs
     * for the activity.
     */
    private AdManagerGMBidding createGmBiddingManager(Activity activity) {
        AdManagerGMBidding ads = new AdManagerGMBidding(activity);
        registerAdManager(activity, ads);
        return ads;
    }

    private AdManagerGDTBidding createGdtBiddingManager(Activity activity) {
        AdManagerGDTBidding ads = new AdManagerGDTBidding(activity);
        registerAdManager(activity, ads);
        return ads;
    }

    private AdManagerGDT createGdtManager(Activity activity) {
        AdManagerGDT ads = new AdManagerGDT(activity);
        registerAdManager(activity, ads);
        return ads;
    }

    private AdManagerGM createGmManager(Activity activity) {
        AdManagerGM ads = new AdManagerGM(activity);
        registerAdManager(activity, ads);
        return ads;
    }

    private AdManagerKS createKsManager(Activity activity) {
        AdManagerKS ads = new AdManagerKS(activity);
        registerAdManager(activity, ads);
        return ads;
    }

    private AdManagerTT createTtManager(Activity activity) {
        AdManagerTT ads = new AdManagerTT(activity);
        registerAdManager(activity, ads);
        return ads;
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from building two instances.
     */
    public static AdBiddingManager getInstance() {
        if (instance == null) {
            synchronized (AdBiddingManager.class) {
                if (instance == null) {
                    instance = new AdBiddingManager();
                }
            }
        }
        return instance;
    }

    private AdBiddingManager() {
        // Every bid result is decided on the main thread. The four holders are private to this
        // handler and touched only in handleMessage, so the looper serialises all access and each
        // slot keeps at most one waiting result.
        resultHandler = new Handler(Looper.getMainLooper()) {
            // Each holder keeps the first result of its slot until the second arrives. It is
            // cleared after every decision, so the next request starts a fresh pair.
            private BidResult nativeHolder;
            private BidResult bannerHolder;
            private BidResult interstitialHolder;
            private BidResult rewardHolder;

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The slot code comes from what and the BidResult from obj, as sent by the bidding
                // loaders and by markBidders.
                final BidResult result = (BidResult) msg.obj;
                // The first result of each ad type waits for the second; the higher ecpm wins,
                // and when both bids report -1 the KS SDK is used instead.
                switch (msg.what) {
                    case nativeWhat:
                        // In a two-bidder request the first result is parked and nothing else
                        // happens yet, while a lone slot skips parking and decides its single
                        // result at once. Example: GM sends ecpm 120 first and is parked; GDT then
                        // sends 95 and takes the else branch; 120 >= 95, so GM wins.
                        if (nativeHolder == null && !loneSlots.contains(msg.what)) {
                            nativeHolder = (BidResult) msg.obj;
                        } else {
                            if (nativeHolder == null) nativeHolder = noBid(); // the request's only bidder meets "no bid"
                            // The cover view bound into the result is hidden once the pair is
                            // decided, whatever the outcome, including the KS fallback.
                            result.view.setVisibility(View.GONE);

                            // Both -1 means neither side bid. The KS express request then uses the
                            // second result's activity, container, ration and listener.
                            if (nativeHolder.ecpm == -1.0F && result.ecpm == -1.0F) {
                                if (hasKsRation(result)) requestKsExpress(result.activity, result.container, result.ration, (AdCallbacks.MinimalAdListener) result.callback);
                            } else if (nativeHolder.ecpm >= result.ecpm) {
                                nativeHolder.bidCallback.reportEnabled = true;
                                // For the native slot the decision ends in release() on the
                                // winner's ad source; the loser's source is not touched here.
                                nativeHolder.adSource.release();
                            } else {
                                result.bidCallback.reportEnabled = true;
                                result.adSource.release();
                            }
                            nativeHolder = null;
                        }

                        break;
                    case bannerWhat:
                        if (bannerHolder == null && !loneSlots.contains(msg.what)) {
                            bannerHolder = (BidResult) msg.obj;
                        } else {
                            if (bannerHolder == null) bannerHolder = noBid(); // the request's only bidder meets "no bid"
                            // The banner fallback goes through requestKsNative with the result's
                            // container, and the listener is cast to ExtendedAdListener, the type
                            // the banner bidding loaders receive.
                            if (bannerHolder.ecpm == -1.0F && result.ecpm == -1.0F) {
                                if (hasKsRation(result)) requestKsNative(result.activity, result.ration, result.container, (AdCallbacks.ExtendedAdListener) result.callback);
                            } else if (bannerHolder.ecpm >= result.ecpm) {
                                // Banner winners are not driven through their ad source. Instead
                                // the winner's own listener gets onResult with an AdResult built
                                // from 1 and the view held by its bid callback, together with that
                                // callback's render state.
                                bannerHolder.bidCallback.reportEnabled = true;
                                ((AdCallbacks.ExtendedAdListener) bannerHolder.callback).onResult(new AdCallbacks.AdResult(1, bannerHolder.bidCallback.view), bannerHolder.bidCallback.renderState);
                            } else {
                                result.bidCallback.reportEnabled = true;
                                ((AdCallbacks.ExtendedAdListener) result.callback).onResult(new AdCallbacks.AdResult(1, result.bidCallback.view), result.bidCallback.renderState);
                            }
                            bannerHolder = null;
                        }
                        break;
                    case interstitialWhat:
                        if (interstitialHolder == null && !loneSlots.contains(msg.what)) {
                            interstitialHolder = (BidResult) msg.obj;
                        } else {
                            if (interstitialHolder == null) interstitialHolder = noBid(); // the request's only bidder meets "no bid"
                            // The interstitial fallback is requestKsSplash, which loads through
                            // the KS manager's loadRewardVideoAd2 with the RewardAdListener that
                            // the interstitial loaders carry.
                            if (interstitialHolder.ecpm == -1.0F && result.ecpm == -1.0F) {
                                if (hasKsRation(result)) requestKsSplash(result.activity, result.ration, (AdCallbacks.RewardAdListener) result.callback);
                            } else if (interstitialHolder.ecpm >= result.ecpm) {
                                interstitialHolder.bidCallback.reportEnabled = true;
                                // Here the decision triggers show() on the winning ad source.
                                interstitialHolder.adSource.show();
                            } else {
                                result.bidCallback.reportEnabled = true;
                                result.adSource.show();
                            }
                            interstitialHolder = null;
                        }
                        break;
                    case rewardWhat:
                        if (rewardHolder == null && !loneSlots.contains(msg.what)) {
                            rewardHolder = (BidResult) msg.obj;
                        } else {
                            if (rewardHolder == null) rewardHolder = noBid(); // the request's only bidder meets "no bid"
                            // The reward fallback is requestKsFullScreenVideo with the
                            // AdListenerAdapter. A win here triggers load() on the winning source,
                            // not show().
                            if (rewardHolder.ecpm == -1.0F && result.ecpm == -1.0F) {
                                if (hasKsRation(result)) requestKsFullScreenVideo(result.activity, result.ration, (AdCallbacks.AdListenerAdapter) result.callback);
                            } else if (rewardHolder.ecpm >= result.ecpm) {
                                rewardHolder.bidCallback.reportEnabled = true;
                                rewardHolder.adSource.load();
                            } else {
                                result.bidCallback.reportEnabled = true;
                                result.adSource.load();
                            }
                            rewardHolder = null;
                        }
                        break;
                }
            }
        };
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Slots whose requests run a single bidder (GM or GDT missing): each result there is decided at
     * once against "no bid" instead of waiting for a second one. With no bidder at all a "no bid"
     * result is posted, so the request still reaches the KS fallback (or its error).
     */
    private final Set<Integer> loneSlots = new HashSet<>();

    /**
     * Must run before the loads of a bidding request start. It sets the slot's lone flag from
     * which rations are present and, when both are null, posts the no-bid result itself. Examples:
     * with gm and gdt both set the slot is removed from loneSlots, so the handler waits for two
     * results; with only gdt set it is added, so GDT's result is compared with a no-bid at once.
     */
    private void markBidders(int what, Ration gmRation, Ration gdtRation, Activity activity, View view, ViewGroup container, Ration bidRation, AdEventListener listener) {
        if (gmRation == null || gdtRation == null) loneSlots.add(what); else loneSlots.remove(what);
        if (gmRation == null && gdtRation == null) {
            BidResult none = noBid();
            // bindNative is the bind call that also takes the view and container, so this one
            // no-bid carries what any slot's fallback reads. The view is null for every caller
            // except requestNativeBidding.
            none.bindNative(view, activity, container, bidRation, listener);
            // Queued on the main looper, so it is handled after current main-thread work. With the
            // slot marked lone, the handler pairs it with a fresh no-bid, both sides are -1, and
            // it goes to the KS fallback.
            resultHandler.sendMessage(BidMessageFactory.create(what, none));
        }
    }

    /**
     * ecpm -1 is the value the handler reads as no bid; a new object is built per call, so holders
     * never share one.
     */
    private static BidResult noBid() {
        return new BidResult(null, -1F, null);
    }

    /**
     * The KS fallback needs a KS ration; without one the request ends in the "no platform" error.
     */
    private static boolean hasKsRation(BidResult result) {
        // Any non-null ration passes; its platform is not checked here.
        if (result.ration != null) return true;
        // With a null callback nothing is reported and the request just ends.
        if (result.callback != null) result.callback.onError(-9999, "未找到广告平台");
        return false;
    }

    /**
     * Static, so it reaches the manager through getInstance(). It runs inside the GM init
     * callback, after MediationSdkInitializer.init on the first call.
     */
    private static void loadGmSplash(final Activity activity, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        AdManagerGM adManagerGM = getInstance().createGmManager(activity);
        adManagerGM.preloadSplash(ration.posId, adListener);
    }

    public void initAdSdk(Context context, String rationAppId, InitCallback callback) {
    }

    /**
     * Runs once the SDK is ready. GM, KS, GDT and the default init call it synchronously on the
     * caller's thread. TT calls it later on the main thread, and not at all if TT init fails (the
     * ad listener gets the error then).
     */
    public interface InitCallback {
        void onInitSuccess();
    }

    private void loadKsSplash(final Activity activity, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.loadSplashAd(ration.posId, adListener);
    }

    /**
     * Each private load helper runs inside an init callback, so its SDK is already set up. It
     * creates and registers a manager, then starts one load with the ration's posId, and with its
     * size where the call takes one.
     */
    private void loadGmBanner(final Activity activity, final ViewGroup container, final Ration ration, AdCallbacks.SimpleAdListener bannerAdListener) {
        AdManagerGM adManagerGM = createGmManager(activity);
        adManagerGM.loadBanner(container, ration.posId, ration.width, ration.height, bannerAdListener);
    }

    private void loadKsBanner(final Activity activity, final ViewGroup container, final Ration ration, AdCallbacks.SimpleAdListener bannerAdListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.setBannerContainer(container, ration.posId, ration.width, ration.height, bannerAdListener);
    }

    private void loadGmInterstitial(final Activity activity, final Ration ration, final AdCallbacks.RewardAdListener adListener) {
        AdManagerGM adManagerGM = createGmManager(activity);
        adManagerGM.loadFullVideo(ration.posId, adListener);
    }

    private void loadKsInterstitial(final Activity activity, final Ration ration, final AdCallbacks.RewardAdListener adListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.loadBannerAd(ration.posId, adListener);
    }

    private void loadGmRewardVideo(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener) {
        AdManagerGM adManagerGM = createGmManager(activity);
        adManagerGM.loadInterstitialAd(ration.posId, ration.width, ration.height, adListener);
    }

    private void loadKsRewardVideo(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.loadInterstitialAd2(ration.posId, ration.width, ration.height, adListener);
    }

    /**
     * Process-wide init flags shared by every caller. GM, KS, GDT and default set theirs once and
     * never clear them, so later calls go straight to the callback; TT's flag follows its async
     * outcome.
     */
    private static boolean gmInitialized;
    private static boolean ksInitialized;
    private static boolean ttInitialized;
    private static boolean gdtInitialized;
    private static boolean defaultInitialized;
    private static boolean baseInitialized;

    /**
     * GM side of the reward pair. Its BidCallback binds the activity, bidRation and listener into
     * the result, then queues it under 4444. That number must equal rewardWhat for the handler's
     * reward case to pick it up.
     */
    private void loadGmRewardBidding(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener, final Ration bidRation) {
        AdManagerGMBidding adManagerGMBidding = createGmBiddingManager(activity);
        adManagerGMBidding.loadInterstitial(ration.posId, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                result.bindRewardVideo(activity, bidRation, adListener);
                Message msg = BidMessageFactory.create(4444, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    /**
     * GDT side of the reward pair. It also sends 4444, so both results of one request meet in the
     * same holder.
     */
    private void loadGdtRewardBidding(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener, final Ration bidRation) {
        AdManagerGDTBidding adManagerGDTBidding = createGdtBiddingManager(activity);
        adManagerGDTBidding.loadInterstitial(ration.posId, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                result.bindRewardVideo(activity, bidRation, adListener);
                Message msg = BidMessageFactory.create(4444, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    private void loadGmFullScreenVideo(final Activity activity, final Ration ration, final AdCallbacks.AdListenerAdapter adListener) {
        AdManagerGM adManagerGM = createGmManager(activity);
        adManagerGM.loadInterstitial(ration.posId, ration.width, ration.height, adListener);
    }

    private void loadKsFullScreenVideo(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.loadInterstitialAd2(ration.posId, ration.width, ration.height, adListener);
    }

    /**
     * Banner bidding: results are bound with bindSplash and sent as 2222 (bannerWhat). The
     * captured container lets the handler's KS fallback reuse it.
     */
    private void loadGmBannerBidding(final Activity activity, final ViewGroup container, final Ration ration, AdCallbacks.ExtendedAdListener adListener, final Ration bidRation) {
        AdManagerGMBidding adManagerGMBidding = createGmBiddingManager(activity);
        adManagerGMBidding.loadNative(container, ration.posId, ration.width, ration.height, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                result.bindSplash(activity, container, bidRation, adListener);
                Message msg = BidMessageFactory.create(2222, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    /**
     * GDT banner bidder. loadNativeExpress gets the container in two argument positions, and its
     * results join GM's under 2222.
     */
    private void loadGdtBannerBidding(final Activity activity, final ViewGroup container, final Ration ration, AdCallbacks.ExtendedAdListener adListener, final Ration bidRation) {
        AdManagerGDTBidding adManagerGDTBidding = createGdtBiddingManager(activity);
        adManagerGDTBidding.loadNativeExpress(container, ration.posId, ration.width, ration.height, container, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                result.bindSplash(activity, container, bidRation, adListener);
                Message msg = BidMessageFactory.create(2222, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    private void loadGmNative(final Activity activity, final ViewGroup container, final Ration ration, AdCallbacks.ExtendedAdListener nativeAdListener) {
        AdManagerGM adManagerGM = createGmManager(activity);
        adManagerGM.loadNative(container, ration.posId, ration.width, ration.height, nativeAdListener);
    }

    private void loadKsNative(final Activity activity, final ViewGroup container, final Ration ration, AdCallbacks.ExtendedAdListener nativeAdListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.loadFeedAd(container, ration.posId, ration.width, ration.height, nativeAdListener);
    }

    /**
     * The interstitial pair starts from the GM loadReward2 call and sends 3333 (interstitialWhat).
     * bindRewardVideo is the bind call here, as in the reward slot.
     */
    private void loadGmInterstitialBidding(final Activity activity, final Ration ration, AdCallbacks.RewardAdListener adListener, final Ration bidRation) {
        AdManagerGMBidding adManagerGMBidding = createGmBiddingManager(activity);
        adManagerGMBidding.loadReward2(ration.posId, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                result.bindRewardVideo(activity, bidRation, adListener);
                Message msg = BidMessageFactory.create(3333, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    /**
     * GDT side of the interstitial pair, also sending 3333.
     */
    private void loadGdtInterstitialBidding(final Activity activity, final Ration ration, AdCallbacks.RewardAdListener adListener, final Ration bidRation) {
        AdManagerGDTBidding adManagerGDTBidding = createGdtBiddingManager(activity);
        adManagerGDTBidding.loadRewardVideo(ration.posId, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                result.bindRewardVideo(activity, bidRation, adListener);
                Message msg = BidMessageFactory.create(3333, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    private void loadGmFeed(final Activity activity, final Ration ration, AdCallbacks.RewardAdListener adListener) {
        AdManagerGM adManagerGM = createGmManager(activity);
        adManagerGM.loadReward(ration.posId, adListener);
    }

    private void loadKsFeed(final Activity activity, final Ration ration, AdCallbacks.RewardAdListener adListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.loadRewardVideoAd2(ration.posId, adListener);
    }

    /**
     * Native bidding. Unlike the GDT loader, the GM load receives the requested width and height.
     * Results go out as 1111 (nativeWhat), bound with the cover view that the handler hides.
     */
    private void loadGmNativeBidding(final Activity activity, final Ration ration, int width, int height, final ViewGroup container, AdCallbacks.MinimalAdListener adListener,
                                     final View coverView, final Ration bidRation) {
        AdManagerGMBidding adManagerGMBidding = createGmBiddingManager(activity);
        adManagerGMBidding.loadSplash(ration.posId, width, height, container, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                // coverView: inside the BidCallback "view" would be the callback's own field.
                result.bindNative(coverView, activity, container, bidRation, adListener);
                Message msg = BidMessageFactory.create(1111, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    /**
     * GDT native bidder, sending 1111; no size is passed to its loadSplash.
     */
    private void loadGdtNativeBidding(final Activity activity, final Ration ration, final ViewGroup container, AdCallbacks.MinimalAdListener adListener, final View coverView, final Ration bidRation) {
        AdManagerGDTBidding adManagerGDTBidding = createGdtBiddingManager(activity);
        adManagerGDTBidding.loadSplash(ration.posId, container, adListener, new BidCallback() {
            @Override
            public void onBidResult(BidResult result) {
                // coverView: inside the BidCallback "view" would be the callback's own field.
                result.bindNative(coverView, activity, container, bidRation, adListener);
                Message msg = BidMessageFactory.create(1111, result);
                getResultHandler(AdBiddingManager.this).sendMessage(msg);
            }
        });
    }

    private void loadGmExpress(final Activity activity, final Ration ration, final ViewGroup container, AdCallbacks.MinimalAdListener adListener) {
        AdManagerGM adManagerGM = createGmManager(activity);
        adManagerGM.showSplash(ration.posId, container, adListener);
    }

    private void loadKsExpress(final Activity activity, final Ration ration, final ViewGroup container, AdCallbacks.MinimalAdListener adListener) {
        AdManagerKS adManagerKS = createKsManager(activity);
        adManagerKS.loadSplashWithContainer(ration.posId, container, adListener);
    }

    /**
     * Maps an activity class name to every manager created for that class. It is filled by
     * registerAdManager and drained by destroyAdManagers.
     */
    private final Map<String, List<Object>> adsByActivity = new HashMap();
    /**
     * Destroys each recorded manager that implements Destroyable and drops the whole entry, so a
     * second call for the same class does nothing. Managers that do not implement Destroyable are
     * just forgotten. Because the key is the class name, managers created for other live instances
     * of the same Activity class are destroyed too.
     */
    public void destroyAdManagers(Activity activity) {
        String activityClassName = activity.getClass().getName();
        if (adsByActivity.containsKey(activityClassName)) {
            List<Object> pendingAds = adsByActivity.get(activityClassName);
            if (pendingAds != null && pendingAds.size() > 0) {
                for (Object object : pendingAds) {
                    if (object instanceof Destroyable) {
                        ((Destroyable)object).destroy();
                    }
                }
            }
            adsByActivity.remove(activityClassName);
        }
    }

    /**
     * GM and KS requests run init and load on the caller's thread, because those inits call back
     * synchronously.
     */
    public void requestGmInterstitial(final Activity activity, final Ration ration, final AdCallbacks.RewardAdListener adListener) {
        initGmSdk(activity, ration.appId, () -> loadGmInterstitial(activity, ration, adListener));
    }

    public void requestKsInterstitial(final Activity activity, final Ration ration, final AdCallbacks.RewardAdListener adListener) {
        initKsSdk(activity, ration.appId, () -> loadKsInterstitial(activity, ration, adListener));
    }

    /**
     * For TT the load runs on the main thread after async init. If init fails, nothing is loaded
     * and the listener gets the init error.
     */
    public void requestTtInterstitial(final Activity activity, final Ration ration, final AdCallbacks.RewardAdListener adListener) {
        initTtSdk(activity, ration.appId, adListener, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerTT adManagerTT = ttManagerOf(AdBiddingManager.this, activity);
                adManagerTT.loadFullScreenVideo(ration.posId, adListener);
            }
        });
    }

    public void requestGmRewardVideo(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener) {
        initGmSdk(activity, ration.appId, () -> loadGmRewardVideo(activity, ration, adListener));
    }

    public void requestKsRewardVideo(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener) {
        initKsSdk(activity, ration.appId, () -> loadKsRewardVideo(activity, ration, adListener));
    }

    public void requestTtRewardVideo(final Activity activity, final Ration ration, AdCallbacks.AdListenerAdapter adListener) {
        initTtSdk(activity, ration.appId, adListener, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerTT adManagerTT = ttManagerOf(AdBiddingManager.this, activity);
                adManagerTT.loadInteractionExpress(ration.posId, ration.width, ration.height, adListener);
            }
        });
    }

    /**
     * Reward bidding request. Either ration may be null: a missing one skips that bidder, and
     * markBidders makes the handler decide the remaining result alone. GM's load starts before
     * GDT's, but the handler takes results in the order their callbacks post them.
     */
    public void requestRewardVideoBidding(final Activity activity, final Ration gmRation, final Ration gdtRation,
                                          final Ration bidRation, AdCallbacks.AdListenerAdapter adListener) {
        markBidders(rewardWhat, gmRation, gdtRation, activity, null, null, bidRation, adListener);
        if (gmRation != null) {
            initGmSdk(activity, gmRation.appId, () -> loadGmRewardBidding(activity, gmRation, adListener, bidRation));
        }
        if (gdtRation != null) {
            initGdtSdk(activity, gdtRation.appId, () -> loadGdtRewardBidding(activity, gdtRation, adListener, bidRation));
        }
    }

    /**
     * initGdtSdk calls back at once, so the GDT manager is created and the load starts on the
     * caller's thread.
     */
    public void requestGdtFullScreenVideo(final Activity activity, final Ration ration, final AdCallbacks.AdListenerAdapter adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDT adManagerGDT = gdtManagerOf(AdBiddingManager.this, activity);
                adManagerGDT.loadFullScreenInterstitial(ration.posId, adListener);
            }
        });
    }

    public void requestGmFullScreenVideo(final Activity activity, final Ration ration, final AdCallbacks.AdListenerAdapter adListener) {
        initGmSdk(activity, ration.appId, () -> loadGmFullScreenVideo(activity, ration, adListener));
    }

    public void requestKsFullScreenVideo(final Activity activity, final Ration ration, final AdCallbacks.AdListenerAdapter adListener) {
        initKsSdk(activity, ration.appId, () -> loadKsFullScreenVideo(activity, ration, adListener));
    }

    /**
     * Differs from requestGdtFullScreenVideo only in the GDT load it starts: loadInterstitial
     * instead of loadFullScreenInterstitial.
     */
    public void requestGdtFullScreenVideoInit(final Activity activity, final Ration ration, final AdCallbacks.AdListenerAdapter adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDT adManagerGDT = gdtManagerOf(AdBiddingManager.this, activity);
                adManagerGDT.loadInterstitial(ration.posId, adListener);
            }
        });
    }

    public void requestGdtBanner(Activity activity, final ViewGroup container, final Ration ration, final AdCallbacks.ExtendedAdListener adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDT adManagerGDT = gdtManagerOf(AdBiddingManager.this, activity);
                adManagerGDT.loadNativeExpress(container, ration.posId, ration.width, ration.height, adListener);
            }
        });
    }

    /**
     * Banner bidding request. No view is bound, but the container is, so the KS fallback can fill
     * it.
     */
    public void requestBannerBidding(final Activity activity, final ViewGroup container, final Ration gmRation, final Ration gdtRation, final Ration bidRation, AdCallbacks.ExtendedAdListener extendedAdListener) {
        markBidders(bannerWhat, gmRation, gdtRation, activity, null, container, bidRation, extendedAdListener);
        if (gmRation != null) {
            initGmSdk(activity, gmRation.appId, () -> loadGmBannerBidding(activity, container, gmRation, extendedAdListener, bidRation));
        }
        if (gdtRation != null) {
            initGdtSdk(activity, gdtRation.appId, () -> {
                loadGdtBannerBidding(activity, container, gdtRation, extendedAdListener, bidRation);
            });
        }
    }

    /**
     * Initializes no SDK. The flag only records the first call, and a non-null callback runs
     * synchronously either way.
     */
    public void initDefaultSdk(final Context context, String rationAppId, final InitCallback callback) {
        if (!defaultInitialized) {
            defaultInitialized = true;
            if (callback != null) {
                callback.onInitSuccess();
            }
        } else {
            if (callback != null) {
                callback.onInitSuccess();
            }
        }
    }

    public void requestGmNative(final Activity activity, final Ration ration, final ViewGroup container, final AdCallbacks.ExtendedAdListener nativeAdListener) {
        initGmSdk(activity, ration.appId, () -> loadGmNative(activity, container, ration, nativeAdListener));
    }

    /**
     * The first call runs MediationSdkInitializer.init and sets the flag before calling back;
     * later calls only call back, always synchronously. Once the flag is set, the rationAppId of
     * later calls is ignored.
     */
    public void initGmSdk(final Context context, String rationAppId, final InitCallback callback) {
        if (!gmInitialized) {
            MediationSdkInitializer.init(context, rationAppId);
            gmInitialized = true;
            if (callback != null) {
                callback.onInitSuccess();
            }
        } else {
            if (callback != null) {
                callback.onInitSuccess();
            }
        }
    }

    public void requestKsNative(final Activity activity, final Ration ration, final ViewGroup container, final AdCallbacks.ExtendedAdListener nativeAdListener) {
        initKsSdk(activity, ration.appId, () -> loadKsNative(activity, container, ration, nativeAdListener));
    }


    /**
     * Same pattern as initGmSdk, with KsSdkInitializer.initialize; only the first call's
     * rationAppId is used.
     */
    public void initKsSdk(final Context context, String rationAppId, final InitCallback callback) {
        if (!ksInitialized) {
            KsSdkInitializer.initialize(context, rationAppId);
            ksInitialized = true;
            if (callback != null) {
                callback.onInitSuccess();
            }
        } else {
            if (callback != null) {
                callback.onInitSuccess();
            }
        }
    }

    public void requestTtNative(final Activity activity, final Ration ration, final ViewGroup container, final AdCallbacks.ExtendedAdListener nativeAdListener) {
        initTtSdk(activity, ration.appId, nativeAdListener, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerTT adManagerTT = ttManagerOf(AdBiddingManager.this, activity);
                adManagerTT.loadNativeExpress(container, ration.posId, ration.width, ration.height, nativeAdListener);
            }
        });
    }

    /**
     * Interstitial bidding request: pairs a GM bid and a GDT bid under interstitialWhat, with
     * requestKsSplash as the fallback when both sides report no bid.
     */
    public void requestInterstitialBidding(final Activity activity, final Ration gmRation, final Ration gdtRation, final Ration bidRation, final AdCallbacks.RewardAdListener adListener) {
        markBidders(interstitialWhat, gmRation, gdtRation, activity, null, null, bidRation, adListener);
        if (gmRation != null) {
            initGmSdk(activity, gmRation.appId, () -> loadGmInterstitialBidding(activity, gmRation, adListener, bidRation));
        }
        if (gdtRation != null) {
            initGdtSdk(activity, gdtRation.appId, () -> {
                loadGdtInterstitialBidding(activity, gdtRation, adListener, bidRation);
            });
        }
    }

    public void requestGdtInterstitial(Activity activity, final Ration ration, final AdCallbacks.RewardAdListener adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDT adManagerGDT = gdtManagerOf(AdBiddingManager.this, activity);
                adManagerGDT.loadRewardVideo(ration.posId, adListener);
            }
        });
    }

    /**
     * GDTAdSdk.init runs on the first call only. Every call, first or not, then runs the callback
     * synchronously.
     */
    public void initGdtSdk(final Context context, String rationAppId, final InitCallback callback) {
        if (!gdtInitialized) {
            GDTAdSdk.init(context, rationAppId);
            gdtInitialized = true;
            if (callback != null) {
                callback.onInitSuccess();
            }
        } else {
            if (callback != null) {
                callback.onInitSuccess();
            }
        }
    }

    public void requestGmSplash(final Activity activity, final Ration ration, AdCallbacks.RewardAdListener adListener) {
        initGmSdk(activity, ration.appId, () -> loadGmFeed(activity, ration, adListener));
    }

    public void requestKsSplash(final Activity activity, final Ration ration, AdCallbacks.RewardAdListener adListener) {
        initKsSdk(activity, ration.appId, () -> loadKsFeed(activity, ration, adListener));
    }

    /**
     * type is passed straight to the TT reward video load.
     */
    public void requestTtSplash(final Activity activity, final Ration ration, final int type, final AdCallbacks.RewardAdListener adListener) {
        initTtSdk(activity, ration.appId, adListener, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerTT adManagerTT = ttManagerOf(AdBiddingManager.this, activity);
                adManagerTT.loadRewardVideo(ration.posId, type, adListener);
            }
        });
    }

    /**
     * Native bidding request. The cover view given here is bound into each bid result and into the
     * no-bid one, and it is hidden when the pair is decided.
     */
    public void requestNativeBidding(final View view, final Activity activity, final ViewGroup container, int width, int height, final Ration gmRation, final Ration gdtRation, final Ration bidRation, final AdCallbacks.MinimalAdListener adListener) {
        markBidders(nativeWhat, gmRation, gdtRation, activity, view, container, bidRation, adListener);
        if (gmRation != null) {
            initGmSdk(activity, gmRation.appId, () -> loadGmNativeBidding(activity, gmRation, width, height, container, adListener, view, bidRation));
        }
        if (gdtRation != null) {
            initGdtSdk(activity, gdtRation.appId, () -> loadGdtNativeBidding(activity, gdtRation, container, adListener, view, bidRation));
        }
    }

    public void requestGdtExpress(final Activity activity, final ViewGroup container, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDT adManagerGDT = gdtManagerOf(AdBiddingManager.this, activity);
                adManagerGDT.showSplash(ration.posId, container, adListener);
            }
        });
    }

    public void requestGmExpress(final Activity activity, final ViewGroup container, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initGmSdk(activity, ration.appId, () -> loadGmExpress(activity, ration, container, adListener));
    }

    public void requestKsExpress(final Activity activity, final ViewGroup container, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initKsSdk(activity, ration.appId, () -> loadKsExpress(activity, ration, container, adListener));
    }

    public void requestTtExpress(final Activity activity, final Ration ration, final ViewGroup container, final AdCallbacks.MinimalAdListener adListener) {
        initTtSdk(activity, ration.appId, adListener, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerTT adManagerTT = ttManagerOf(AdBiddingManager.this, activity);
                adManagerTT.loadSplashInContainer(ration.posId, container, ration.width, ration.height, adListener);
            }
        });
    }

    /**
     * Goes through the GDT bidding manager's loadSplashBidding, but this method itself neither
     * marks a slot nor posts to the result handler.
     */
    public void requestGdtSplash(final Activity activity, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDTBidding adManagerGDTBidding = gdtBiddingManagerOf(AdBiddingManager.this, activity);
                adManagerGDTBidding.loadSplashBidding(ration.posId, adListener);
            }
        });
    }

    /**
     * Preloads a GDT splash through the plain GDT manager, unlike requestGdtSplash.
     */
    public void requestGdtSplashAd(final Activity activity, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDT adManagerGDT = gdtManagerOf(AdBiddingManager.this, activity);
                adManagerGDT.preloadSplash(ration.posId, adListener);
            }
        });
    }

    public void requestGmSplashAd(final Activity activity, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initGmSdk(activity, ration.appId, () -> loadGmSplash(activity, ration, adListener));
    }

    public void requestKsSplashAd(final Activity activity, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initKsSdk(activity, ration.appId, () -> loadKsSplash(activity, ration, adListener));
    }

    public void requestTtSplashAd(final Activity activity, final Ration ration, final AdCallbacks.MinimalAdListener adListener) {
        initTtSdk(activity, ration.appId, adListener, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerTT adManagerTT = ttManagerOf(AdBiddingManager.this, activity);
                adManagerTT.loadSplash(ration.posId, ration.width, ration.height, adListener);
            }
        });
    }

    /**
     * interval is passed unchanged to the GDT banner.
     */
    public void requestGdtBannerAd(final Activity activity, final ViewGroup container, final Ration ration, final int interval, final AdCallbacks.SimpleAdListener adListener) {
        initGdtSdk(activity, ration.appId, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerGDT adManagerGDT = gdtManagerOf(AdBiddingManager.this, activity);
                adManagerGDT.showBanner(container, ration.posId, interval, adListener);
            }
        });
    }

    public void requestGmBannerAd(final Activity activity, final ViewGroup container, final Ration ration, final AdCallbacks.SimpleAdListener adListener) {
        initGmSdk(activity, ration.appId, () -> loadGmBanner(activity, container, ration, adListener));
    }

    public void requestKsBannerAd(final Activity activity, final ViewGroup container, final Ration ration, final AdCallbacks.SimpleAdListener adListener) {
        initKsSdk(activity, ration.appId, () -> loadKsBanner(activity, container, ration, adListener));
    }

    public void requestTtBannerAd(final Activity activity, final ViewGroup container, final Ration ration, final AdCallbacks.SimpleAdListener adListener) {
        initTtSdk(activity, ration.appId, adListener, new InitCallback() {
            @Override
            public void onInitSuccess() {
                AdManagerTT adManagerTT = ttManagerOf(AdBiddingManager.this, activity);
                adManagerTT.loadBannerExpress(container, ration.posId, ration.width, ration.height, adListener);
            }
        });
    }

    /**
     * The slot codes are constant expressions, so the handler's switch can use them as case
     * labels. The bidding loaders send the same numbers as literals, and these must stay in step.
     */
    private final int nativeWhat = 1111;
    private final int bannerWhat = 2222;
    private final int interstitialWhat = 3333;
    private final int rewardWhat = 4444;
    /**
     * Main-looper handler built in the constructor that pairs bid results; the loaders reach it
     * through getResultHandler.
     */
    private Handler resultHandler;

    /**
     * TT init is asynchronous. The flag stays false until onSuccess runs, so calls made before
     * then start init again. On failure the ad listener gets the error on the main thread instead
     * of the callback, and the next call retries.
     */
    public void initTtSdk(final Context context, String rationAppId, final AdEventListener adListener, InitCallback ttAdInitCallback) {
        if (!ttInitialized) {
            TTAdHelper.getInstance().init(context, rationAppId, new TTAdHelper.SdkInitListener() {
                @Override
                public void onFail(int i, String s) {
                    super.onFail(i, s);
                    // Clearing the flag on failure lets the next request retry init. The error is
                    // posted, not called directly, so the listener always receives it on the main
                    // thread.
                    ttInitialized = false;
                    if (adListener != null) {
                        getMainThreadHandler(AdBiddingManager.this).post(() -> adListener.onError(i, s));
                    }
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    ttInitialized = true;
                    // Posted to the main thread after the flag is set, so the TT manager is
                    // created and its load starts there.
                    getMainThreadHandler(AdBiddingManager.this).post(() -> notifyInit(ttAdInitCallback));
                }

                private void notifyInit(InitCallback ttAdInitCallback) {
                    if (ttAdInitCallback != null) {
                        ttAdInitCallback.onInitSuccess();
                    }
                }
            });
        } else {
            // Already initialized: here the callback runs synchronously on the caller's thread,
            // not posted.
            if (ttAdInitCallback != null) {
                ttAdInitCallback.onInitSuccess();
            }
        }
    }

    /**
     * Static entry points that the init callbacks use to build managers; they add no caching on
     * top of the create methods.
     */
    public static AdManagerTT ttManagerOf(AdBiddingManager adBiddingManager, Activity activity) {
        return adBiddingManager.createTtManager(activity);
    }

    public static AdManagerGDT gdtManagerOf(AdBiddingManager adBiddingManager, Activity activity) {
        return adBiddingManager.createGdtManager(activity);
    }

    public static AdManagerGDTBidding gdtBiddingManagerOf(AdBiddingManager adBiddingManager, Activity activity) {
        return adBiddingManager.createGdtBiddingManager(activity);
    }

    /**
     * Static access to the result handler, used by the bid callbacks.
     */
    public static Handler getResultHandler(AdBiddingManager adBiddingManager) {
        return adBiddingManager.resultHandler;
    }

    /**
     * A plain main-looper handler, separate from the result handler, used here to post TT init
     * outcomes.
     */
    private final Handler mainThreadHandler;

    public static Handler getMainThreadHandler(AdBiddingManager adBiddingManager) {
        return adBiddingManager.mainThreadHandler;
    }

    /**
     * Sets the TT flag from outside; storing false makes the next TT request run init again.
     * Returns the value just stored.
     */
    public static boolean setTtInitialized(boolean initialized) {
        ttInitialized = initialized;
        return ttInitialized;
    }
}
