// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): reward video; every load answers onError on the main thread.
package com.qq.e.ads.rewardvideo;

import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    public RewardVideoAD(android.content.Context context, String posId, RewardVideoADListener listener) { this.posId = posId; this.listener = listener; }

    public void loadAD() { new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(204, "no fill: " + posId))); }
    public void showAD(android.app.Activity activity) {}
    public int getECPM() { return -1; }
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {}
}
