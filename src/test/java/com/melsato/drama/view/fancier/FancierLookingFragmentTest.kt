package com.melsato.drama.view.fancier

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.view.fancier.Fancier.await
import com.melsato.drama.view.fancier.Fancier.later
import com.melsato.drama.view.fancier.Fancier.row
import com.melsato.drama.view.main.MainActivity
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import com.melsato.drama.view.play.PlayVideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Fancier tab of MainActivity: what other users watch, 10 a page. */
@RunWith(RobolectricTestRunner::class)
class FancierLookingFragmentTest {
    /** Page 1, load more, refresh back to page 1; a row plays its video; the avatar opens the watcher's home. */
    @Test
    fun pagedListPlaysAndOpensHome() {
        Fancier.signIn("我")
        // 3 seed users watch something: 9 more make 2 pages.
        (1..9).forEach { Fancier.newUser("观众$it").also { u -> Fancier.call("apis/v1/userVideoOperate.php", u, "type", 5, "operate", 1, "videoId", 101) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_fancier).performClick()
        val tab = main.supportFragmentManager.fragments.first { it is FancierLookingFragment }
        await { tab.view?.findViewById<RecyclerView>(R.id.rec)?.adapter?.itemCount == 10 }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rec)
        val refresh = tab.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // The pull gestures reach the listeners the fragment gave the layout.
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        await { list.adapter!!.itemCount == 12 }
        (SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(refresh) as OnRefreshListener).onRefresh(refresh)
        await { list.adapter!!.itemCount == 10 }

        val first = (list.adapter as com.melsato.drama.view.fancier.adapter.FancierLookingListAdapter).data[0]
        later()
        row(list, 0).findViewById<View>(R.id.user_img).performClick()
        val home = shadowOf(main).nextStartedActivity
        assertEquals(PersonalHomeActivity::class.java.name, home.component!!.className)
        assertEquals(first.gzuser!!.uuid, home.getStringExtra("uuid"))
        assertEquals(false, home.getBooleanExtra("isMyself", true))

        row(list, 0).performClick()
        assertEquals(PlayVideoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(first.videoId, com.melsato.drama.view.play.PlayVideoManager.getInstance().getPlayingVideo()?.videoId)
    }
}
