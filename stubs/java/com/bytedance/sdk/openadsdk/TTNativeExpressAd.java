// Stand-in for the Pangle ad SDK (not served): a loaded express ad (none is ever loaded).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    void setExpressInteractionListener(AdInteractionListener listener); void render(); void showInteractionExpressAd(android.app.Activity activity); void destroy();
    void setDislikeCallback(android.app.Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface AdInteractionListener { void onAdClicked(View view, int type); void onAdShow(View view, int type); void onAdDismiss(); void onRenderFail(View view, String msg, int code); void onRenderSuccess(View view, float width, float height); }
}
