package com.melsato.drama.view.home

import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.view.main.MainActivity
import com.melsato.drama.view.play.PlayVideoActivity
import com.melsato.drama.view.play.PlayVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class VideoListFragmentTest {
    /** "推荐" lists the marked dramas first, then by heat, with an ad row before the sixth; refresh, load more, play. */
    @Test
    fun recommendedListRefreshesLoadsMoreAndPlays() {
        TestServer.get()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = Screens.await { main.supportFragmentManager.fragments.firstNotNullOfOrNull { f ->
            f.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view?.findViewById<RecyclerView>(R.id.rec) != null }?.view } }
        val rows = Screens.rows(page, R.id.rec, 7)
        val titles = listOf("逆风而行 第1集", "长安旧梦 第1集", "第七个房客 第1集", "我家老板不太正经 第1集", "剑与少年 第1集", "城南小饭馆 第1集")
        fun shown() = rows.data.map { it as VideoListBean }
        assertEquals(titles, shown().filter { !it.isAd }.map { it.title })
        assertTrue(shown()[5].isAd)

        val refresh = Screens.pull(page.findViewById(R.id.smartRefresh), down = true)
        assertEquals(titles, shown().filter { !it.isAd }.map { it.title })
        assertEquals(listOf(0), shown().filter { it.isAd }.map { it.adPage }) // ad slots are numbered afresh
        Screens.pull(refresh, down = false)
        assertEquals(7, shown().size)
        assertTrue(Screens.noMore(refresh))

        val list = page.findViewById<RecyclerView>(R.id.rec)
        Screens.tapRow(list, 5)
        assertNull(Screens.started(main))
        Screens.tapRow(list, 1)
        assertEquals(PlayVideoActivity::class.java.name, Screens.started(main)!!.component!!.className)
        assertEquals("长安旧梦 第1集", PlayVideoManager.getInstance().getPlayingVideo()!!.title)
    }
}
