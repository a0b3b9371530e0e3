package com.melsato.drama.view.play

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.floateditorinputmethodlib.SetTimeActivity
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.download.VideoDownloader
import com.melsato.drama.view.home.viewmodel.HomeViewModel
import com.melsato.drama.view.login.viewmodel.LoginViewModel
import com.melsato.drama.view.mine.MineTests
import com.melsato.drama.view.mine.ui.FeedbackActivity
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import com.melsato.drama.view.play.adapter.PlayVideoTogetherLookSmallAdapter
import com.melsato.drama.view.play.adapter.XgVideoListAdapter
import com.melsato.drama.view.play.viewmodel.PlayViewModel
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.CycleState
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import database.DownloadDatabase
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import razerdp.basepopup.BasePopupWindow
import testsupport.TestServer
import testsupport.Wait
import java.io.File
import java.net.URL
import java.time.Duration


/** Waits (running the main looper) until value gives non-null. */
private fun <T : Any> await(value: () -> T?): T = Wait.forValue { value() }!!

@RunWith(RobolectricTestRunner::class)
class PlayVideoActivityTest {
    private val server = TestServer.get()
    private val sources = ArrayList<DataSource>()
    private var duration = 20_000

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { sources.add(it); ShadowMediaPlayer.MediaInfo(duration, 10) }
        AppHelp.getInstance().dismissVideoGuide()
        AppHelp.getInstance().clearCache()
    }

    @After
    fun tearDown() {
        PlayVideoManager.getInstance().setPlayingVideo(null)
        DownloadDatabase.instance.clearVideos()
    }

    private fun login(mobile: String) {
        val vm = LoginViewModel()
        val code = vm.getCode(mapOf("mobile" to mobile, "type" to 1))
        await { code.value }
        val login = vm.login(mapOf("mobile" to mobile, "verify" to server.lastCode(mobile), "loginType" to 2, "platform" to "mobileLogin"))
        AppHelp.getInstance().saveLogin(await { login.value })
    }

    /** A guest: the device registered as the splash registers it, nobody logged in. */
    private fun guest() {
        val register = HomeViewModel().register("{\"androidid\":\"play-guest\"}")
        AppHelp.getInstance().uuid = await { register.value }.data!!.uuid
    }

    private fun episodes(): List<VideoListBean> {
        val data = PlayViewModel().getXgMark(mapOf("page" to 1, "videoId" to 101))
        return await { data.value?.firstOrNull() }.list
    }

    /** Opens the player the way the list screens do (AppHelp.playVideo) and lets it play 5 s. */
    private fun play(video: VideoListBean): PlayVideoActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppHelp.getInstance().playVideo(host, video)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get().also { run(5) }
    }

    private fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun playing() = PlayVideoManager.getInstance().getPlayingVideo()!!.videoId

    private fun PlayVideoActivity.player() = findViewById<SuperPlayerView>(R.id.super_player_view)

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> PlayVideoActivity.adapter(): T = views(player()).filterIsInstance<RecyclerView>().map { it.adapter }.filterIsInstance<T>().single()

    /** Taps a control of the player by its text; the settings entries need the settings panel open. */
    private fun PlayVideoActivity.tap(text: String, parent: Int = 0) {
        views(if (parent == 0) player() else player().findViewById<View>(parent)).filterIsInstance<TextView>().first { it.text == text }.performClick()
        run(1)
    }

    private fun PlayVideoActivity.tapId(id: Int) {
        player().findViewById<View>(id).performClick()
        run(1)
    }

    private fun <T> BaseQuickAdapter<T, *>.tapRow(a: PlayVideoActivity, position: Int) = getOnItemClickListener()!!.onItemClick(this, View(a), position)

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(o: Any, name: String): T =
        generateSequence<Class<*>>(o.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }.also { it.isAccessible = true }.get(o) as T

    private fun popupShown(a: PlayVideoActivity, name: String) = field<BasePopupWindow>(a, name).isShowing

    @Test
    fun playReportsWatchTimeAndASecondPlayResumesFromTheServer() {
        guest()
        val list = episodes()
        val a = play(list[0])
        assertEquals(DataSource.toDataSource(list[0].videoPath), sources.last())
        run(6)
        val position = AppHelp.getInstance().getVideoProgress("101")!!
        assertTrue(position >= 5000)
        // Switching reports the watched time of the previous video, for a guest too.
        await { a.adapter<XgVideoListAdapter>().takeIf { it.data.size == 5 } }.tapRow(a, 1)
        assertEquals(102, playing())
        AppHelp.getInstance().clearCache()
        val again = await { episodes()[0].takeIf { it.plan > 0 } }
        assertEquals(position, again.plan.toLong())
        assertFalse(ShadowToast.showedToast("您还未登录"))
        assertEquals(list[0].browseCount + 1, again.browseCount)
        a.finish()
        play(again)
        run(2)
        assertTrue(AppHelp.getInstance().getVideoProgress("101")!! >= position)
    }

    @Test
    fun episodesSwitchAndTheNextPlaysAtTheEndUnlessStopAfterCurrent() {
        AppHelp.getInstance().setCycleState(CycleState.CYCLE_CONTI)
        val list = episodes()
        val a = play(list[0])
        await { a.adapter<XgVideoListAdapter>().takeIf { it.data.size == 5 } }.tapRow(a, 2)
        assertEquals(103, playing())
        assertEquals(DataSource.toDataSource(list[2].videoPath), sources.last())
        run(22)
        assertEquals(104, playing())
        a.tap("设置")
        a.tapId(R.id.tv_time_close)
        a.tap("播完当前", R.id.left_ll_time_close)
        run(22)
        assertEquals(104, playing())
        assertEquals(PlayerState.END, a.player().playerState)
    }

    @Test
    fun watchingTogetherShowsFivePlusMoreAndOpensAUser() {
        for (i in 1..11) {
            login("139%08d".format(i))
            val op = PlayViewModel().userVideoOperate(mapOf("videoId" to 101, "type" to 5, "operate" to 1, "plan" to 0))
            await { op.value }
        }
        login("13911110002")
        val a = play(episodes()[0])
        val small = await { a.adapter<PlayVideoTogetherLookSmallAdapter>().takeIf { it.data.isNotEmpty() } }
        assertEquals(6, small.data.size)
        assertEquals("more", small.data[5].uuid)
        small.tapRow(a, 5)
        assertTrue(popupShown(a, "commentPopup"))
        val popup = field<BasePopupWindow>(a, "commentPopup").contentView
        val rows = popup.findViewById<RecyclerView>(R.id.rv).adapter!!
        assertEquals(10, rows.itemCount)
        // Pulling up at the end of the popup's list (its layout's load-more listener) appends the next page.
        val srl = popup.findViewById<SmartRefreshLayout>(R.id.srl)
        field<OnLoadMoreListener>(srl, "mLoadMoreListener").onLoadMore(srl)
        await { rows.itemCount.takeIf { it > 10 } }
        small.tapRow(a, 0)
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(PersonalHomeActivity::class.java.name, intent.component!!.className)
        assertEquals(small.data[0].uuid, intent.getStringExtra("uuid"))
    }

    @Test
    fun collectNeedsLoginThenShareAndFeedback() {
        val a = play(episodes()[0])
        a.tap("收藏")
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        login("13911110003")
        a.tap("收藏")
        assertEquals(1, await { episodes()[0].takeIf { it.isLike == 1 } }.isLike)
        a.tap("分享")
        assertTrue(popupShown(a, "sharePopup"))
        a.tap("反馈")
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("type", 0))
        assertEquals("101", intent.getStringExtra("id"))

        // The account is gone on the server: the like is refused, and the player toasts nothing of it.
        MineTests.call("apis/v1/delUser.php", AppHelp.getInstance().uuid)
        val toasts = ShadowToast.shownToastCount()
        val started = server.traffic().substringBefore("/").toInt()
        a.tap("已收藏")
        await { server.traffic().split("/").takeIf { it[0].toInt() > started && it[0] == it[1] } }
        run(1)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun cycleModeListenModeAndFloatWindow() {
        val a = play(episodes()[0])
        val content = a.findViewById<FrameLayout>(android.R.id.content)
        val attached = content.childCount
        a.tap("设置")
        a.tapId(R.id.tv_cycle_type)
        a.tap("单集循环", R.id.left_ll_cycle_type)
        assertEquals(CycleState.CYCLER_ONE, AppHelp.getInstance().cycleState)
        run(30)
        assertEquals(101, playing())
        assertEquals(PlayerState.PLAYING, a.player().playerState)
        a.tapId(R.id.lay_listener_look_type)
        a.tapId(R.id.tv_listener_type)
        assertEquals(attached - 1, content.childCount)
    }

    @Test
    fun timedCloseFixedCustomAndCancel() {
        duration = 7_200_000
        val a = play(episodes()[0])
        a.tap("设置")
        a.tapId(R.id.tv_time_close)
        a.tap("15分钟", R.id.left_ll_time_close)
        run(15 * 60)
        assertEquals(PlayerState.PAUSE, a.player().playerState)

        a.tap("播放")
        a.tap("自定义", R.id.left_ll_time_close)
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(SetTimeActivity::class.java.name, request.intent.component!!.className)
        val editor = Robolectric.buildActivity(SetTimeActivity::class.java, request.intent).setup().get()
        editor.findViewById<EditText>(android.R.id.edit).setText("2")
        editor.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(a).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        run(100)
        assertEquals(PlayerState.PLAYING, a.player().playerState)
        run(30)
        assertEquals(PlayerState.PAUSE, a.player().playerState)

        a.tap("播放")
        a.tap("30分钟", R.id.left_ll_time_close)
        a.tap("30分钟", R.id.left_ll_time_close)
        run(31 * 60)
        assertEquals(PlayerState.PLAYING, a.player().playerState)
    }

    @Test
    fun downloadPausesResumesAndTheFinishedFilePlaysOffline() {
        val list = episodes()
        val a = play(list[0])
        val button = views(a.player()).filterIsInstance<TextView>().first { it.text == "下载" }
        button.performClick()
        assertTrue(button.text.startsWith("下载中"))
        button.performClick()
        assertTrue(button.text.startsWith("已暂停"))
        assertFalse(VideoDownloader.getInstance().isDownloading(list[0].videoPath))
        button.performClick()
        val entity = await { DownloadDatabase.instance.findByVideoId(101) }
        run(1)
        assertEquals("已下载", button.text)
        assertArrayEquals(URL(list[0].videoPath).readBytes(), File(entity.savePath).readBytes())
        a.finish()
        play(list[0])
        assertEquals(DataSource.toDataSource(entity.savePath), sources.last())
    }
}
