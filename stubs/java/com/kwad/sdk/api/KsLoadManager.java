// Stand-in for the Kuaishou ad SDK (not served): every ad load answers onError "no fill" on the main thread; the content page is an empty page.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class KsLoadManager {
    private static final int NO_FILL = 204;

    private static void noFill(KsScene scene, ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill: " + scene.posId));
    }
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) { noFill(scene, listener); }
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) { noFill(scene, listener); }
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) { noFill(scene, listener); }
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) { noFill(scene, listener); }
    public KsContentPage loadContentPage(KsScene scene) { return new KsContentPage(); }

    public interface ErrorListener { void onError(int code, String msg); }
    public interface SplashScreenAdListener extends ErrorListener { void onRequestResult(int adNumber); void onSplashScreenAdLoad(KsSplashScreenAd ad); }
    public interface RewardVideoAdListener extends ErrorListener { void onRewardVideoAdLoad(List<KsRewardVideoAd> ads); void onRewardVideoResult(List<KsRewardVideoAd> ads); }
    public interface InterstitialAdListener extends ErrorListener { void onRequestResult(int adNumber); void onInterstitialAdLoad(List<KsInterstitialAd> ads); }
    public interface FeedAdListener extends ErrorListener { void onFeedAdLoad(List<KsFeedAd> ads); }
}
