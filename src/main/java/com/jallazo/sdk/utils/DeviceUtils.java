package com.jallazo.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceUtils {
    /**
     * @param which 1 = width, 2 = height, in px
     */
    public static int getScreenSize(Context context, int which) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return which == 1 ? dm.widthPixels : dm.heightPixels;
    }
}
