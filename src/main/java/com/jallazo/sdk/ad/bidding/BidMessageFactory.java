package com.jallazo.sdk.ad.bidding;

import android.os.Message;

public final class BidMessageFactory {
    /** A message for AdBiddingManager's result handler: what = the pairing slot, obj = the bid. */
    public static Message create(int what, BidResult result) {
        return Message.obtain(null, what, result);
    }
}
