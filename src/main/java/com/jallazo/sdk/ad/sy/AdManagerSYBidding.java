/*
 * Loads splash, feed, reward and interstitial ads through SYAdSdk for a bidding round, keeps each
 * loaded ad in a field, and shows or destroys those ads on request. Each load method gives the SDK
 * a listener: an anonymous one for interstitials, and a separate listener class for the other
 * kinds. On success the listener stores the ad through a setter and passes its ecpm to the given
 * BiddingTask as a BiddingResult; on load failure it passes -1. A show call made before a load
 * success finds a null field and does nothing. Load failures and listener events are sent as
 * tracking requests through reportEvent.
 */
package com.jallazo.sdk.ad.sy;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.jallazo.sdk.ad.AdDisplay;
import com.jallazo.sdk.ad.AdManagerBase;
import com.jallazo.sdk.ad.callback.FeedCallback;
import com.jallazo.sdk.ad.callback.InterstitialCallback;
import com.jallazo.sdk.ad.callback.RewardCallback;
import com.jallazo.sdk.ad.callback.SplashCallback;
import com.jallazo.sdk.ad.bidding.BiddingResult;
import com.jallazo.sdk.ad.bidding.BiddingTask;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.net.AdTrackSender;
import com.jallazo.sdk.utils.SdkLogger;
import com.sy.adsdk.SYAdSdk;
import com.sy.adsdk.api.SYAdLoadParams;
import com.sy.adsdk.api.ad.AdError;
import com.sy.adsdk.api.ad.SYFeedExpressAd;
import com.sy.adsdk.api.ad.SYInterstitialAd;
import com.sy.adsdk.api.ad.SYRewardVideoAd;
import com.sy.adsdk.api.ad.SYSplashAd;
import com.sy.adsdk.api.listener.SYInterstitialAdLoaderListener;

public class AdManagerSYBidding extends AdManagerBase implements LifecycleObserver, AdDisplay {
    /**
     * Each ad field holds the latest ad of its kind, set by the load listeners through the setters
     * and cleared to null by destroy.
     */
    private SYSplashAd splashAd;
    private SYFeedExpressAd feedAd;
    private SYRewardVideoAd rewardAd;
    private SYInterstitialAd interstitialAd;
    private Activity activity;
    /**
     * The feed container is set by loadFeedAd and kept apart from splashContainer, which only
     * loadSplashAd2 sets.
     */
    private ViewGroup container;
    private ViewGroup splashContainer;

    /**
     * Only loadFeedAd sets this task, and showNativeExpressAd writes the rendered view into it;
     * the other load methods give their task to listeners without storing it here.
     */
    private BiddingTask biddingTask;
    private RewardCallback rewardCallback;
    private InterstitialCallback interstitialCallback;

