package com.melsato.drama.view.home

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.view.home.ui.SearchResultListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class SearchResultListActivityTest {
    private fun open(key: String): SearchResultListActivity {
        TestServer.get()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultListActivity::class.java).putExtra("key", key)
        return Robolectric.buildActivity(SearchResultListActivity::class.java, intent).setup().get()
    }

    private fun titles(page: View) = Screens.rows(page, R.id.rec).data.map { (it as VideoListBean).title }

    /** Two tabs; the recommended one lists the dramas the key matches, popularity the played ones; load more ends the list. */
    @Test
    fun resultsForKey() {
        val activity = open("古装")
        val tabs = activity.findViewById<TabLayout>(R.id.tablayout)
        assertEquals(listOf("推荐排序", "人气排行"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = activity.supportFragmentManager.fragments
        assertEquals(listOf("长安旧梦 第1集", "剑与少年 第1集"), titles(pages[0].requireView()))
        assertTrue(Screens.noMore(Screens.pull(pages[0].requireView().findViewById(R.id.smartRefresh), down = false)))
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("长安旧梦 第1集"), titles(pages[1].requireView()))
    }

    /** An empty popularity result (nobody has played the match) falls back to the recommended search. */
    @Test
    fun emptyPopularityFallsBackToRecommended() {
        val activity = open("少年")
        activity.findViewById<ViewPager>(R.id.vp).currentItem = 1
        val popularity = Screens.await { activity.supportFragmentManager.fragments.getOrNull(1)?.view }
        assertEquals(listOf("剑与少年 第1集"), titles(popularity))
    }
}
