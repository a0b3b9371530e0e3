// Stand-in for the GroMore ad SDK (not served): privacy answers the app gives the SDK.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public abstract boolean isCanUsePhoneState();
    public abstract String getMacAddress();
}
