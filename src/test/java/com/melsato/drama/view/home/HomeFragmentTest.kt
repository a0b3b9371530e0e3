package com.melsato.drama.view.home

import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R
import com.melsato.drama.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /** The home tab shows "推荐" and then the server's categories, one tab each. */
    @Test
    fun tabsAreRecommendedPlusServerCategories() {
        TestServer.get()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = Screens.await { main.findViewById<TabLayout>(R.id.tablayout)?.takeIf { it.tabCount > 0 } }
        assertEquals(listOf("推荐", "都市", "古装", "悬疑", "喜剧"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
