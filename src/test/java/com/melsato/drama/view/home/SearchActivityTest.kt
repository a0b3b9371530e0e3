package com.melsato.drama.view.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.view.home.ui.SearchActivity
import com.melsato.drama.view.home.ui.SearchResultListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /** Hot words come from the server; a search opens the results and goes first into a history of at most 10. */
    @Test
    fun hotWordsSearchAndHistory() {
        TestServer.get()
        for (i in 1..10) AppHelp.getInstance().addHistorySearch("旧词$i")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hot = Screens.rows(activity.window.decorView, R.id.hotRec)
        assertEquals(listOf("逆风而行", "长安旧梦", "悬疑", "古装", "喜剧", "林晓"), hot.data)

        val field = activity.findViewById<EditText>(R.id.search_text)
        field.setText("长安")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val next = Screens.started(activity)!!
        assertEquals(SearchResultListActivity::class.java.name, next.component!!.className)
        assertEquals("长安", next.getStringExtra("key"))
        val history = AppHelp.getInstance().historySearch
        assertEquals(10, history.size)
        assertEquals("长安", history[0])
        assertEquals("长安", Screens.rows(activity.window.decorView, R.id.hisRec).data[0])
    }

    /** A blank key only asks for one; a tapped hot word is searched; clear empties the history; cancel clears, then closes. */
    @Test
    fun blankKeyHotWordTapClearAndCancel() {
        TestServer.get()
        AppHelp.getInstance().addHistorySearch("旧词")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val field = activity.findViewById<EditText>(R.id.search_text)
        field.setText("  ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(activity.getString(R.string.please_enter_a_work_or_artist), ShadowToast.getTextOfLatestToast())
        assertNull(Screens.started(activity))

        Screens.rows(activity.window.decorView, R.id.hotRec)
        Screens.tapRow(activity.findViewById(R.id.hotRec), 1)
        assertEquals("长安旧梦", Screens.started(activity)!!.getStringExtra("key"))

        activity.findViewById<View>(R.id.history_delete).performClick()
        assertEquals(emptyList<String>(), AppHelp.getInstance().historySearch)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.history_group).visibility)

        activity.findViewById<View>(R.id.cancel).performClick()
        assertEquals("", field.text.toString())
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.cancel).performClick()
        assertTrue(activity.isFinishing)
    }
}
