// Stand-in for the GroMore ad SDK (not served): express listener of the native (express) ad loader.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface GMNativeExpressAdListener {
    void onAdShow(); void onAdClick(); void onRenderSuccess(float width, float height); void onRenderFail(android.view.View view, String msg, int code);
}
