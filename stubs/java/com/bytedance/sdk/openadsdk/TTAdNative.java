// Stand-in for the Pangle ad SDK (not served): ad loader; every load answers onError "no fill" on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class TTAdNative {
    private static final int NO_FILL = 204;

    private static void noFill(AdSlot slot, ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill: " + slot.codeId));
    }
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) { noFill(slot, listener); }
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { noFill(slot, listener); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) { noFill(slot, listener); }
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { noFill(slot, listener); }
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) { noFill(slot, listener); }
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) { noFill(slot, listener); }

    public interface ErrorListener { void onError(int code, String message); }
    public interface SplashAdListener extends ErrorListener { void onTimeout(); void onSplashAdLoad(TTSplashAd ad); }
    public interface NativeExpressAdListener extends ErrorListener { void onNativeExpressAdLoad(List<TTNativeExpressAd> ads); }
    public interface RewardVideoAdListener extends ErrorListener { void onRewardVideoAdLoad(TTRewardVideoAd ad); void onRewardVideoCached(); void onRewardVideoCached(TTRewardVideoAd ad); }
    public interface FullScreenVideoAdListener extends ErrorListener { void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad); void onFullScreenVideoCached(); void onFullScreenVideoCached(TTFullScreenVideoAd ad); }
}
