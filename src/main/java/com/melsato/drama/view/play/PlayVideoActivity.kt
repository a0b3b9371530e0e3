/*
 * Runs the full-screen player screen. It plays the current video from the play manager, using a
 * downloaded copy when one exists and the stream otherwise. playCurrentVideo feeds startPlayer.
 * For a new video, startPlayer reports the previous video's watch time, sets up seeking and starts
 * playback. When autoPlayNext is true it also loads the episode list, the watching-together list
 * and the pre-roll ad; otherwise it ends the ad phase at once. The player view's callback object
 * handles like, download, sleep-timer and pause-ad actions. onPlayProgress restores the saved
 * position once per video and then records forward progress.
 */
package com.melsato.drama.view.play

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.CountDownTimer
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jallazo.sdk.ad.AdCallbacks
import com.jallazo.sdk.ad.manager.AdLoader
import com.example.floateditorinputmethodlib.SetTimeActivity
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.DownLoadVideoInfoEntity
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.databinding.ActivityPlayVideoBinding
import com.melsato.drama.download.VideoDownloader
import com.melsato.drama.event.PausePlayerEvent
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.FloatWindowManager
import com.melsato.drama.view.mine.ui.FeedbackActivity
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import com.melsato.drama.view.play.adapter.PlayVideoTogetherLookSmallAdapter
import com.melsato.drama.view.play.adapter.XgVideoListAdapter
import com.melsato.drama.view.play.viewmodel.PlayViewModel
import com.melsato.drama.widget.pop.PlayTogetherPopup
import com.melsato.drama.widget.pop.SharePopup
import database.DownloadDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * Every view is reached through findViewById at the point of use; the view model handles the like,
 * download, watch-time and list requests.
 */
class PlayVideoActivity : BaseActivity<PlayViewModel, ActivityPlayVideoBinding>() {
    /**
     * Index into xgAdapter.data of the playing episode: set by an item click, incremented by
     * onNextPlayModel, reset to 0 whenever setupXgList receives a new list.
     */
    private var currentIndex: Int = 0 // 当前播放的选集下标
    /**
     * Sleep timer; startCloseTimer cancels any earlier one before replacing it, and TIME_NO and
     * onDestroy cancel it.
     */
    private var closeTimer: CountDownTimer? = null
    private var sharePopup: SharePopup? = null
    private var commentPopup: PlayTogetherPopup? = null
    /**
     * True from the first tick of adCountDown until its onFinish; the ad listener's onSuccess
     * checks it so a running countdown is not restarted.
     */
    private var adPlaying = false
    /**
     * Set in startPlayer when a pre-roll ad is due and cleared by adCountDown.onFinish; while
     * true, the first progress callbacks keep the player paused behind the ad.
     */
    private var adPending = false
    // 选集列表与同时观看列表的 RecyclerView（由播放器回调传入）
    private var xgRecyclerView: RecyclerView? = null
    /**
     * Both stay null until the player view reports them; the setup methods bind adapters through
     * safe calls, so nothing is bound before that report.
     */
    private var togetherLookRecyclerView: RecyclerView? = null
    /**
     * Id of the video last started by startPlayer, 0 before that; it keys saved progress, the
     * download callback and every report.
     */
    private var currentVideoId = 0
    /**
     * Furthest position reached in the current video. A nonzero value with the same id makes
     * startPlayer treat the call as a resume rather than a restart.
     */
    private var planPosition = 0L
    /**
     * Holds the playable value from the last progress callback; it is only sent in the watch-time
     * analytics event.
     */
    private var playDuration = 0L

    /**
     * Reset to true on every onResume. Item clicks and onNextPlayModel set it to false, so an
     * in-screen switch skips the list reload and the pre-roll ad.
     */
    private var autoPlayNext = true
    /**
     * Set by the "after current" sleep option; the next onNextPlayModel call consumes it and does
     * not advance.
     */
    private var stopAfterCurrent = false

    // 是否需要 seek 到进度
    private var seekPending = true
    /**
     * Holds the playing video, the isPlaying flag, the title and the per-video download state that
     * this screen reads and writes.
     */
    private val playManager by lazy { PlayVideoManager.getInstance() }
    /**
     * Progress callbacks are registered per video id, so the id in currentVideoId is removed
     * before switching and on destroy.
     */
    private val downloadManager by lazy { VideoDownloader.getInstance() }
    /**
     * Episode list; its items are read back as VideoListBean.
     */
    private val xgAdapter by lazy { XgVideoListAdapter() }
    /**
     * Watching-together strip; its items are MyCareListBean, and the last one may be the "more"
     * entry built in setupTogetherLook.
     */
    private val togetherLookAdapter by lazy { PlayVideoTogetherLookSmallAdapter(this) }
    // ===== 上报参数 =====
    private val collectParams = HashMap<String, Any>()
    /**
     * Carries videoId and plan for watch-time reports. It is reused across videos, which is why
     * reportWatchTime sends a copy.
     */
    private val viewTimeParams = HashMap<String, Any>()

