package com.melsato.drama.view.home

import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R
import com.melsato.drama.view.home.ui.MoreTypeActivity
import com.melsato.drama.view.home.ui.SearchActivity
import com.melsato.drama.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
    private fun tabs(main: MainActivity) = Screens.await { home(main).findViewById<TabLayout>(R.id.tablayout).takeIf { it.tabCount > 0 } }
    private fun names(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /** The home tab shows "推荐" and then the server's categories, one tab each; "more" opens all types. */
    @Test
    fun tabsAreRecommendedPlusServerCategories() {
        TestServer.get()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("推荐", "都市", "古装", "悬疑", "喜剧"), names(tabs(main)))
        home(main).findViewById<View>(R.id.more_type).performClick()
        assertEquals(MoreTypeActivity::class.java.name, Screens.started(main)!!.component!!.className)
    }

    /** With the server unreachable the retry image shows; once it is back a tap loads the tabs; search opens. */
    @Test
    fun failedLoadShowsRetryImageThatLoadsAgain() {
        val server = TestServer.get()
        System.setProperty("drama.server", "http://127.0.0.1:1/")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val retry = try {
            Screens.await { home(main).findViewById<ImageView>(R.id.no_network_img).takeIf { it.visibility == View.VISIBLE } }
        } finally {
            System.setProperty("drama.server", server.baseUrl())
        }
        retry.performClick()
        assertEquals(listOf("推荐", "都市", "古装", "悬疑", "喜剧"), names(tabs(main)))
        assertEquals(View.GONE, retry.visibility)
        home(main).findViewById<View>(R.id.search_text).performClick()
        assertEquals(SearchActivity::class.java.name, Screens.started(main)!!.component!!.className)
    }
}
