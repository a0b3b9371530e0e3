// Stand-in for AndroidAutoSize (not served): holds the screen size and the flags callers set.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    final int screenWidth, screenHeight;
    final float initDensity, initScaledDensity;
    private boolean customFragment;

    private AutoSizeConfig() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        initDensity = dm.density;
        initScaledDensity = dm.scaledDensity;
    }

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public int getScreenWidth() { return screenWidth; }

    public int getScreenHeight() { return screenHeight; }

    public boolean isCustomFragment() { return customFragment; }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
