/*
 * Loads ad units through the TT ad SDK for one activity, then either places the rendered view in a
 * container the caller supplies or shows the ad full screen, and passes SDK events on to the
 * caller's listener. Each load method builds an AdSlot through TTAdHelper and hands it to the
 * shared TTAdNative. Its load callback then stores the ad in a field, installs interaction
 * callbacks, and renders or shows the ad. Every newer load overwrites the container and
 * nativeExpressAd fields. destroy releases them, and it runs automatically on activity destruction
 * when the activity exposes a lifecycle.
 */
package com.jallazo.sdk.ad.tt;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jallazo.sdk.ad.AdCallbacks.AdListenerAdapter;
import com.jallazo.sdk.ad.AdCallbacks.AdResult;
import com.jallazo.sdk.ad.AdCallbacks.ExtendedAdListener;
import com.jallazo.sdk.ad.AdCallbacks.MinimalAdListener;
import com.jallazo.sdk.ad.AdCallbacks.RewardAdListener;
import com.jallazo.sdk.ad.AdCallbacks.SimpleAdListener;
import com.jallazo.sdk.ad.Destroyable;
import com.jallazo.sdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * One instance serves one activity, and its load methods can be called many times. The ad and
 * container fields hold only the latest request's values, so a callback from an older request that
 * reads them acts on the newer ones.
 */
@SuppressWarnings("unused")
public class AdManagerTT implements LifecycleObserver, Destroyable {
    /**
     * Used for px-to-dp conversion, for dislike dialogs, for hopping to the UI thread and as the
     * host when showing full-screen ads.
     */
    private final Activity  activity;
    /**
     * Created once per manager in the constructor, and every ad request goes through it.
     */
    private final TTAdNative    adNative;
    private final TTAdHelper	helper;

    /**
     * Set when a splash ad loads; destroy does not clear it.
     */
    private TTSplashAd          splashAd;
    private TTRewardVideoAd     rewardVideoAd;
    /**
     * Banner, interaction and native express loads all share this field, and the last ad loaded
     * replaces the earlier reference.
     */
    private TTNativeExpressAd   nativeExpressAd;
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Target for splash, banner and native views. It is read when the load or render callbacks
     * fire, not at request time. Interaction, reward and full-screen loads leave it unchanged.
     */
    private ViewGroup  container;



