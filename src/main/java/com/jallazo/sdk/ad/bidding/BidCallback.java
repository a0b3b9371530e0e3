/*
 * An abstract handler that receives BidResults from AdManagerGDTBidding, which also writes view
 * and renderState for native loads.
 */
package com.jallazo.sdk.ad.bidding;

import android.view.View;

public abstract class BidCallback {
    /**
     * 为 true 时才把广告事件回调给外部监听器
     */
    public boolean reportEnabled = false;
    /**
     * 渲染状态，信息流加载后置为 1
     */
    public int renderState;

    public View view;

    public abstract void onBidResult(BidResult bidResult);
}
