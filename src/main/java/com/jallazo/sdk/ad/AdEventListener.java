/*
 * Declares ad callbacks: error with code and message, success, close and progress count.
 */
package com.jallazo.sdk.ad;

public interface AdEventListener {
    void onError(final int code, final String message);
    void onSuccess();
    public void onADClosed();

    void onProgress(final int totalCount);
}
