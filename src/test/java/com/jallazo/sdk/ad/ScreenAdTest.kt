package com.jallazo.sdk.ad

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jallazo.sdk.ad.manager.AdLoader
import com.jallazo.sdk.bean.AdConfigBean
import com.jallazo.sdk.net.AdApiClient
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.ConfigBean
import com.melsato.drama.view.home.Screens
import com.melsato.drama.view.home.ui.TypeOrPersonListActivity
import com.melsato.drama.view.play.PlayVideoActivity
import com.melsato.drama.view.play.PlayVideoManager
import com.melsato.drama.view.play.viewmodel.PlayViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.AdSeed
import java.time.Duration

/** The ads in the app's screens: list rows, the reward video before play, the player's pre-roll banner and pause interstitial. */
@RunWith(RobolectricTestRunner::class)
class ScreenAdTest {
    private val server = com.jallazo.sdk.SdkTestServer.get()

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 10) }
        AppHelp.getInstance().dismissVideoGuide()
    }

    /** Loads the rations from the stand-in as the splash does. */
    private fun loadRations() {
        var loaded: AdConfigBean? = null
        AdApiClient.getInstance().fetchDeflectorConfig(object : AdApiClient.ConfigCallback {
            override fun onConfigLoaded(adConfigBean: AdConfigBean) { loaded = adConfigBean }
            override fun onConfigError(code: Int, msg: String) {}
        })
        Screens.await { loaded }
    }

    private fun errors(posId: String) = StartAdTest.errors(server, posId)

    private fun artistList(): TypeOrPersonListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TypeOrPersonListActivity::class.java)
            .putExtra("type", "1").putExtra("title", "林晓").putExtra("rtype", "2")
        return Robolectric.buildActivity(TypeOrPersonListActivity::class.java, intent).setup().get()
    }

    /** A list page asks for three feed ads of position 3-1; each no fill is reported and the rows stay videos. */
    @Test
    fun listRowsRequestFeedAds() {
        loadRations()
        val before = errors("feed")
        val rows = Screens.rows(artistList().window.decorView, R.id.rec)
        Screens.await { (errors("feed") == before + 3).takeIf { it } }
        assertEquals(3, rows.data.size)
    }

    /**
     * With the video ad on, a tap on a row asks first; on confirm GM and GDT bid for the reward video
     * of position 5-1, both no fill, the KS fallback fails too, and the video plays.
     */
    @Test
    fun rewardAdBeforePlay() {
        AdSeed.rations(server, "5-1", 2, "r-gm", 4, "r-gdt", 5, "9001")
        loadRations()
        AppHelp.getInstance().setRemoteConfig(ConfigBean(isShowVideoAd = true))
        val list = artistList()
        Screens.rows(list.window.decorView, R.id.rec)
        Screens.tapRow(list.findViewById(R.id.rec), 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ad_confirm).performClick()
        val play = Screens.await { Screens.started(list) }
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        assertEquals("逆风而行 第1集", PlayVideoManager.getInstance().getPlayingVideo()!!.title)
        Screens.await { listOf("r-gm", "r-gdt", "9001").map { errors(it) }.takeIf { it == listOf(1L, 1L, 1L) } }
        Screens.idle(2000)
        assertEquals(null, Screens.started(list))
    }

    /** A reward position with GM alone (no KS) ends in the one "no platform" error after GM's no fill. */
    @Test
    fun loneRewardBidderEndsInOneError() {
        AdSeed.rations(server, "5-1", 2, "lone-gm")
        loadRations()
        val codes = mutableListOf<Int>()
        AdLoader.loadFeedAd(artistList(), object : AdCallbacks.RewardAdListener() {
            override fun onError(code: Int, message: String?) { codes.add(code) }
            override fun onADClosed() {}
        })
        Screens.await { codes.takeIf { it.isNotEmpty() && errors("lone-gm") == 1L } }
        Screens.idle(2000)
        assertEquals(listOf(-9999), codes)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun play(): PlayVideoActivity {
        val data = PlayViewModel().getXgMark(mapOf("page" to 1, "videoId" to 101))
        PlayVideoManager.getInstance().setPlayingVideo(Screens.await { data.value?.firstOrNull() }.list[0])
        return Robolectric.buildActivity(PlayVideoActivity::class.java).setup().get()
    }

    /** With the pre-roll ad on, the player asks for a banner of position 3-1; on no fill the ad area goes and the video plays. */
    @Test
    fun preRollBannerInPlayer() {
        loadRations()
        AppHelp.getInstance().setRemoteConfig(ConfigBean(isShowBeforeAd = true))
        val before = errors("feed")
        val a = play()
        Screens.await { (errors("feed") == before + 1).takeIf { it } }
        assertEquals(View.GONE, a.findViewById<ConstraintLayout>(R.id.cons_ad_content_play_before).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(true, PlayVideoManager.getInstance().isPlaying)
    }

    /** The user's pause asks for the interstitial of position 7-1: GM has no fill, the KS fallback's no fill is reported. */
    @Test
    fun pauseInterstitialInPlayer() {
        AdSeed.rations(server, "7-1", 2, "p-gm", 5, "9002")
        loadRations()
        val a = play()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        views(a.findViewById(R.id.super_player_view)).filterIsInstance<TextView>().first { it.text == "暂停" }.performClick()
        Screens.await { (errors("9002") == 1L).takeIf { it } }
        assertEquals(false, PlayVideoManager.getInstance().isPlaying)
    }
}
