// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): interstitial ad; every load answers onNoAD on the main thread.
package com.qq.e.ads.interstitial2;

import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import android.app.Activity;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) { this.posId = posId; this.listener = listener; }

    public void loadAD() { new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(204, "no fill: " + posId))); }
    public void loadFullScreenAD() { loadAD(); }
    public void show(Activity activity) {}
    public void showFullScreenAD(Activity activity) {}
    public void close() {}
    public void destroy() {}
    public int getECPM() { return -1; }
    public void setServerSideVerificationOptions(com.qq.e.ads.rewardvideo.ServerSideVerificationOptions options) {}
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {}
}
