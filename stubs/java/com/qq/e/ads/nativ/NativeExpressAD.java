// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): express (feed) ad loader; every load answers onNoAD on the main thread.
package com.qq.e.ads.nativ;

import android.os.Handler;
import android.os.Looper;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import java.util.List;

public class NativeExpressAD {
    private final String posId;
    private final NativeExpressADListener listener;
    public NativeExpressAD(android.content.Context context, ADSize size, String posId, NativeExpressADListener listener) { this.posId = posId; this.listener = listener; }

    public void setVideoOption(VideoOption option) {}
    public void loadAD(int count) { new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(204, "no fill: " + posId))); }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views); void onRenderSuccess(NativeExpressADView view); void onRenderFail(NativeExpressADView view); void onNoAD(AdError error);
        void onADClicked(NativeExpressADView view); void onADLeftApplication(NativeExpressADView view); void onADExposure(NativeExpressADView view); void onADClosed(NativeExpressADView view);
    }
}
