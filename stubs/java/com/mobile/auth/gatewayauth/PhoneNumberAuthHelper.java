// Stand-in for Ali one-click login (com.mobile.auth.gatewayauth, not served): a sign-in service that cannot be had
// here, so every token request fails (code "-1", not the user-cancel code 700000) and callers fall back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {}

    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }

    public Reporter getReporter() { return reporter; }

    /** Answers later on the main thread, as the service would, with a failure. */
    public void getLoginToken(Context context, int timeout) {
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            try {
                l.onTokenFailed(new JSONObject().put("code", "-1").put("msg", "一键登录不可用").toString());
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void quitLoginPage() {}

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {}
    }
}
