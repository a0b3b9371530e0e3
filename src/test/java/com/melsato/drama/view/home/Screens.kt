package com.melsato.drama.view.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small helpers for the home and library screen tests. */
object Screens {
    /** Runs the main looper (HTTP answers come back through it) until value() is non-null; fails after 10 s. */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "no value within 10 s" }
            Thread.sleep(10)
        }
    }

    /** Lets the looper run for ms (animations, posted work). */
    fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The list's adapter once it holds at least n rows. */
    fun rows(root: View, id: Int, n: Int = 1): BaseQuickAdapter<*, *> =
        await { (root.findViewById<RecyclerView>(id)?.adapter as? BaseQuickAdapter<*, *>)?.takeIf { it.data.size >= n } }

    /** Lays the list out tall enough for all its rows to be shown. */
    fun layout(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /** Taps the row at position as a user would. */
    fun tapRow(list: RecyclerView, position: Int) {
        layout(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Pulls down (refresh) or up (load more) as a user would and waits until the layout is at rest again. */
    fun pull(layout: SmartRefreshLayout, down: Boolean): SmartRefreshLayout {
        if (down) layout.autoRefresh() else layout.autoLoadMore()
        idle(1000)
        await { layout.takeIf { it.state == RefreshState.None } }
        idle(1000)
        return layout
    }

    /** Whether the footer says there is no more data. */
    fun noMore(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(layout)

    /** The next activity the app asked the system to start. */
    fun started(from: Activity): Intent? = shadowOf(from.application).nextStartedActivity
}
