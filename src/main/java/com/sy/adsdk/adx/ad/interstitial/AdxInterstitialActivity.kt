/*
 * Shows a cached ad as a see-through, full-screen interstitial. The launching intent carries an
 * integer index, and the matching entry is taken out of AdCache.adInfoMap and handed to an
 * AdxImageInterstitialView. That view's close callback is the only way this screen finishes once
 * it has shown an ad. After setting the content, the window is made transparent and laid out
 * behind the system bars, and finish plays a dedicated exit animation.
 */
package com.sy.adsdk.adx.ad.interstitial

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.sy.adsdk.R
import com.sy.adsdk.adx.ad.interstitial.view.AdxImageInterstitialView
import com.sy.adsdk.pkg.AdCache
import com.sy.adsdk.pkg.Logger

open class AdxInterstitialActivity : Activity() {
    /**
     * The enter animation is 0, so the screen underneath appears without animation while this one
     * plays the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.syad_activitydialog_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 marks a missing extra, so a launch without "get_data_key" closes at once without
        // drawing anything.
        val index = intent.getIntExtra("get_data_key", -1)
        if (index == -1) {
            finish()
            return
        }

        val ad = AdCache.adInfoMap.get(index)
        if (ad == null) {
            finish()
            return
        }
        // The entry is consumed on read, so a later lookup with the same index finds nothing
        // unless the entry was stored again.
        AdCache.adInfoMap.remove(index)
        val interstitial = ad.adBean

        val interstitialView = AdxImageInterstitialView(this, null)
        Logger.log("interstitialView = $interstitialView")
        // Both values are 0, so this screen opens without an enter animation.
        overridePendingTransition(0, 0)
        // Back presses are ignored below, so once an ad is shown, this callback is the only path
        // to finish.
        interstitialView.setOnCloseCallback {
            finish()
        }
        setContentView(interstitialView)
        interstitialView.setData(ad)

        val window = window
        // On API 21 and above, the bars are cleared, and these flags let content extend under the
        // status bar while keeping insets stable.
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = Color.TRANSPARENT // 如果需要半透明，你可以在这里设置
            window.navigationBarColor = Color.TRANSPARENT // 如果需要半透明，你可以在这里设置相应的透明度值
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        }
        // On API 30 and above, the window additionally stops fitting its content inside system
        // window insets.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
        }
        window.setBackgroundDrawableResource(android.R.color.transparent) // 设置全透明
        // 窗口外的触摸交给后面的窗口处理，并接收窗口外的触摸通知
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

        // 读取屏幕参数属性
        val attributes = window.attributes
        // 屏幕亮度值
        attributes.screenBrightness = -1.0f // -1为默认亮度，0~1为手动设置亮度
        // 设置窗口参数属性
        window.attributes = attributes
    }

    /**
     * 重写此方法，禁止系统back按钮默认逻辑，只能点击关闭按钮才能关闭
     */
    override fun onBackPressed() {
    }
}
