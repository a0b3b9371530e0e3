// Stand-in for the GroMore ad SDK (not served): a loaded native ad (none is ever loaded).
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAd {
    boolean hasDislike(); void setDislikeCallback(android.app.Activity activity, com.bytedance.msdk.api.v2.GMDislikeCallback callback);
    void setNativeAdListener(GMNativeExpressAdListener listener); void render(); android.view.View getExpressView();
    com.bytedance.msdk.api.GMAdEcpmInfo getShowEcpm();
    void destroy();
}
