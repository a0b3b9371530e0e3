// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): ad pattern constants.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
