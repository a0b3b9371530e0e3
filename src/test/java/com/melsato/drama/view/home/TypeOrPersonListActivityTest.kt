package com.melsato.drama.view.home

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity
import com.melsato.drama.view.play.PlayVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class TypeOrPersonListActivityTest {
    /** An artist's list (rtype 2) holds the dramas they play in, by heat; refresh, load more to the end, a tap plays one. */
    @Test
    fun artistVideos() {
        TestServer.get()
        val intent = Intent(RuntimeEnvironment.getApplication(), TypeOrPersonListActivity::class.java)
            .putExtra("type", "1").putExtra("title", "林晓").putExtra("rtype", "2")
        val activity = Robolectric.buildActivity(TypeOrPersonListActivity::class.java, intent).setup().get()
        assertEquals("林晓", activity.findViewById<TextView>(R.id.title).text.toString())
        val rows = Screens.rows(activity.window.decorView, R.id.rec)
        val titles = listOf("逆风而行 第1集", "我家老板不太正经 第1集", "城南小饭馆 第1集")
        assertEquals(titles, rows.data.map { (it as VideoListBean).title })
        val refresh = Screens.pull(activity.findViewById(R.id.smartRefresh), down = true)
        assertEquals(titles, rows.data.map { (it as VideoListBean).title })
        assertTrue(Screens.noMore(Screens.pull(refresh, down = false)))
        assertEquals(3, rows.data.size)
        Screens.tapRow(activity.findViewById<RecyclerView>(R.id.rec), 0)
        assertEquals(PlayVideoActivity::class.java.name, Screens.started(activity)!!.component!!.className)
    }
}
