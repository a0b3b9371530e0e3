package com.melsato.drama.view.fancier

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.melsato.drama.R
import com.melsato.drama.event.RefreshFancierListEvent
import com.melsato.drama.view.fancier.Fancier.await
import com.melsato.drama.view.fancier.Fancier.row
import com.melsato.drama.view.fancier.ui.ReleaseActivity
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Release (opened from Mine and My dynamics): text, tags, images through the upload stand-in, then releaseDynamic. */
@RunWith(RobolectricTestRunner::class)
class ReleaseActivityTest {
    class Refreshes {
        var count = 0
        @Subscribe fun on(e: RefreshFancierListEvent) { count++ }
    }
    private val refreshes = Refreshes().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(refreshes)

    private fun open() = Robolectric.buildActivity(ReleaseActivity::class.java).setup().get()

    private fun mine(me: String) = Fancier.posts(me, me).map { it.asJsonObject }

    /** A text post with the second tag is released, lists refresh, and the post is the user's newest. */
    @Test
    fun textPostWithTag() {
        val me = Fancier.signIn()
        val a = open()
        a.findViewById<View>(R.id.release).performClick()
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast())
        val tags = a.findViewById<TagFlowLayout>(R.id.flowlayout)
        await { tags.childCount == 4 }
        tags.getChildAt(1).performClick()
        a.findViewById<EditText>(R.id.content_text).setText("第一次发帖")
        val before = refreshes.count
        a.findViewById<View>(R.id.release).performClick()
        await { a.isFinishing }
        assertEquals(before + 1, refreshes.count)
        val post = mine(me).single()
        assertEquals("第一次发帖", post["content"].asString)
        assertEquals("剧情讨论", post["tag"].asJsonArray.single().asJsonObject["name"].asString)
    }

    /** Two images picked through PictureSelector are uploaded one after the other and released as one post. */
    @Test
    fun imagesUploadThenRelease() {
        val me = Fancier.signIn()
        val a = open()
        val grid = a.findViewById<RecyclerView>(R.id.rec)
        row(grid, 0).findViewById<View>(R.id.fiv).performClick()
        // The selector hands its choice back to the callback it was given.
        PictureSelectionConfig.listener.onResult((1..2).map { i ->
            val f = File.createTempFile("pick$i", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, i.toByte())) }
            LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg"; fileName = f.name }
        })
        a.findViewById<View>(R.id.release).performClick()
        await { a.isFinishing }
        val media = mine(me).single()["list"].asJsonArray
        assertEquals(2, media.size())
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
    }

    /** One video goes through the video upload and is released as a video post. */
    @Test
    fun oneVideoUploadsThenRelease() {
        val me = Fancier.signIn()
        val a = open()
        row(a.findViewById(R.id.rec), 0).findViewById<View>(R.id.fiv).performClick()
        val f = File.createTempFile("clip", ".mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "video/mp4"; fileName = f.name }))
        a.findViewById<View>(R.id.release).performClick()
        await { a.isFinishing }
        assertEquals(1, mine(me).single()["list"].asJsonArray.single().asJsonObject["type"].asInt)
    }

    /** Leaving with nothing typed closes at once; with text the popup asks, and "退出" leaves. */
    @Test
    fun backAsksWhenThereIsContent() {
        Fancier.signIn()
        val empty = open()
        empty.findViewById<View>(R.id.left_layout).performClick()
        assertTrue(empty.isFinishing)

        val a = open()
        a.findViewById<EditText>(R.id.content_text).setText("草稿")
        a.findViewById<View>(R.id.left_layout).performClick()
        await { Fancier.shown(R.id.cancel) != null }
        assertFalse(a.isFinishing)
        Fancier.shown(R.id.cancel)!!.performClick()
        assertTrue(a.isFinishing)
    }
}
