// Stand-in for the app's Alipay wrapper (the Alipay SDK is not served): no key, no payment; every pay ends unpaid.
package com.melsato.drama.pay;

import android.app.Activity;

import com.melsato.drama.bean.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

public final class AliPayUtil {
    /** Screens count 1 and 3 as paid; this answer is neither. */
    public static final int UNPAID = 2;

    private AliPayUtil() {
    }

    /** Posts the unpaid result for the order string the server signed. */
    public static void pay(Activity activity, String orderInfo) {
        activity.runOnUiThread(() -> EventBus.getDefault().post(new PayResultEvent(UNPAID)));
    }
}
