package com.melsato.drama.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.melsato.drama.R

/**
 * One small floating play button, moved into the content view of the activity it is attached to.
 */
class FloatWindowManager private constructor() {
    private var floatView: View? = null

    companion object {
        private val instance = FloatWindowManager()

        @JvmStatic
        fun getInstance() = instance
    }

    fun attach(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val view = floatView ?: ImageView(activity.applicationContext).apply {
            setImageResource(R.mipmap.ic_paly_video_defult_img)
            floatView = this
        }
        if (view.parent === content) return
        (view.parent as? ViewGroup)?.removeView(view)
        val size = (48 * activity.resources.displayMetrics.density).toInt()
        content.addView(view, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.BOTTOM))
    }

    fun detach(activity: Activity) {
        val view = floatView ?: return
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        if (content != null && view.parent === content) {
            content.removeView(view)
        }
    }
}
