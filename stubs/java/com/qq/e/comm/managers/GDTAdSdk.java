// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): init succeeds (nothing to set up).
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public static void init(android.content.Context context, String appId) {}
}
