// Stand-in for the GroMore ad SDK (not served): the error handed to load/show callbacks.
package com.bytedance.msdk.api;

public class AdError {
    public int code, thirdSdkErrorCode;
    public String message, thirdSdkErrorMessage;
    public AdError(int code, String message) { this.code = code; this.message = message; }
}
