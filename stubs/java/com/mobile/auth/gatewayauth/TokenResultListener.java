// Stand-in for Ali one-click login (com.mobile.auth.gatewayauth, not served): token result callback, JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
