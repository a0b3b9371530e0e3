package com.melsato.drama.utils

import android.app.Activity

/**
 * Status bar settings under the names the screens use; the work is ImmersiveUtils'.
 */
object StatusBarUtils {

    @JvmStatic
    fun setTransparent(activity: Activity, transparent: Boolean) {
        if (transparent) {
            ImmersiveUtils.setTransparentStatusBar(activity)
        }
    }

    @JvmStatic
    fun setStatusBarDarkFont(activity: Activity, darkFont: Boolean) {
        ImmersiveUtils.setLightStatusBar(activity, darkFont)
    }
}
