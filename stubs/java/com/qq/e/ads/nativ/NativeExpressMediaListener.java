// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): video callbacks of an express ad.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView v); void onVideoLoading(NativeExpressADView v); void onVideoReady(NativeExpressADView v, long duration); void onVideoStart(NativeExpressADView v); void onVideoPause(NativeExpressADView v);
    void onVideoComplete(NativeExpressADView v); void onVideoError(NativeExpressADView v, AdError error); void onVideoPageOpen(NativeExpressADView v); void onVideoPageClose(NativeExpressADView v); void onVideoCached(NativeExpressADView v);
}
