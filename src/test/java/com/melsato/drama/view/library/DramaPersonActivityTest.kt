package com.melsato.drama.view.library

import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.bean.ArtistListBean
import com.melsato.drama.view.home.Screens
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity
import com.melsato.drama.view.library.ui.DramaPersonActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class DramaPersonActivityTest {
    /** The artists come from the server; pulling past the last page ends the refresh; a tap opens the artist's videos. */
    @Test
    fun artistsOpenTheirVideos() {
        TestServer.get()
        val activity = Robolectric.buildActivity(DramaPersonActivity::class.java).setup().get()
        val rows = Screens.rows(activity.window.decorView, R.id.rec, 4)
        assertEquals(listOf("林晓", "周远", "陈默", "许乐"), rows.data.map { (it as ArtistListBean).name })
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        refresh.autoRefresh()
        Screens.idle(3000)
        assertEquals(RefreshState.None, refresh.state)
        Screens.tapRow(activity.findViewById<RecyclerView>(R.id.rec), 1)
        val next = Screens.started(activity)!!
        assertEquals(TypeOrPersonListActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("2", "周远", "2"), listOf("type", "title", "rtype").map { next.getStringExtra(it) })
    }
}
