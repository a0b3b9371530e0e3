package com.melsato.drama.view.library

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.melsato.drama.R
import com.melsato.drama.databinding.ItemLibraryTypeBinding
import com.melsato.drama.bean.ArtistListBean
import com.melsato.drama.bean.OperasTypeBeanList
import com.melsato.drama.view.home.Screens
import com.melsato.drama.view.home.ui.MoreTypeActivity
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity
import com.melsato.drama.view.main.MainActivity
import com.melsato.drama.view.library.ui.DramaPersonActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    /** The library tab shows types, artists and new dramas from the server; a tap on an artist opens their videos, "more" the full lists. */
    @Test
    fun typesArtistsAndNewDramas() {
        TestServer.get()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_library).performClick()
        val library = Screens.await { main.supportFragmentManager.fragments.firstOrNull { it is LibraryFragment && it.isResumed }?.view }
        assertEquals(3, Screens.rows(library, R.id.rec, 3).data.size)
        val list = Screens.layout(library.findViewById(R.id.rec))
        fun section(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun items(i: Int) = (section(i).findViewById<RecyclerView>(R.id.recycler).adapter as BaseQuickAdapter<*, *>).data
        assertEquals(listOf("分类", "演员", "新剧"), (0..2).map { DataBindingUtil.getBinding<ItemLibraryTypeBinding>(section(it))!!.name.text.toString() })
        assertEquals(listOf("都市", "古装", "悬疑", "喜剧"), items(0).map { (it as OperasTypeBeanList).name })
        assertEquals(listOf("林晓", "周远", "陈默", "许乐"), items(1).map { (it as ArtistListBean).name })
        assertEquals(6, items(2).size)

        section(0).findViewById<TextView>(R.id.more).performClick()
        assertEquals(MoreTypeActivity::class.java.name, Screens.started(main)!!.component!!.className)
        Screens.tapRow(section(1).findViewById(R.id.recycler), 1)
        val artist = Screens.started(main)!!
        assertEquals(TypeOrPersonListActivity::class.java.name, artist.component!!.className)
        assertEquals(listOf("2", "周远", "2"), listOf("type", "title", "rtype").map { artist.getStringExtra(it) })
        Thread.sleep(2100) // the fragment lets one navigation through per 2 s
        section(1).findViewById<TextView>(R.id.more).performClick()
        assertEquals(DramaPersonActivity::class.java.name, Screens.started(main)!!.component!!.className)
    }
}
