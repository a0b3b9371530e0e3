package com.melsato.drama.view.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.bean.OperasTypeBeanList
import com.melsato.drama.view.home.ui.MoreTypeActivity
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class MoreTypeActivityTest {
    /** The grid holds the server's categories and loads more up to the last page; a tap opens that category's videos. */
    @Test
    fun gridOpensTypeList() {
        TestServer.get()
        val activity = Robolectric.buildActivity(MoreTypeActivity::class.java).setup().get()
        val rows = Screens.rows(activity.window.decorView, R.id.rec, 4)
        assertEquals(listOf("都市", "古装", "悬疑", "喜剧"), rows.data.map { (it as OperasTypeBeanList).name })
        assertTrue(Screens.noMore(Screens.pull(activity.findViewById(R.id.smartRefresh), down = false)))
        assertEquals(4, rows.data.size)
        val list = activity.findViewById<RecyclerView>(R.id.rec)
        Screens.tapRow(list, 1)
        assertEquals("代表作品：《古风传奇》", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.classics).text.toString())
        val next = Screens.started(activity)!!
        assertEquals(TypeOrPersonListActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("2", "古装", "1"), listOf("type", "title", "rtype").map { next.getStringExtra(it) })
    }
}
