package com.melsato.drama.view.home

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.view.home.ui.SearchResultListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class SearchResultListActivityTest {
    /** Two tabs; the recommended one lists the dramas the key matches (title, story, tags, artists, categories). */
    @Test
    fun resultsForKey() {
        TestServer.get()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultListActivity::class.java).putExtra("key", "古装")
        val activity = Robolectric.buildActivity(SearchResultListActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tablayout)
        assertEquals(listOf("推荐排序", "人气排行"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = activity.supportFragmentManager.fragments[0].requireView()
        val rows = Screens.rows(page, R.id.rec)
        assertEquals(listOf("长安旧梦 第1集", "剑与少年 第1集"), rows.data.map { (it as VideoListBean).title })
    }
}
