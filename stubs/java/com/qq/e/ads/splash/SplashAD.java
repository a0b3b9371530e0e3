// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): splash ad; every fetch answers onNoAD on the main thread.
package com.qq.e.ads.splash;

import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    public SplashAD(android.content.Context context, String posId, SplashADListener listener, int fetchDelayMs) { this.posId = posId; this.listener = listener; }

    public void fetchFullScreenAdOnly() { new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(204, "no fill: " + posId))); }
    public void fetchFullScreenAndShowIn(android.view.ViewGroup container) { fetchFullScreenAdOnly(); }
    public void showFullScreenAd(android.view.ViewGroup container) {}
    public int getECPM() { return -1; }
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {}
}
