/*
 * Hosts an ad from an AdBean2, wiring click handling, touch-position capture and load and close
 * event reporting around it. Assigning adsBean binds it to the AdClickHelper created at
 * construction. Intercepted touches fill a shared ClickInfo, and showAd later passes that
 * ClickInfo to AdActionManager. Attaching reports one load event per bean. Detaching unregisters
 * the bean's package listener and releases the helper.
 */
package com.sy.adsdk.adx.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.sy.adsdk.core.download.SYDownloadNotifier
import com.sy.adsdk.pkg.AdActionManager
import com.sy.adsdk.pkg.AdBean2
import com.sy.adsdk.pkg.AdClickHelper
import com.sy.adsdk.pkg.AdsBeanCallback
import com.sy.adsdk.pkg.ClickHandler
import com.sy.adsdk.pkg.ClickInfo
import com.sy.adsdk.pkg.ClickTracker
import com.sy.adsdk.pkg.DownloadListener
import com.sy.adsdk.pkg.DownloadTask
import com.sy.adsdk.pkg.EventReporter
import com.sy.adsdk.pkg.Logger

open class AdxContainerView : FrameLayout {
    var adsBean: AdBean2? = null
        set(value) {
            field = value
            mAdClickHelper?.bind(value, AdsBeanCallback(this))
        }
    var mAdClickHelper: AdClickHelper? = null
    private var mDownloadListener: DownloadListener? = null
    private var mAlreadyLoad = false

    private val mClickInfo = ClickInfo()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This runs after the field initializers above, so their = null defaults cannot overwrite the
     * helper and listener created here; placed earlier, both would end up null.
     */
    init {
        initClickHelper()
    }

    private fun initClickHelper() {
        // The same ClickTracker acts as the helper's tracker and as the listener removed from
        // SYDownloadNotifier on detach.
        val listener = ClickTracker(this)
        mDownloadListener = listener
        mAdClickHelper = AdClickHelper().apply {
            tracker = listener
            clickHandler = ClickHandler(this@AdxContainerView)
        }
    }

    open fun onDownloadUpdate(task: DownloadTask) {}

    open fun onAdReady() {}

    open fun showAd(type: Int = 0) {
        adsBean ?: return
        val helper = mAdClickHelper ?: return
        // Only when the callback reports true is onAdReady called and the click handled; the click
        // info's width and height change only through getClickInfo.
        helper.show(context) {
            if (it) {
                onAdReady()
                AdActionManager.instance.handleClick(adsBean, mClickInfo, type)
            }
        }
    }

    fun getClickInfo(): ClickInfo {
        mClickInfo.width = measuredWidth
        mClickInfo.height = measuredHeight
        return mClickInfo
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // mAlreadyLoad becomes true after the first attach even with no bean, so a bean assigned
        // later is never reported by a re-attach.
        if (!mAlreadyLoad) {
            adsBean?.let {
                if (!it.attached) {
                    it.attached = true
                    // An existing load time is kept, so the first timestamp survives later
                    // attaches.
                    if (it.loadTime == 0L) {
                        it.loadTime = System.currentTimeMillis()
                    }
                    EventReporter.instance.report("sdk_ad_load", it.eventParams())
                }
            }
        }
        mAlreadyLoad = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.log("onDetachedFromWindow")
        mDownloadListener?.let { listener ->
            adsBean?.appInfo?.packageName?.let {
                SYDownloadNotifier.instance.removeListener(it, listener)
            }
        }
        mAdClickHelper?.release()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Record the down and up positions into the click info
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mClickInfo.downX = ev.x
                mClickInfo.downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                mClickInfo.upX = ev.x
                mClickInfo.upY = ev.y
                Logger.log("onInterceptTouchEvent mClickInfo=$mClickInfo")
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    open fun startDownload() {
        adsBean?.let {
            if (!it.closed) {
                AdActionManager.instance.download(it)
            }
        }
    }

    open fun reportClose() {
        adsBean?.let {
            EventReporter.instance.report("sdk_ad_close", it.eventParams())
        }
    }
}
