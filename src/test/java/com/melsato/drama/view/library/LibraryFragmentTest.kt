package com.melsato.drama.view.library

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.ArtistListBean
import com.melsato.drama.bean.ConfigBean
import com.melsato.drama.bean.OperasTypeBeanList
import com.melsato.drama.databinding.ItemLibraryTypeBinding
import com.melsato.drama.view.home.Screens
import com.melsato.drama.view.home.ui.MoreTypeActivity
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity
import com.melsato.drama.view.library.ui.DramaPersonActivity
import com.melsato.drama.view.main.MainActivity
import com.melsato.drama.view.mine.ui.WebActivity
import com.melsato.drama.view.play.PlayVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    private lateinit var main: MainActivity

    /** Opens the library tab and returns its view once the three sections are there. */
    private fun library(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_library).performClick()
        val library = Screens.await { main.supportFragmentManager.fragments.firstOrNull { it is LibraryFragment && it.isResumed }?.view }
        assertEquals(3, Screens.rows(library, R.id.rec, 3).data.size)
        return library
    }

    private fun section(library: View, i: Int) = Screens.layout(library.findViewById(R.id.rec)).findViewHolderForAdapterPosition(i)!!.itemView
    private fun items(library: View, i: Int) = (section(library, i).findViewById<RecyclerView>(R.id.recycler).adapter as BaseQuickAdapter<*, *>).data
    private fun tap(library: View, i: Int, position: Int) = Screens.tapRow(section(library, i).findViewById(R.id.recycler), position)
    private fun next() = Screens.started(main)!!

    /** Types, artists and new dramas from the server; a type or an artist opens its videos, a new drama plays, "more" lists all types. */
    @Test
    fun typesArtistsAndNewDramas() {
        TestServer.get()
        val library = library()
        assertEquals(listOf("分类", "演员", "新剧"), (0..2).map { DataBindingUtil.getBinding<ItemLibraryTypeBinding>(section(library, it))!!.name.text.toString() })
        assertEquals(listOf("都市", "古装", "悬疑", "喜剧"), items(library, 0).map { (it as OperasTypeBeanList).name })
        assertEquals(listOf("林晓", "周远", "陈默", "许乐"), items(library, 1).map { (it as ArtistListBean).name })
        assertEquals(6, items(library, 2).size)

        tap(library, 0, 2)
        assertEquals(listOf(TypeOrPersonListActivity::class.java.name, "3", "悬疑", "1"), next().let { n -> listOf(n.component!!.className) + listOf("type", "title", "rtype").map { n.getStringExtra(it) } })
        tap(library, 1, 1)
        assertEquals(listOf(TypeOrPersonListActivity::class.java.name, "2", "周远", "2"), next().let { n -> listOf(n.component!!.className) + listOf("type", "title", "rtype").map { n.getStringExtra(it) } })
        tap(library, 2, 0)
        assertEquals(PlayVideoActivity::class.java.name, next().component!!.className)
        section(library, 0).findViewById<TextView>(R.id.more).performClick()
        assertEquals(MoreTypeActivity::class.java.name, next().component!!.className)
    }

    /** With switch 2 on, the banner shows and opens its page; "more" on artists lists them all. */
    @Test
    fun bannerAndMoreArtists() {
        val server = TestServer.get()
        AppHelp.getInstance().setRemoteConfig(ConfigBean(switch = 2, smUrl = server.baseUrl() + "sm?a=1",
            imgList = listOf(server.baseUrl() + "media/pic/c1.png", server.baseUrl() + "media/pic/c2.png")))
        val library = library()
        val banner = library.findViewById<FrameLayout>(R.id.suanMingView)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.getChildAt(0).performClick()
        val page = next()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.startsWith(server.baseUrl() + "sm?a=1&packagename="))
        section(library, 1).findViewById<TextView>(R.id.more).performClick()
        assertEquals(DramaPersonActivity::class.java.name, next().component!!.className)
    }
}
