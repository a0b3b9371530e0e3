// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): express ad size in dp (no ad is sized).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1, AUTO_HEIGHT = -2;
    public ADSize(int widthDp, int heightDp) {}
}