    private val xgParams = HashMap<String, Any>()
    /**
     * Shared by setupTogetherLook, which sets videoId, num and page 1, and loadTogetherLookPage,
     * which changes only page. Later pages therefore reuse the last setup's videoId and num.
     */
    private val togetherLookParams = HashMap<String, Any>()
    private val userManager: AppHelp = AppHelp.getInstance()
    private var xgPage = 1
    /**
     * Next page of the watching-together list: reset to 1 in setup and advanced after each
     * non-empty response.
     */
    private var togetherLookPage = 1

    // 播放前广告倒计时
    inner class AdCountDownTimer : CountDownTimer(16000L, 1000L) {

        /**
         * Ends the pre-roll phase. It runs when the 16 s countdown expires, but startPlayer, the
         * close button and the no-ad fallbacks also call it directly to skip the ad. It clears
         * both ad flags, hides and empties the ad overlay, and resumes playback.
         */
        override fun onFinish() {
            adPlaying = false
            adPending = false
            findViewById<TextView>(R.id.play_video_ad_time)
                .setText(getString(R.string.play_video_ad_time_before))
            findViewById<ImageView>(R.id.close_play_before_ad).visibility =View.GONE
            findViewById<ConstraintLayout>(R.id.cons_ad_content_play_before).visibility = View.GONE
            findViewById<FrameLayout>(R.id.frame_ad_content_play_before).removeAllViews()
            // Stops further ticks when onFinish was reached by a direct call before the countdown
            // expired.
            cancel()
            // isPlaying is false after a user pause or stopAndExit, so the player only resumes if
            // nothing else stopped it.
            if (playManager.isPlaying) {
                findViewById<SuperPlayerView>(R.id.super_player_view).onResume()
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            if (!adPlaying) adPlaying = true
            // Whole seconds left, truncated; for example 10980 ms gives 10.
            val totalSecond = millisUntilFinished / 1000

            findViewById<TextView>(R.id.play_video_ad_time).text =
                getString(R.string.play_video_ad_time, totalSecond.toString())
            // Every tick re-pauses the player if it has started, so the video stays held behind
            // the ad.
            if (findViewById<SuperPlayerView>(R.id.super_player_view).playerState == SuperPlayerDef.PlayerState.PLAYING){
                findViewById<SuperPlayerView>(R.id.super_player_view).onPause()
            }
            // The close button only appears on a tick whose truncated remainder equals 10, about
            // six seconds into the 16 s countdown.
            if (totalSecond == 10L) {
                findViewById<ImageView>(R.id.close_play_before_ad).visibility =  View.VISIBLE
            }
        }
    }

    /**
     * 新用户广告计时器
     * 用于控制新用户看视频时长统计
     */
    inner class NewUserAdTimer(times: Long) : CountDownTimer(times, 1000L) {
        /**
         * When the watch-time budget runs out, this pauses the video and shows the ad dialog.
         * Confirm resumes playback; close runs stopAndExit. onTick is empty because only the end
         * matters.
         */
        override fun onFinish() {
            //显示广告dialog
            findViewById<SuperPlayerView>(R.id.super_player_view).onPause()
            userManager.showAdDialog(this@PlayVideoActivity, object :
                AppHelp.AdCallback {
                override fun onConfirm() {
                    //点击确认后 继续播放视频即可
                    findViewById<SuperPlayerView>(R.id.super_player_view).onResume()
                }

                override fun close() {
                    //关闭页面
                    stopAndExit()
                }

            })
        }

        override fun onTick(millisUntilFinished: Long) {
        }

    }

    /**
     * 新用户广告计时器
     * 用于控制新用户看视频时长统计
     */
    private val newUserTimer: NewUserAdTimer by lazy {
        // The remote value is in minutes: 5 gives 5 * 60 * 1000 = 300000 ms. Because it is lazy,
        // the config is read at first use, which may be a cancel in stopAndExit or onDestroy.
        val showTime = userManager.getRemoteConfig().newUserShowVideoTime * 60 * 1000L
        NewUserAdTimer(showTime)
    }
    /**
     * Hides the title and status bar; supportRequestWindowFeature only takes effect before the
     * content view is set.
     */
    override fun initPreSetup() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE) //请添加如下代码，隐藏TITLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //请添加如下代码，隐藏状态栏
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_video
    }
    /**
     * Does one-time setup here: keeps the screen on, registers for EventBus (unregistered in
     * onDestroy) and wires the ad close buttons. The empty click listener makes the pre-roll
     * overlay consume taps so they do not reach the player beneath it.
     */
    override fun applyToolbarPadding(isShowBack: Boolean) {
        // 保持屏幕常亮
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.close_pause_ad).setOnClickListener { closePauseAd() }
        findViewById<ImageView>(R.id.close_play_before_ad).setOnClickListener { closePlayBeforeAd() }
        findViewById<ConstraintLayout>(R.id.cons_ad_content_play_before).setOnClickListener { }

        xgAdapter.setOnItemClickListener { _, _, position ->
            if(position < 0) return@setOnItemClickListener
            val video = xgAdapter.data[position] as VideoListBean
            xgAdapter.selectItem(video)
            playManager.setPlayingVideo(video)
            currentIndex = position
            // With autoPlayNext false, startPlayer skips the list reload and the pre-roll ad, and
            // reports play start as type 2.
            autoPlayNext = false
            // 切换视频
            findViewById<SuperPlayerView>(R.id.super_player_view).closeRecyclerView()
            playCurrentVideo()
        }
    }

    /**
     * Runs on the main thread and pauses only when the player is actually playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPausePlayerEvent(event: PausePlayerEvent) {
        if (findViewById<SuperPlayerView>(R.id.super_player_view).isPlaying) {
            findViewById<SuperPlayerView>(R.id.super_player_view).onPause()
        }
    }

    /**
     * Receives the minutes typed in SetTimeActivity, opened with request 100 by the custom sleep
     * option. Only result code 0 is handled; for example " 45 " starts a 45-minute timer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == 0) {
                val content = data?.getStringExtra("content")
                if (content == null || content.trim().isEmpty()) {
                    showToast("设置时间不能为空")
                } else {
                    startCloseTimer(content.trim().toLong())
                }
            }
        }
    }

    /**
     * The popup is created once and then reused.
     */
    fun showSharePopup() {
        if (sharePopup == null) {
            sharePopup = SharePopup(mContext)
        }
        sharePopup?.showPopupWindow()
    }

    /**
     * Hides the player's controls before showing the full watching-together popup.
     */
    private fun showMoreTogetherLook() {
        findViewById<SuperPlayerView>(R.id.super_player_view).hide()
        ensureCommentPopup()
        commentPopup?.showPopupWindow()
    }

    /**
     * Watch time is reported before the playing video is cleared. All timers are cancelled so none
     * fires on a destroyed screen; then the download callback is removed, the player reset, the
     * float window detached and EventBus unregistered.
     */
    override fun onDestroy() {
        reportWatchTime(currentVideoId)
        playManager.setPlayingVideo(null)
        newUserTimer.cancel()
        closeTimer?.cancel()
        // adCountDown is declared further down but is created during construction, so it exists
        // here.
        adCountDown.cancel()
        downloadManager.removeCallback(currentVideoId)

        findViewById<SuperPlayerView>(R.id.super_player_view).resetPlayer(true)

        FloatWindowManager.getInstance().detach(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Attaches the float window on every start; stopAndExit, listen mode and onDestroy detach
        // it.
        FloatWindowManager.getInstance().attach(this)
    }

    /**
     * Back does not finish the activity; stopAndExit sends the task to the background and leaves
     * this screen alive.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            stopAndExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the stored intent is updated; playback is driven from the play manager in onResume,
        // not from intent extras.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The immersive flags are set again on every resume.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Every resume counts as a fresh entry. If the same video already has progress,
        // startPlayer takes its resume path and nothing restarts.
        autoPlayNext = true
        // While the guide is shown, playback waits until the guide is tapped (onBigGuideClick).
        if(userManager.isShowVideoGuide){//是否需要看大引导三连
            findViewById<ImageView>(R.id.bg_video_big_guide).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.bg_video_big_guide).setOnClickListener {
                onBigGuideClick(it)
            }
        }else{
            playCurrentVideo()
        }

    }
    /**
     * On the main thread only, AutoSize rescales density with 375 as the design size, based on
     * width when the screen is narrower than it is tall.
     */
    override fun getResources(): Resources {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensity(
                super.getResources(), 375f,
                AutoSizeConfig.getInstance().screenWidth < AutoSizeConfig.getInstance().screenHeight
            )
        }
        return super.getResources()
    }
    /**
     * Pauses the video and clears isPlaying so a later ad onFinish will not resume it, detaches
     * the float window and moves the task back without finishing.
     */
    private fun stopAndExit() {
        newUserTimer.cancel()
        findViewById<SuperPlayerView>(R.id.super_player_view).onPause()
        playManager.isPlaying = false
        FloatWindowManager.getInstance().detach(this)
        this.moveTaskToBack(true)
    }

    /**
     * Installed on the player view each time startPlayer starts a new video.
     */
    private val playerCallback = object : SuperPlayerView.OnSuperPlayerViewCallback {

        override fun onClickSmallReturnBtn() {
            stopAndExit()
        }

        override fun onClickFloatCloseBtn() {}

        override fun onStartFloatWindowPlay() {}

        // Advances to the next item in the episode list. With three episodes and currentIndex 2,
        // the index becomes 3, which is not below 3, so only the toast is shown.
        override fun onNextPlayModel() {
            if (stopAfterCurrent) {
                stopAfterCurrent = false
                return
            }

            currentIndex++
            val adapter = xgAdapter

            if (adapter.data.isEmpty() || currentIndex >= adapter.data.size) {
                showToast("没有下一集了")
                return
            }

            val video = adapter.data[currentIndex] as VideoListBean
            adapter.selectItem(video)
            playManager.setPlayingVideo(video)
            autoPlayNext = false // 切换时不显示广告
            playCurrentVideo()
        }

        override fun onShareBtnClick() {
            showSharePopup()
        }

        // state is the state currently shown: COLLECT_ADD (liked) sends operate 2 and shows not
        // liked; COLLECT_CANCEL sends operate 1 and shows liked. Both send type 1 with plan 0.
        override fun onCollectBtnClick(state: SuperPlayerDef.CollectState) {
            if(!AppUtils.requireLogin()) return
            MobclickAgent.onEvent(mContext,"like", currentVideoId.toString())
            collectParams["type"] = 1
            collectParams["plan"] = 0

            when (state) {
                SuperPlayerDef.CollectState.COLLECT_ADD -> {
                    collectParams["operate"] = 2
                    setLikeState(0)
                }
                SuperPlayerDef.CollectState.COLLECT_CANCEL -> {
                    collectParams["operate"] = 1
                    setLikeState(1)
                }
                else -> {}
            }
            // collectParams still carries the videoId that startPlayer put in.
            viewModel?.userVideoOperate(collectParams)
        }

        override fun onCycleTypeClick(state: SuperPlayerDef.CycleState) {
            userManager.setCycleState(state)
            findViewById<SuperPlayerView>(R.id.super_player_view).setCyclePlayType(state)
        }

        // Each tap moves through a small state cycle. NO starts a download and goes to ING; ING
        // cancels by video path and goes to PAUSE; PAUSE starts again and goes to ING. Other
        // states are ignored.
        override fun onDownloadBtnClick(state: SuperPlayerDef.DownloadState, clarity: Int) {
            val video = playManager.getPlayingVideo() ?: return
            when (state) {

                SuperPlayerDef.DownloadState.DOWNLOAD_NO -> {
                    // The download report is only sent when logged in; the download starts either
                    // way.
                    if(AppUtils.isLoggedIn()){
                        collectParams["type"] = 4
                        collectParams["operate"] = 1
                        viewModel?.userVideoOperate(collectParams)
                    }
                    MobclickAgent.onEvent(mContext,"download", currentVideoId.toString())
                    setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_ING)
                    startDownload(video)
                }

                SuperPlayerDef.DownloadState.DOWNLOAD_ING -> {
                    setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE)
                    downloadManager.cancel(video.videoPath)
                }

                SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE -> {
                    setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_ING)
                    startDownload(video)
                }

                else -> {}
            }
        }

        override fun onFeekBackClick() {
            toActivity(
                FeedbackActivity::class.java,
                Intent().putExtra("type", 1).putExtra("id", currentVideoId.toString())
            )
        }

        override fun onListenerLookTypeClick(state: SuperPlayerDef.ListenerLookState) {
            // Only entering listen mode acts here: it detaches the float window and sends the task
            // to the background.
            if (state == SuperPlayerDef.ListenerLookState.LISTENER_STATE) {
                FloatWindowManager.getInstance().detach(this@PlayVideoActivity)
                moveTaskToBack(true)
                MobclickAgent.onEvent(mContext,"liston_mode")
            }

        }

        override fun onStartFullScreenPlay() {}
        override fun onStopFullScreenPlay() {}

        // Presets start the sleep timer in minutes. Custom opens SetTimeActivity, handled in
        // onActivityResult. "After current" arms stopAfterCurrent, and TIME_NO clears both the
        // timer and that flag.
        override fun onTimeCloseClick(state: SuperPlayerDef.TimeCloseState) {
            when (state) {
                SuperPlayerDef.TimeCloseState.TIME_60 -> startCloseTimer(60L)
                SuperPlayerDef.TimeCloseState.TIME_30 -> startCloseTimer(30L)
                SuperPlayerDef.TimeCloseState.TIME_15 -> startCloseTimer(15L)
                SuperPlayerDef.TimeCloseState.TIME_CUSTOM -> {
                    toActivityForResult(SetTimeActivity::class.java, 100)
                }

                SuperPlayerDef.TimeCloseState.TIME_CURRENT -> {
                    stopAfterCurrent = true
                    showToast("开启定时关闭：播完当前")
                }

                SuperPlayerDef.TimeCloseState.TIME_NO -> {
                    closeTimer?.cancel()
                    stopAfterCurrent = false
                    showToast("取消定时关闭")
                }

                else -> {}
            }
        }

        override fun onTogetherLookRec(recyclerView: RecyclerView?) {
            // Stored for setupTogetherLook to bind its adapter.
            togetherLookRecyclerView = recyclerView
        }

        override fun onCallRecyclerView(recyclerView: RecyclerView?) {
            // Stored for setupXgList to bind the episode adapter.
            xgRecyclerView = recyclerView
        }

        // Called when the player pauses: it requests a pause ad and clears isPlaying.
        override fun onPause() {
            //打断展示广告
            showPauseAd()
            playManager.isPlaying = false
        }

        override fun onResume() {
            // Removes any pause ad still shown when playback resumes.
            findViewById<FrameLayout>(R.id.frame_ad_content_pause).removeAllViews()
            playManager.isPlaying = true
        }

        // Saves and restores the playback position. On the first callback with a nonzero duration,
        // the position is restored from locally saved progress if nonzero, otherwise from the
        // video's plan; then seekPending is cleared. Until that happens, each callback hides the
        // controls and keeps the player paused while a pre-roll ad is pending.
        override fun onPlayProgress(current: Long, duration: Long, playable: Long) {
            playDuration = playable
            if (seekPending) {
                if(duration != 0L){
                    var pos: Long? = userManager.getVideoProgress(currentVideoId.toString())
                    if (pos != null && pos != 0L) {
                        findViewById<SuperPlayerView>(R.id.super_player_view).seekTo(pos)
                    } else {
                        val video = playManager.getPlayingVideo()
                        pos = video?.plan?.toLong()
                        if (pos != null && pos != 0L) {
                            findViewById<SuperPlayerView>(R.id.super_player_view).seekTo(pos)
                        }
                    }
                    seekPending = false
                    // Starting from the restored point means progress is only saved again after
                    // playback passes it.
                    planPosition = pos ?: 0L
                }
                findViewById<SuperPlayerView>(R.id.super_player_view).hide()
                if (adPending) findViewById<SuperPlayerView>(R.id.super_player_view).onPause()
            }

            // Progress only moves forward, so rewinding never overwrites a later saved point.
            // Reaching the end resets it: with duration 1200 and current 1200, 0 is saved, so the
            // next open starts from the beginning.
            if (current > planPosition) {
                planPosition = current
                if (planPosition == duration) {
                    planPosition = 0
                }
                userManager.saveVideoProgress(currentVideoId.toString(), planPosition)
            }
        }
    }

    /**
     * Creates the popup once. Its callbacks open a user's profile and load the next
     * watching-together page.
     */
    private fun ensureCommentPopup() {
        if (commentPopup == null) {
            commentPopup = PlayTogetherPopup(
                mContext,
                { uuid -> openPersonalHome(uuid!!) },
                { loadTogetherLookPage() }
            )
        }
    }

    /**
     * 开启定时关闭倒计时，单位为分钟
     */
    fun startCloseTimer(minute: Long) {
        // Only one sleep timer runs at a time; for example 15 minutes gives 15 * 60 * 1000 =
        // 900000 ms.
        closeTimer?.cancel()
        closeTimer = object : CountDownTimer(minute * 60 * 1000, 1000) {
            override fun onTick(p0: Long) {
            }

            // When the timer ends, it pauses the video and sets the player's sleep option back to
            // none.
            override fun onFinish() {
                findViewById<SuperPlayerView>(R.id.super_player_view).onPause()
                findViewById<SuperPlayerView>(R.id.super_player_view).setTimeCloseType(SuperPlayerDef.TimeCloseState.TIME_NO)
            }
        }
        closeTimer!!.start()
        showToast("开启定时关闭：$minute 分钟")
    }

    private fun playCurrentVideo() {
        // The callback for the previous id is dropped before startPlayer may change
        // currentVideoId.
        downloadManager.removeCallback(currentVideoId)
        val video = playManager.getPlayingVideo()
        if (video != null) {
            MobclickAgent.onEvent(this, "play_video", "${video.videoId}-${video.oname}")
            // 更新 UI 状态
            setLikeState(video.isLike)
            // 优先播放本地离线文件
            val offline = DownloadDatabase.instance.findByVideoId(video.videoId)
            // A downloaded copy wins over the stream; its stored id is converted to Int to match
            // currentVideoId.
            if (offline != null) {
                startPlayer(
                    offline.videoId.toInt(),
                    offline.savePath,
                    offline.videoName,
                    video.nowBrowse
                )
            } else {
                startPlayer(
                    video.videoId,
                    video.videoPath,
                    video.title,
                    video.nowBrowse
                )
            }
        }
        // 设置播放模式
        findViewById<SuperPlayerView>(R.id.super_player_view).setListenerLookType(SuperPlayerDef.ListenerLookState.LOOK_STATE)
        // 检查下载状态
        checkDownloadAndPlay(video)
    }

    /**
     * Loads more items for the popup. An empty page ends the popup's loading state; a non-empty
     * page is appended and the page counter advanced.
     */
    private fun loadTogetherLookPage() {
        togetherLookParams["page"] = togetherLookPage

        viewModel?.getNowWatch(togetherLookParams)?.observe(this) { data ->
            if (data.isNullOrEmpty()) {
                commentPopup?.finishRefreshing()
            } else {
                commentPopup?.appendItems(data)
                togetherLookPage++
            }
        }
    }

    /**
     * A paused download shows the stored percent. An ongoing one, possibly started earlier, is
     * given a callback keyed by currentVideoId so its progress shows here. A null video resets the
     * download button.
     */
    private fun checkDownloadAndPlay(video: VideoListBean?) {
        playManager.setPlayingVideo(video)

        if (video == null) {
            resetDownloadState()
            return
        }

        val state = playManager.getDownloadState(video.videoId)
        setDownloadState(state)

        if (state == SuperPlayerDef.DownloadState.DOWNLOAD_PAUSE) {
            setDownloadProgress(playManager.getDownloadPercent(video.videoId))
        } else if (state == SuperPlayerDef.DownloadState.DOWNLOAD_ING) {
            downloadManager.addCallback(currentVideoId,object :VideoDownloader.VideoDownloadCallback{
                override fun onSuccess(entity: DownLoadVideoInfoEntity?) {
                    setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_FINISH)
                }

                override fun onError(msg: String?) {
                    showToast("下载失败")
                    setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_NO)
                }

                override fun onProgress(total: Long, current: Long) {
                    runOnUiThread {
                        // Percent of bytes received; for example 350 of 1000 gives 35.
                        setDownloadProgress((current.toFloat() / total * 100).roundToInt())
                    }
                }
            })
        }
    }

    private fun resetDownloadState() {
        setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_NO)
    }

    /**
     * Hides the guide for good and starts playback. The new-user watch timer starts only when the
     * user is new and video ads are enabled remotely.
     */
    private fun onBigGuideClick(view: View) {
        findViewById<ImageView>(R.id.bg_video_big_guide).visibility = View.GONE
        userManager.dismissVideoGuide()
        playCurrentVideo()
        // 新用户且开启视频广告时开始看剧时长计时
        if(userManager.isShowNewUserVideo && userManager.getRemoteConfig().isShowVideoAd){
            newUserTimer.start()
        }
    }

    // ================== UI（仅负责 UI，逻辑由回调负责） ==================

    // 点赞状态栏
    private fun setLikeState(isLike: Int) {
        // Writes the flag back into the playing video object, so replaying that object shows the
        // same state; 0 means not liked.
        playManager.getPlayingVideo()?.isLike = isLike

        val state = if (isLike == 0)
            SuperPlayerDef.CollectState.COLLECT_CANCEL
        else
            SuperPlayerDef.CollectState.COLLECT_ADD

        findViewById<SuperPlayerView>(R.id.super_player_view).setCollectState(state)
    }

    // 设置下载进度
    private fun setDownloadProgress(progress: Int) {
        findViewById<SuperPlayerView>(R.id.super_player_view).setDownloadProgress(progress)
    }

    private fun setDownloadState(state: SuperPlayerDef.DownloadState) {
        findViewById<SuperPlayerView>(R.id.super_player_view).setDownloadState(state)
    }

    // 播放前广告倒计时
    private val adCountDown = AdCountDownTimer()

    /**
     * Starts a video or resumes one. With the same id and saved progress, nothing restarts and
     * nothing is reported, as when returning to the screen. Otherwise a new video begins: the old
     * one's time is reported, seeking is re-armed, the ids are updated and the URL is played.
     */
    private fun startPlayer(videoId: Int, url: String?, title: String?, nowBrowse: Int?) {
        if (currentVideoId == videoId && planPosition != 0L) {
            seekPending = false
        } else {
            // Runs before currentVideoId is overwritten, so the report goes to the previous video.
            if (planPosition != 0L) reportWatchTime(currentVideoId)
            seekPending = true

            currentVideoId = videoId
            collectParams["videoId"] = videoId
            viewTimeParams["videoId"] = currentVideoId

            findViewById<SuperPlayerView>(R.id.super_player_view).apply {
                setPlayerViewCallback(playerCallback)
                play(url, title)
                // 设置循环播放模式
                setCyclePlayType(userManager.cycleState)
            }
            playManager.isPlaying = true
            // title must be non-null here.
            playManager.setVideoTitle(title!!)


            // A fresh entry loads the lists, shows the pre-roll ad and reports isAd 1. An
            // in-screen switch reports isAd 2 and ends the ad phase at once.
            if (autoPlayNext) {
                adPending = true
                setupXgList()
                setupTogetherLook(nowBrowse)
                showVideoPlayBeforeAd()
                reportPlayStart(1)
            } else {
                reportPlayStart(2)
                adCountDown.onFinish()
            }
        }
    }

    // ================== 同时观看 ==================
    private fun setupTogetherLook(nowBrowse: Int?) {
        // 绑定 adapter
        togetherLookRecyclerView?.adapter = togetherLookAdapter
        // A new video restarts the watching-together paging.
        togetherLookPage = 1
        // 构造请求参数
        togetherLookParams["videoId"] = currentVideoId
        togetherLookParams["page"] = togetherLookPage
        // nowBrowse must be non-null here.
        togetherLookParams["num"] = nowBrowse!!
        // 请求数据
        viewModel?.getNowWatch(togetherLookParams)?.observe(this) { data ->
            if (data.isNullOrEmpty()) {
                return@observe
            }
            // 清空旧数据
            togetherLookAdapter.data.clear()
            // The full page goes to the popup. The strip is then rebuilt with at most five items
            // plus a "more" entry: eight items give 5 + 1 = 6 rows, while three items give three
            // rows and no "more".
            togetherLookAdapter.addData(data)
            commentPopup?.replaceItems(data)
            // 小列表最多显示 5 条，其后追加“查看更多”
            val new = ArrayList<MyCareListBean>()
            for (i in data.indices) {
                if (i == 5) {
                    // The uuid "more" marks this entry; the click listener checks for it.
                    new.add(MyCareListBean("", "查看更多", 0, "more"))
                    break
                }
                new.add(data[i])
            }

            togetherLookAdapter.data.clear()
            togetherLookAdapter.addData(new)

            // The next page loaded from the popup is page 2.
            togetherLookPage++
        }
        ensureCommentPopup()
        // 点击事件
        togetherLookAdapter.setOnItemClickListener { _, _, position ->
            val comment = togetherLookAdapter.data[position] as MyCareListBean
            // The "more" entry opens the popup; any other item opens that user's profile.
            if (comment.uuid == "more") {
                showMoreTogetherLook()
            } else {
                openPersonalHome(comment.uuid)
            }
        }
    }

    // ================== 选集列表 ==================
    private fun setupXgList() {
        // bind adapter
        xgRecyclerView?.adapter = xgAdapter
        // build request
        xgParams["page"] = xgPage
        xgParams["videoId"] = currentVideoId
        // The first element of the response carries the episode list. The index resets to 0
        // whatever episode is playing.
        viewModel?.getXgMark(xgParams)?.observe(this) { data ->
            if (data == null || data.isEmpty()) return@observe
            val videoBean = data.first() as VideoBean
            val fullList = videoBean.list
            // reset index
            currentIndex = 0
            // update adapter
            xgAdapter.data.clear()
            xgAdapter.addData(fullList)
        }
    }

    // ================== 播放前广告 ==================
    private fun showVideoPlayBeforeAd() {
        // When the pre-roll ad is switched off remotely, a 3 s loading delay runs and then the ad
        // phase ends, which clears adPending and resumes playback if isPlaying.
        if (!userManager.getRemoteConfig().isShowBeforeAd) {
            showLoading()
            object : CountDownTimer(3000, 1000) {
                override fun onFinish() {
                    dismissLoading()
                    adCountDown.onFinish()
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.start()
            return
        }
        findViewById<ConstraintLayout>(R.id.cons_ad_content_play_before).visibility = View.VISIBLE
        showLoading()
        val width = findViewById<FrameLayout>(R.id.frame_ad_content_play_before).width
        val height = findViewById<FrameLayout>(R.id.frame_ad_content_play_before).height
        AdLoader.loadBannerAdInset(
            this@PlayVideoActivity,
            null,
            width,
            height,
            object : AdCallbacks.ExtendedAdListener() {
                override fun onResult(
                    result: AdCallbacks.AdResult,
                    ad_sdk_id: Int,
                ) {
                    super.onResult(result, ad_sdk_id)
                    dismissLoading()
                    // Code 1 means an ad view is ready. The view is removed from any earlier
                    // parent first, because Android does not allow adding a view that already has
                    // a parent.
                    if(result.code==1){
                        val _bAdView = result.view
                        val parent = _bAdView.parent
                        if (parent != null) (parent as ViewGroup).removeView(_bAdView)

                        findViewById<FrameLayout>(R.id.frame_ad_content_play_before).addView(_bAdView)
                    }
                }

                override fun onSuccess() {
                    // Starts the countdown only if it is not already running.
                    GlobalScope.launch { if (!adPlaying) adCountDown.start() }

                }

                // On failure the overlay is hidden and the same 3 s fallback delay ends the ad
                // phase.
                override fun onError(ad_sdk_id: Int, e: String?) {
                    findViewById<ImageView>(R.id.close_play_before_ad).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cons_ad_content_play_before).visibility = View.GONE
                    showLoading()
                    val countDownTimer = object : CountDownTimer(3000, 1000) {
                        override fun onFinish() {
                            dismissLoading()
                            adCountDown.onFinish()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                        }
                    }
                    countDownTimer.start()
                }

                override fun onProgress(ad_sdk_id: Int) {
                    MobclickAgent.onEvent(mContext, "AD_titles")

                }
            }
        )
    }

    // ================== 暂停广告 ==================
    private fun showPauseAd(){
        // The pause ad is requested at the size of its container.
        val width = findViewById<FrameLayout>(R.id.frame_ad_content_pause).width
        val height = findViewById<FrameLayout>(R.id.frame_ad_content_pause).height
        AdLoader.loadInterstitialAdSized(this@PlayVideoActivity, width, height,
            object: AdCallbacks.AdListenerAdapter(){
                override fun onProgress(ad_sdk_id: Int) {
                    MobclickAgent.onEvent(mContext, "AD_stop")
                }

                // When the ad is closed, playback resumes and this activity is started again
                // through toActivity.
                override fun onADClosed() {
                    findViewById<SuperPlayerView>(R.id.super_player_view).onResume()
                    toActivity(PlayVideoActivity::class.java)
                }
                override fun onError(code: Int, error: String?) {

                }

                override fun onSuccess() {
                }
            }
        )
    }

    // ================== 下载逻辑 ==================
    private fun startDownload(video: VideoListBean) {
        // Progress is moved to the UI thread before updating the button; success and failure set
        // the final download state.
        downloadManager.download(null, video, object : VideoDownloader.DownloadListener {
            override fun onProgress(total: Long, current: Long) {
                runOnUiThread {
                    setDownloadProgress((current.toFloat() / total * 100).roundToInt())
                }
            }

            override fun onSuccess(data: DownLoadVideoInfoEntity?) {
                setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_FINISH)
            }

            override fun onError(msg: String?) {
                showToast("下载失败")
                setDownloadState(SuperPlayerDef.DownloadState.DOWNLOAD_NO)
            }

        })
    }

    // ================== 跳转 ==================
    private fun openPersonalHome(uuid: String) {
        // Sends the isMyself flag by comparing the uuid with the logged-in user's uuid.
        val isMyself = uuid == AppHelp.getInstance().uuid
        MobclickAgent.onEvent(this, "play-personal")
        val intent = Intent()
            .putExtra("isMyself", isMyself)
            .putExtra("uuid", uuid)
        toActivity(PersonalHomeActivity::class.java, intent)
    }
    // ================== reportWatchTime ==================
    private fun reportWatchTime(videoId: Int) {
        viewTimeParams["plan"] = planPosition
        // A copy: the request reads it on the IO thread while startPlayer already puts the next video id in.
        viewModel?.updateVideoPlan(HashMap(viewTimeParams))
        // The event value is id-position-playable, for example "12-3400-5000".
        MobclickAgent.onEvent(this, "viewtime_video", "$videoId-$planPosition-$playDuration")
    }

    /**
     * Reports play start as type 5. isAd is 1 on the pre-roll path and 2 for in-screen switches.
     * The reused collectParams still holds the current videoId.
     */
    private fun reportPlayStart(isAd: Int) {
        collectParams["plan"] = 0
        collectParams["type"] = 5
        collectParams["operate"] = 1
        collectParams["isAd"] = isAd
        viewModel?.userVideoOperate(collectParams)
    }

    /**
     * 关闭暂停广告
     */
    private fun closePauseAd() {
        // Empties the pause ad container; the player stays paused.
        findViewById<FrameLayout>(R.id.frame_ad_content_pause).removeAllViews()
    }

    /**
     * 关闭播放前广告
     */
    private fun closePlayBeforeAd() {
        // Skips the rest of the countdown. The button is only visible once the countdown reaches
        // 10 seconds.
        adCountDown.onFinish()
    }
}