    /**
     * The manager observes the activity's lifecycle only when the activity is a ComponentActivity;
     * any other activity is stored without being observed.
     */
    public AdManagerSYBidding(Activity a) {
        this.activity = a;
        if (a instanceof ComponentActivity) {
            ComponentActivity fa = (ComponentActivity) a;
            Lifecycle lifecycle = fa.getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    /**
     * Callers pass the SDK slot id as codeId, the ad kind as slotId and the event name as type. A
     * reward click on slot "s1" therefore becomes platslotid="s1", slotid="VIDEO",
     * adtype="AD_CLICK", and the platform is always "sy".
     */
    void reportEvent(String codeId, String slotId, String type, String ecpm, String message) {
        AdTrackRequest trackRequest = new AdTrackRequest();
        trackRequest.setPlatform("sy");
        trackRequest.setPlatslotid(codeId);
        trackRequest.setSlotid(slotId);
        trackRequest.setAdecpm(ecpm);
        trackRequest.setAdtype(type);
        trackRequest.setErrorMsg(message);
        sendTrackRequest(trackRequest);
    }

    private void sendTrackRequest(AdTrackRequest trackRequest) {
        AdTrackSender.getInstance().sendTrack(trackRequest);
    }

    @Override
    public void showInterstitialAd() {
        if (interstitialAd != null && activity != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * Renders the stored feed ad against the activity and records the view on the feed bidding
     * task. It then replaces the whole content of the feed container with that view; if render
     * returns null, the container is left as it was.
     */
    @Override
    public void showNativeExpressAd() {
        SdkLogger.debug("showNativeExpressAd mFeedExpressAd=" + feedAd + ", activity=" + activity + ", mContainer=" + container);
        if (feedAd != null && activity != null) {
            View view = feedAd.render(activity);
            if (biddingTask != null) {
                biddingTask.adView = view;
            }
            if (view != null && container != null) {
                container.removeAllViews();
                container.addView(view);
            }
        }
    }

    @Override
    public void showRewardVideoAd() {
        if (rewardAd != null && activity != null) {
            rewardAd.show(activity);
        }
    }

    @Override
    public void showSplashAd() {
        // Uses the container passed to loadSplashAd2, so feed loads do not change where the
        // splash is drawn.
        if (splashAd != null && splashContainer != null) {
            splashAd.showSplashView(splashContainer);
        }
    }

    /**
     * Each ad is released and its field nulled, so later show calls do nothing. Both containers
     * are emptied but kept, and the activity reference is kept, so a new load can reuse them.
     */
    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }
    /**
     * On success the ad is stored, a listener that forwards only the show event is attached, and
     * the ad's ecpm goes to the task. On failure the callback gets the error only when the task's
     * callbackEnabled is set, while tracking and the -1 result happen either way.
     */
    public void loadInterstitialAd2(String slotId, final InterstitialCallback interstitialCallback, BiddingTask biddingTask) {
        final SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slotId).setOrientation(SYAdLoadParams.AD_ORI_AUTO).build();
        this.interstitialCallback = interstitialCallback;
        SYAdSdk.getAdManger().loadInterstitialAd(params,new SYInterstitialAdLoaderListener() {
            @Override
            public void onInterstitialLoadSuccess(@NonNull final SYInterstitialAd ad) {
                AdManagerSYBidding.this.setInterstitialAd(ad);
                // If the stored ad is null, the price stays 0, which is distinct from the -1 that
                // marks a load failure.
                int price=0;
                if (getInterstitialAd()!=null){
                    Log.e("AdManagerBidding", "sy加载插屏：" + getInterstitialAd().getEcpm());
                    getInterstitialAd().setAdInteractionListener(new SYInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onInterstitialAdShow(SYInterstitialAd sYInterstitialAd) {
                            interstitialCallback.onAdShow(6);
                        }

                        @Override
                        public void onInterstitialAdClick(SYInterstitialAd sYInterstitialAd) {

                        }

                        @Override
                        public void onInterstitialAdClose(SYInterstitialAd sYInterstitialAd) {

                        }

                        @Override
                        public void onInterstitialAdRenderFail(SYInterstitialAd sYInterstitialAd, AdError adError) {

                        }
                    });
                    price=getInterstitialAd().getEcpm();
                    // The result pairs this manager with the ad's ecpm, so the task knows which
                    // manager offered which price.
                    biddingTask.onResult(new BiddingResult(AdManagerSYBidding.this, price, biddingTask));
                }else {
                    biddingTask.onResult(new BiddingResult(AdManagerSYBidding.this, 0, biddingTask));
                }

            }

            @Override
            public void onInterstitialLoadFail(@NonNull AdError error) {
                if (biddingTask.callbackEnabled){
                    if (interstitialCallback != null) {
                        interstitialCallback.onError(error.getCode(),error.getMessage());
                    }
                }
                //上报
                reportEvent(slotId,"INTERSTITIAL", "AD_ERROR","",error.getMessage());
                Log.e("AdManagerBidding", "sy插屏错误：" + error.getMessage());
                // -1 marks the failed load, so the task still gets a result from this platform.
                biddingTask.onResult(new BiddingResult(AdManagerSYBidding.this, -1, biddingTask));
            }
        });
    }

    /**
     * The task and the container are stored before the request, because FeedLoadListener and
     * showNativeExpressAd read them later. Width and height are not passed to the SDK.
     */
    public void loadFeedAd(ViewGroup container, String adId, int width, int height, FeedCallback feedCallback, BiddingTask task) {
        this.biddingTask = task;
        this.container = container;

        SYAdLoadParams params = new SYAdLoadParams.Builder()
                .setSlotId(adId)
                .setVideoMute(false)
                .build();

        SYAdSdk.getAdManger().loadFeedExpressAd(params
                , new FeedLoadListener(this,task, feedCallback,adId));
    }

    /**
     * Nothing is stored here; RewardLoadListener stores the ad and reports the bid.
     */
    public void loadRewardAd2(@NonNull String slotId,final RewardCallback rewardCallback,BiddingTask biddingTask) {
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slotId).build();
        SYAdSdk.getAdManger().loadRewardAd(params, new RewardLoadListener(this,biddingTask,rewardCallback,slotId));
    }

    /**
     * isLogo is passed on as the SDK's preload flag.
     */
    public void loadSplashAd2(@NonNull String slotId,
                              ViewGroup container,
                              final boolean isLogo,
                              SplashCallback splashCallback,
                              BiddingTask biddingTask) {
        this.splashContainer = container;
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slotId).setPreload(isLogo).build();
        SYAdSdk.getAdManger().loadSplashAd(params,new SplashLoadListener(this,biddingTask,splashCallback,slotId));
    }

    /**
     * Each setter assigns its field and returns the argument unchanged; the load listeners call
     * them on success.
     */
    public SYSplashAd setSplashAd(SYSplashAd splashAd2) {
        splashAd = splashAd2;
        return splashAd2;
    }

    public SYFeedExpressAd setFeedAd(SYFeedExpressAd feedAd2) {
        feedAd = feedAd2;
        return feedAd2;
    }

    public SYRewardVideoAd getRewardAd() {
        return rewardAd;
    }

    public SYRewardVideoAd setRewardAd(SYRewardVideoAd rewardAd2) {
        rewardAd = rewardAd2;
        return rewardAd2;
    }

    public SYInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public SYInterstitialAd setInterstitialAd(SYInterstitialAd interstitialAd2) {
        interstitialAd = interstitialAd2;
        return interstitialAd2;
    }

}
