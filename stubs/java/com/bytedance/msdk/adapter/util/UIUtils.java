// Stand-in for the GroMore ad SDK (not served): screen helper.
package com.bytedance.msdk.adapter.util;

public class UIUtils {
    public static int getScreenWidth(android.content.Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
}
