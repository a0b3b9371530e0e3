// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): banner view; loadAD answers onNoAD on the main thread and the view stays empty.
package com.qq.e.ads.banner2;

import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends android.widget.FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    public UnifiedBannerView(android.app.Activity activity, String posId, UnifiedBannerADListener listener) { super(activity); this.posId = posId; this.listener = listener; }

    public void loadAD() { new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(204, "no fill: " + posId))); }
    public void destroy() {}
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {}
}
