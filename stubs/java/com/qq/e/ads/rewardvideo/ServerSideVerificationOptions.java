// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): server-side reward check options (none set).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder { public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); } }
}
