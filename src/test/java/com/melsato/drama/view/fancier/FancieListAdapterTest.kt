package com.melsato.drama.view.fancier

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melsato.drama.R
import com.melsato.drama.bean.Dlist
import com.melsato.drama.view.fancier.Fancier.await
import com.melsato.drama.view.fancier.Fancier.row
import com.melsato.drama.view.fancier.adapter.FancieListAdapter
import com.melsato.drama.view.mine.ui.FeedbackActivity
import com.melsato.drama.view.mine.ui.MineDynamicFragment
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Post rows of My dynamics (another user's home, dynamics tab), tapped as the user taps them. */
@RunWith(RobolectricTestRunner::class)
class FancieListAdapterTest {
    /** Like, follow, share, the menu's report (feedback type 2) and shield, and the cover's preview. */
    @Test
    fun rowTaps() {
        val me = Fancier.signIn()
        val author = "u1000000000000000000000000000001" // seed user whose post has one image
        Fancier.call("api/user/releaseDynamic", author, "content", "新帖", "type", 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity::class.java).putExtra("isMyself", false).putExtra("uuid", author)
        val home = Robolectric.buildActivity(PersonalHomeActivity::class.java, intent).setup().get()
        home.findViewById<ViewPager>(R.id.vp).currentItem = 1
        val tab = home.supportFragmentManager.fragments.first { it is MineDynamicFragment }
        await { tab.view?.findViewById<RecyclerView>(R.id.rec)?.adapter?.itemCount == 2 }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rec)
        val data = (list.adapter as FancieListAdapter).data
        val text = data[0] as Dlist
        assertEquals("新帖", text.content)

        row(list, 0).findViewById<View>(R.id.fancier_like).performClick()
        await { text.isLike == 1 && Fancier.info(me, text.id!!)["likeCount"].asInt == 1 }
        row(list, 0).findViewById<View>(R.id.fancier_attention).performClick()
        await { text.isgz == 1 && Fancier.info(me, text.id!!)["isgz"].asInt == 1 }
        assertEquals(home.getString(R.string.attention), (row(list, 0).findViewById<View>(R.id.fancier_attention) as android.widget.TextView).text)

        row(list, 0).findViewById<View>(R.id.fancier_share).performClick()
        await { Fancier.shown(R.id.share_url) != null }

        row(list, 1).findViewById<View>(R.id.img).performClick()
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", shadowOf(home).nextStartedActivity.component!!.className)

        row(list, 0).findViewById<View>(R.id.fancier_more).performClick()
        val card = row(list, 0).findViewById<View>(R.id.tv_report_card)
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        val report = shadowOf(home).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, report.component!!.className)
        assertEquals(2, report.getIntExtra("type", 0))
        assertEquals(text.id, report.getStringExtra("id"))

        row(list, 0).findViewById<View>(R.id.tv_block_this_dynamic).performClick()
        await { list.adapter!!.itemCount == 1 }
        assertEquals(1, Fancier.posts(me, author).size())
    }
}
