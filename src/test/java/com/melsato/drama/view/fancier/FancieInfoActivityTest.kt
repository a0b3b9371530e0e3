package com.melsato.drama.view.fancier

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.floateditorinputmethodlib.FloatEditorActivity
import com.melsato.drama.R
import com.melsato.drama.event.AttentionStatusEvent
import com.melsato.drama.event.CommentCountEvent
import com.melsato.drama.event.LikeCountEvent
import com.melsato.drama.view.fancier.Fancier.await
import com.melsato.drama.view.fancier.Fancier.call
import com.melsato.drama.view.fancier.Fancier.info
import com.melsato.drama.view.fancier.Fancier.later
import com.melsato.drama.view.fancier.Fancier.row
import com.melsato.drama.view.fancier.ui.FancieInfoActivity
import com.melsato.drama.view.fancier.ui.FancierMultiItem
import com.melsato.drama.view.mine.ui.FeedbackActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Post detail (opened from My dynamics and system messages with extra "id"): post, comments, like, comment, follow, report, share. */
@RunWith(RobolectricTestRunner::class)
class FancieInfoActivityTest {
    /** The events the screen posts for the lists behind it. */
    class Events {
        val seen = mutableListOf<Any>()
        @Subscribe fun on(e: LikeCountEvent) { seen.add(e) }
        @Subscribe fun on(e: CommentCountEvent) { seen.add(e) }
        @Subscribe fun on(e: AttentionStatusEvent) { seen.add(e) }
    }
    private val events = Events().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(events)

    private fun open(id: String): FancieInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FancieInfoActivity::class.java).putExtra("id", id)
        return Robolectric.buildActivity(FancieInfoActivity::class.java, intent).setup().get()
    }

    private fun list(a: FancieInfoActivity) = a.findViewById<RecyclerView>(R.id.rec)

    private fun items(a: FancieInfoActivity) = (list(a).adapter as com.melsato.drama.view.fancier.adapter.FancieInfoAdapter).data

    /** Post and comments load; the post is liked and unliked; a comment from the editor screen goes in first under the post. */
    @Test
    fun likeAndCommentThroughTheEditor() {
        val me = Fancier.signIn("我")
        val author = Fancier.newUser("作者")
        val id = Fancier.post(author, "今天的剧真好看")
        call("apis/v1/dynamicOperateDynamic.php", author, "id", id, "type", 3, "content", "沙发")
        val a = open(id)
        await { items(a).size == 2 }
        assertEquals("今天的剧真好看", items(a)[0].fancierList.content)
        assertEquals("沙发", items(a)[1].commentList.content)

        a.findViewById<View>(R.id.ll_fancier_like).performClick()
        await { info(me, id)["isLike"].asInt == 1 }
        await { (events.seen.lastOrNull() as? LikeCountEvent)?.status == 1 }
        a.findViewById<View>(R.id.ll_fancier_like).performClick()
        await { info(me, id)["likeCount"].asInt == 0 && (events.seen.last() as LikeCountEvent).isLike == 0 }

        later()
        a.findViewById<View>(R.id.to_comment).performClick()
        val asked = shadowOf(a).nextStartedActivityForResult
        assertEquals(FloatEditorActivity::class.java.name, asked.intent.component!!.className)
        val editor = Robolectric.buildActivity(FloatEditorActivity::class.java, asked.intent).setup().get()
        editor.findViewById<EditText>(android.R.id.edit).setText("  说得对  ")
        editor.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(a).receiveResult(asked.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        await { items(a).size == 3 }
        assertEquals(listOf("说得对", "沙发"), items(a).drop(1).map { it.commentList.content })
        assertEquals(true, Fancier.texts(row(list(a), 1)).contains("说得对"))
        assertEquals(true, Fancier.texts(row(list(a), 2)).contains("沙发"))
        assertEquals(2, info(me, id)["remakeCount"].asInt)
        assertEquals(2, (events.seen.last() as CommentCountEvent).status)
    }

    /** A comment's like changes its count; follow the author; report the post (feedback type 2) and the comment (type 3); share shows the popup. */
    @Test
    fun commentLikeFollowReportShare() {
        val me = Fancier.signIn("我")
        val author = Fancier.newUser("作者")
        val id = Fancier.post(author, "求推荐")
        call("apis/v1/dynamicOperateDynamic.php", author, "id", id, "type", 3, "content", "看逆风而行")
        val a = open(id)
        await { items(a).size == 2 }

        row(list(a), 1).findViewById<View>(R.id.like_count).performClick()
        await { info(me, id)["remarkList"].asJsonArray[0].asJsonObject["likeCount"].asInt == 1 }
        await { items(a)[1].commentList.likeCount == 1 }

        row(list(a), 0).findViewById<View>(R.id.fancier_attention).performClick()
        await { info(me, id)["isgz"].asInt == 1 }
        await { (events.seen.lastOrNull() as? AttentionStatusEvent)?.status == 1 }

        later()
        a.findViewById<View>(R.id.right_image).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_report_card).visibility)
        a.findViewById<View>(R.id.tv_report_card).performClick()
        val report = shadowOf(a).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, report.component!!.className)
        assertEquals(2, report.getIntExtra("type", 0))
        assertEquals(id, report.getStringExtra("id"))

        row(list(a), 1).findViewById<View>(R.id.fancier_more).performClick()
        row(list(a), 1).findViewById<View>(R.id.more_icon).performClick()
        val reportComment = shadowOf(a).nextStartedActivity
        assertEquals(3, reportComment.getIntExtra("type", 0))
        assertEquals(items(a)[1].commentList.id, reportComment.getStringExtra("id"))

        a.findViewById<View>(R.id.ll_fancier_share).performClick()
        await { Fancier.shown(R.id.share_url) != null }
        assertNotNull(Fancier.shown(R.id.share_wx))
    }

    /** The author closes the account while the post is open: the refused follow leaves the row unfollowed and tells no other screen. */
    @Test
    fun refusedFollowKeepsState() {
        Fancier.signIn("我")
        val author = Fancier.newUser("作者")
        val id = Fancier.post(author, "再见了")
        val a = open(id)
        await { items(a).size == 1 }
        call("apis/v1/delUser.php", author)

        row(list(a), 0).findViewById<View>(R.id.fancier_attention).performClick()
        await { ShadowToast.getTextOfLatestToast() == "参数不合法" }
        assertEquals(0, items(a)[0].fancierList.isgz)
        assertEquals(emptyList<Any>(), events.seen.filterIsInstance<AttentionStatusEvent>())
    }
}