    /**
     * Builds the TTAdNative from the given activity. When the activity has a lifecycle, it
     * registers this manager so that destroy runs on ON_DESTROY.
     */
    public AdManagerTT(final Activity activity) {
        this.activity = activity;
        helper        = TTAdHelper.getInstance();
        adNative      = helper.createAdNative2(activity);

        // A plain Activity has no Lifecycle, so a caller using one must call destroy itself.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity)activity).getLifecycle().addObserver(this);
        }
    }

    /**
     * Runs through the ON_DESTROY annotation when registered, or directly through Destroyable.
     */
    @Override
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void destroy() {
        // Detaches any splash, banner or native view still in the container.
        if (null != container)         container.removeAllViews();
        // The video ads are only dropped as references. Of the fields handled here,
        // nativeExpressAd is the only one whose destroy is called.
        if (null != rewardVideoAd)     rewardVideoAd     = null;
        if (null != fullScreenVideoAd) fullScreenVideoAd = null;
        if (null != nativeExpressAd)   nativeExpressAd.destroy();
    }


	/**
	 * Passes no container, and this also resets the shared container field to null. The splash ad
	 * is still stored with its listeners, but its view is not attached and onSuccess is not
	 * reported. Errors and timeouts still reach the listener.
	 */
	public void loadSplash(final @NonNull String codeId, int width, int height, final MinimalAdListener listener) {
        requestSplash(codeId, null, width, height, true, listener);
    }

	/**
	 * Attaches the splash view to the given container once it loads. Width and height go into the
	 * slot as the accepted image size.
	 */
	public void loadSplashInContainer(final @NonNull String codeId, ViewGroup container, int width, int height, final MinimalAdListener listener) {
        requestSplash(codeId, container, width, height, false, listener);
    }

    /**
     * Stores the container before the request, because the load callback reads the field to place
     * the view.
     */
    private void requestSplash(final @NonNull String codeId, ViewGroup container, int width, int height, boolean touchActivity, final MinimalAdListener listener) {
        this.container = container;

        // The final argument is the SDK's load timeout of 6000 ms. If loading takes longer,
        // onTimeout is called instead of onSplashAdLoad.
        adNative.loadSplashAd(helper.buildImageSlot(codeId, width, height), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if (null != listener) {
                    listener.onError(code, message);
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                // A timeout is reported through onError with the fixed code -10000, so callers
                // handle it like any other load failure.
                if (null != listener) {
                    listener.onError(-10000, "\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad is reported as error code -10001, the same code the other loaders use
                // for an empty result.
                if (ad == null) {
                    if (null != listener) {
                        listener.onError(-10001, "\u5e7f\u544a\u4fe1\u606f\u7a7a");
                    }
                    return;
                }
                // The ad is kept in a field, and its interaction listener is installed before the
                // view is attached.
                AdManagerTT.this.splashAd = ad;
                AdManagerTT.this.splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (null != listener) {
                            // Clicks are forwarded as onProgress with the value 0.
                            listener.onProgress(0);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) { }

                    // Both a skip and the countdown running out end in onADClosed, so the listener
                    // cannot tell them apart.
                    @Override
                    public void onAdSkip() {
                        if (null != listener) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (null != listener) {
                            listener.onADClosed();
                        }
                    }
                });
                View splashView = ad.getSplashView();
                // With no container, the ad stays stored but is never attached, and onSuccess is
                // skipped.
                if (AdManagerTT.this.container == null)  return;

                // Clears earlier content so the splash view becomes the only child, inserted at
                // index 0.
                AdManagerTT.this.container.removeAllViews();
                // 把SplashView添加到ViewGroup中
                AdManagerTT.this.container.addView(splashView, 0);
                if (null != listener) {
                    listener.onSuccess();
                }
            }
        }, 6000);
    }

	/**
	 * Width and height arrive in pixels and are converted to dp for the express slot. The rendered
	 * banner replaces whatever the container holds.
	 */
	public void loadBannerExpress(ViewGroup container,
								  final @NonNull String codeId,
								  int width,
								  int height,
								  final SimpleAdListener listener) {
        // Saved before loading, because onRenderSuccess and the dislike callback read the field
        // later.
        this.container = container;

        adNative.loadBannerExpressAd(
                helper.buildExpressSlot(codeId, AdUtils.pxToDp(activity, width), AdUtils.pxToDp(activity, height)),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (null != listener) {
                            listener.onError(code, message);
                        }
                    }
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty list ends the request with error -10001. Only the first
                        // ad is used.
                        if (ads == null || ads.isEmpty()) {
                            if (null != listener) {
                                listener.onError(-10001, "\u5e7f\u544a\u4fe1\u606f\u7a7a");
                            }
                            return;
                        }
                        // onSuccess fires when the ad data arrives, before rendering, so success
                        // does not mean the view is on screen.
                        if (null != listener) {
                            listener.onSuccess();
                        }

                        AdManagerTT.this.nativeExpressAd = ads.get(0);
                        AdManagerTT.this.nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.e("ffffff", "=====  " + type);
                                if (null != listener) {
                                    listener.onProgress(0);
                                }
                            }

                            @Override
                            public void onAdDismiss() {
                                if (null != listener) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) { }

                            @Override
                            public void onRenderFail(View view, String msg, int code) { }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The banner view appears only after rendering succeeds. If the
                                // container is null, the rendered view stays unattached.
                                if (null != AdManagerTT.this.container) {
                                    AdManagerTT.this.container.removeAllViews();
                                    AdManagerTT.this.container.addView(view);
                                }
                            }
                        });
                        // Rendering reports back through the listener installed above, which is
                        // why that listener is set first.
                        AdManagerTT.this.nativeExpressAd.render();

                        // Choosing a dislike reason empties the container and removes the banner.
                        // Show and cancel do nothing.
                        AdManagerTT.this.nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() { }
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                if (null != AdManagerTT.this.container) {
                                    AdManagerTT.this.container.removeAllViews();
                                }
                            }
                            @Override
                            public void onCancel() { }
                        });
                }
        });
    }

	/**
	 * Uses no container. Once rendering succeeds, the ad is shown over the activity.
	 */
	public void loadInteractionExpress(final @NonNull String codeId, int width, int height, final AdListenerAdapter listener) {
        adNative.loadInteractionExpressAd(
                helper.buildExpressSlot(codeId, AdUtils.pxToDp(activity, width), AdUtils.pxToDp(activity, height)),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (null != listener) {
                            listener.onError(code, message);
                        }
                    }
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            if (null != listener) {
                                listener.onError(-10001, "\u5e7f\u544a\u4fe1\u606f\u7a7a");
                            }
                            return;
                        }
                        if (null != listener) {
                            listener.onSuccess();
                        }

                        // Overwrites the shared nativeExpressAd field. The render callback below
                        // calls show on whatever ad the field holds when it fires.
                        AdManagerTT.this.nativeExpressAd = ads.get(0);
                        AdManagerTT.this.nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (null != listener) {
                                    listener.onProgress(0);
                                }
                            }

                            @Override
                            public void onAdDismiss() {
                                if (null != listener) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) { }

                            @Override
                            public void onRenderFail(View view, String msg, int code) { }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Showing waits for a successful render. On render failure nothing
                                // is shown, and after onSuccess the listener hears nothing more.
                                AdManagerTT.this.nativeExpressAd.showInteractionExpressAd(activity);
                            }
                        });
                        AdManagerTT.this.nativeExpressAd.render();
                    }
        });
    }

	/**
	 * Works like the banner loader, but also reports onShow and passes the rendered view to
	 * onResult.
	 */
	public void loadNativeExpress(ViewGroup container,
                                  final @NonNull String codeId,
                                  int width,
                                  int height,
                                  final ExtendedAdListener listener) {
        this.container = container;

        adNative.loadNativeExpressAd(helper.buildExpressSlot(codeId,
                AdUtils.pxToDp(activity, width),
                AdUtils.pxToDp(activity, height)),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (null != listener) {
                            listener.onError(code, message);
                        }
                    }
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            if (null != listener) {
                                listener.onError(-10001, "\u5e7f\u544a\u4fe1\u606f\u7a7a");
                            }
                            return;
                        }
                        if (null != listener) {
                            listener.onSuccess();
                        }

                        AdManagerTT.this.nativeExpressAd = ads.get(0);
                        AdManagerTT.this.nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (null != listener) {
                                    listener.onProgress(0);
                                }
                            }

                            @Override
                            public void onAdDismiss() {
                                if (null != listener) {
                                    listener.onADClosed();
                                }
                            }

                            // Display is reported as onShow with 0.
                            @Override
                            public void onAdShow(View view, int type) {
                                if (null != listener) {
                                    listener.onShow(0);
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) { }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                if (null != AdManagerTT.this.container) {
                                    AdManagerTT.this.container.removeAllViews();
                                    AdManagerTT.this.container.addView(view);
                                }
                                if (null != listener) {
                                    // Called after the view has been attached, when a container
                                    // exists. The view is wrapped in an AdResult whose first
                                    // argument is 1.
                                    listener.onResult(new AdResult(1, view), 0);
                                }
                            }
                        });
                        // Dislike handling is installed before render is called, whereas the
                        // banner path installs it after render.
                        AdManagerTT.this.nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() { }
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                if (null != AdManagerTT.this.container) {
                                    AdManagerTT.this.container.removeAllViews();
                                }
                            }
                            @Override
                            public void onCancel() { }
                        });
                        AdManagerTT.this.nativeExpressAd.render();
                    }
                });
    }

	/**
	 * Loads a rewarded video and shows it as soon as it loads, with no separate show call.
	 * Example: an orientation of 0 or 2 both become slot orientation 2, and only 1 stays 1.
	 */
	public void loadRewardVideo(final @NonNull String codeId, int orientation, final RewardAdListener listener) {
        // orientation 为 1 时竖屏，其余横屏
        adNative.loadRewardVideoAd(helper.buildOrientedSlot(codeId, (orientation != 1) ? 2 : 1), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (ad == null) {
                    if (null != listener) {
                        listener.onError(-10001, "\u5e7f\u544a\u4fe1\u606f\u7a7a");
                    }
                    return;
                }
                // onSuccess fires on load. Listener setup and showing are then passed to
                // runOnUiThread, so they run on the main thread whichever thread delivers the load
                // callback.
                AdManagerTT.this.rewardVideoAd = ad;

                if (null != listener) {
                    listener.onSuccess();
                }

                // 在获取到广告后展示
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The interaction listener is set inside the UI-thread block, just before
                        // the show call.
                        AdManagerTT.this.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() { }
                            @Override
                            public void onAdVideoBarClick() { }

                            @Override
                            public void onAdClose() {
                                if (null != listener) {
                                    listener.onADClosed();
                                }
                            }

                            //视频播放完成回调
                            @Override
                            public void onVideoComplete() {
                                if (null != listener) {
                                    listener.onVideoComplete();
                                }
                            }
                            // Video errors, reward verification and reward arrival are not
                            // forwarded. The listener learns only of close, completion and skip.
                            @Override
                            public void onVideoError() { }

                            //奖励验证回调
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                            }
                            @Override
                            public void onSkippedVideo() {
                                if (null != listener) {
                                    listener.onVideoSkipped();
                                }
                            }
                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                            }
                        });

                        // Shows the ad with the activity as host, the custom-scene constant and
                        // the scene name "scenes_test".
                        AdManagerTT.this.rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                if (null != listener) {
                    listener.onError(code, message);
                }
            }

            // Cache callbacks are ignored, so showing does not wait for the video to be cached.
            @Override
            public void onRewardVideoCached() {

            }
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    /**
     * Loads a full-screen video using a slot that carries only the code id, and shows it as soon
     * as it loads. It follows the same steps as loadRewardVideo, but without orientation.
     */
    public void loadFullScreenVideo(final @NonNull String codeId, final RewardAdListener listener) {
        adNative.loadFullScreenVideoAd(helper.buildSlot(codeId), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (null != listener) {
                    listener.onError(code, message);
                }
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    if (null != listener) {
                        listener.onError(-10001, "\u5e7f\u544a\u4fe1\u606f\u7a7a");
                    }
                    return;
                }
                // Stored before the UI-thread block, which reads the ad back from this field.
                AdManagerTT.this.fullScreenVideoAd = ad;
                if (null != listener) {
                    listener.onSuccess();
                }

                // 在获取到广告后展示
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            //设置全屏视频广告交互回调
                            AdManagerTT.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                                @Override
                                public void onAdShow() { }

                                @Override
                                public void onAdVideoBarClick() { }

                                @Override
                                public void onAdClose() {
                                    if (null != listener) {
                                        listener.onADClosed();
                                    }
                                }

                                //视频播放完成回调
                                @Override
                                public void onVideoComplete() {
                                    if (null != listener) {
                                        listener.onVideoComplete();
                                    }
                                }
                                @Override
                                public void onSkippedVideo() {
                                    if (null != listener) {
                                        listener.onVideoSkipped();
                                    }
                                }
                            });
                            // Shown under the game-gift-bonus scene constant with the scene name
                            // "scenes_test".
                            AdManagerTT.this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, "scenes_test");
                        }
                    });
            }

            // As on the reward path, cache events are ignored, and the show has already been
            // triggered from the load callback.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }
}
