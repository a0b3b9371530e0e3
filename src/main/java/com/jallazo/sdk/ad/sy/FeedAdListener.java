/*
 * Forwards the events of a loaded feed ad to the FeedCallback held by the FeedLoadListener that
 * created this listener, and reads the task, callback, manager and slot id from that load
 * listener. Each forward needs the task's callbackEnabled flag and a non-null callback. Click and
 * show also send a tracking event with the ecpm of the ad that raised them; render failure only
 * passes on the error, and close is ignored.
 */
package com.jallazo.sdk.ad.sy;

import androidx.annotation.NonNull;

import com.jallazo.sdk.ad.callback.FeedCallback;
import com.jallazo.sdk.utils.SdkLogger;
import com.sy.adsdk.api.ad.AdError;
import com.sy.adsdk.api.ad.SYFeedExpressAd;

class FeedAdListener implements SYFeedExpressAd.AdInteractionListener {

    private final FeedLoadListener loadListener;

    public FeedAdListener(FeedLoadListener loadListener2) {
        this.loadListener = loadListener2;
    }

    @Override
    public void onFeedAdClick(@NonNull SYFeedExpressAd adBase) {
        SdkLogger.debug(" SY bidding NativeExpressAd onADClicked");
        if (loadListener.biddingTask.callbackEnabled){
            FeedCallback feedCallback = loadListener.feedCallback;
            if (feedCallback != null) {
                feedCallback.onAdClick(2);
                loadListener.bidding.reportEvent(loadListener.slotId,"NATIVE", "AD_CLICK",String.valueOf(adBase.getEcpm()),"");
            }
        }
    }

    @Override
    public void onFeedAdShow(@NonNull SYFeedExpressAd adBase) {
        if (loadListener.biddingTask.callbackEnabled){
            FeedCallback feedCallback = loadListener.feedCallback;
            if (feedCallback != null) {
                feedCallback.onSuccess();
                loadListener.bidding.reportEvent(loadListener.slotId,"NATIVE", "AD_SHOW",String.valueOf(adBase.getEcpm()),"");
            }
        }
        SdkLogger.debug(" SY bidding NativeExpressAd onAdShow");
    }

    @Override
    public void onFeedAdClose(@NonNull SYFeedExpressAd adBase) {
    }

    @Override
    public void onFeedAdRenderFail(@NonNull SYFeedExpressAd adBase, @NonNull AdError error) {
        if (loadListener.biddingTask.callbackEnabled){
            FeedCallback feedCallback = loadListener.feedCallback;
            if (feedCallback != null) {
                feedCallback.onError(error.getCode(),error.getMessage());
            }
        }
    }
}
