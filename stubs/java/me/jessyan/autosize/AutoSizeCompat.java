// Stand-in for AndroidAutoSize (not served): rescales a Resources' density so that the
// screen's width (or height) spans designSize dp, keeping the user's font scale.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {}

    public static void autoConvertDensity(Resources resources, float designSize, boolean isBaseOnWidth) {
        AutoSizeConfig cfg = AutoSizeConfig.getInstance();
        float density = (isBaseOnWidth ? cfg.screenWidth : cfg.screenHeight) / designSize;
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * (cfg.initScaledDensity / cfg.initDensity);
    }
}
