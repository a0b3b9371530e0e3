// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): a loaded express ad view (none is ever loaded).
package com.qq.e.ads.nativ;

public abstract class NativeExpressADView extends android.widget.FrameLayout {
    protected NativeExpressADView(android.content.Context context) { super(context); }

    public abstract int getECPM();
    public abstract void render();
    public abstract AdData getBoundData();
    public abstract void setMediaListener(NativeExpressMediaListener listener);
    public abstract void setDownloadConfirmListener(com.qq.e.comm.compliance.DownloadConfirmListener listener);

    public interface AdData { int getAdPatternType(); }
}
