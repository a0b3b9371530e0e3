/*
 * Process-wide singleton that must be given a Context through init before context, spStorage or
 * handler are used; those accessors throw until then. Much of the class is thin getters and
 * setters over SharedPrefs keys (profile, guide and dialog flags, gold count, loop mode, search
 * history) or VideoPlanCache entries keyed by video id. The two ConfigBean fields live only in
 * memory and gate behaviour: remoteConfig decides whether playVideo goes through an ad flow and
 * supplies banner images and a web URL. The ad flows chain AdDialog, AdLoader and listener
 * classes, ending in PlayVideoActivity or an AdCallback.
 */
package com.melsato.drama.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jallazo.sdk.ad.AdCallbacks
import com.jallazo.sdk.ad.manager.AdLoader
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.MainApplication
import com.melsato.drama.bean.AddressLinkageListBean
import com.melsato.drama.bean.ConfigBean
import com.melsato.drama.bean.LoginBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.event.RefreshFancierListEvent
import com.melsato.drama.utils.SharedPrefs
import com.melsato.drama.utils.SpStorage
import com.melsato.drama.utils.VideoPlanCache
import com.melsato.drama.view.mine.ui.WebActivity
import com.melsato.drama.view.play.PlayVideoActivity
import com.melsato.drama.view.play.PlayVideoManager
import dialog.AdDialog
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class AppHelp private constructor() {
    /**
     * Built on first access of handler; it reads context, so it throws if init has not run.
     */
    private val mainHandlerLazy = lazy { Handler(context.mainLooper) }

    private lateinit var mContext: Context
    private val isDownloadFinish = "is_download_finish"
    /**
     * The JVM accessors are renamed because getRemoteConfig and setRemoteConfig are declared as
     * functions below and would clash with the property accessors; localConfig is renamed for the
     * same reason.
     */
    @get:JvmName("remoteConfigValue") @set:JvmName("remoteConfigValue")
    var remoteConfig = ConfigBean()
    @get:JvmName("localConfigValue") @set:JvmName("localConfigValue")
    var localConfig = ConfigBean()
    /**
     * Defaults to true; only setReady changes it.
     */
    private var ready = true
    private val addressMapLazy = lazy<HashMap<String, List<AddressLinkageListBean>>> {
        HashMap()
    }

    private var placeholder = ""

    private var helper : SpStorage? = null

    /**
     * A null helper means init has not run, so the throw keeps context, spStorage and the main
     * handler from being used before then.
     */
    private fun checkInitialized() {
        if (helper == null) {
            throw IllegalArgumentException("您需要在Application中初始化AppHelp")
        }
    }

    /**
     * Outcome of the new-user ad dialog from showAdDialog: onConfirm after the ad closes, close
     * when the dialog is dismissed.
     */
    interface AdCallback {
        fun onConfirm()
        fun close()
    }

    /**
     * 视频广告
     */
    private class PlayAdCallback(
        private val appHelp: AppHelp,
        private val activity: Activity,
        private val bean: VideoListBean,
        private val baseActivity: BaseActivity<*, *>
    ) : AdCallbacks.RewardAdListener() {
        override fun onSuccess() {
            baseActivity.dismissLoading()
        }

        override fun onError(code: Int, message: String?) {
            // A failed load plays the video without an ad.
            baseActivity.dismissLoading()
            onADClosed()
        }

        /**
         * Stores the video in PlayVideoManager before launching PlayVideoActivity, so it is set
         * when the activity starts; onError also ends here.
         */
        override fun onADClosed() {
            PlayVideoManager.getInstance().setPlayingVideo(bean)
            activity.startActivity(Intent(activity, PlayVideoActivity::class.java))
        }
    }

    /**
     * 广告弹窗点击
     */
    private class LoginDialogListener(
        private val activity: Activity,
        private val appHelp: AppHelp,
        private val callback: AdCallback,
    ) : AdDialog.Listener {
        /**
         * Dismissing the dialog also clears the new-user flag, so isNewUser turns false either
         * way.
         */
        override fun close() {
            appHelp.dismissNewUserVideo()
            callback.close()
        }

        override fun onConfirm() {
            // Throws ClassCastException unless the activity is a BaseActivity, which supplies the
            // loading indicator.
            val baseActivity = activity as BaseActivity<*, *>
            baseActivity.showLoading()
            AdLoader.loadFeedAd(
                baseActivity,
                LoginAdCallback(appHelp, activity, callback, baseActivity)
            )
        }

        private class LoginAdCallback(
            private val appHelp: AppHelp,
            private val activity: Activity,
            private val callback: AdCallback,
            private val baseActivity: BaseActivity<*, *>
        ) : AdCallbacks.RewardAdListener() {
            override fun onSuccess() {
                baseActivity.dismissLoading()
            }

            /**
             * On a failed load a fresh AdDialog is shown again, so the user can retry or close;
             * the callback is not called here.
             */
            override fun onError(code: Int, message: String?) {
                baseActivity.dismissLoading()
                appHelp.showAdDialog(activity, callback)
            }

            /**
             * Only a closed ad leads to callback.onConfirm, after the new-user flag is cleared.
             */
            override fun onADClosed() {
                appHelp.dismissNewUserVideo()
                callback.onConfirm()
            }
        }

    }

    /**
     * While isShowVideoDialog is true an AdDialog asks first; otherwise the ad loads at once. In
     * both cases a load error or a closed ad sets the video and opens PlayVideoActivity, so
     * playback does not depend on the ad succeeding.
     */
    private fun showVideoAdThenPlay(
        activity: Activity,
        bean: VideoListBean
    ) {
        if (isShowVideoDialog()) {
            val dialog = AdDialog(activity)
            dialog.setListener(object : AdDialog.Listener {
                // Closing leaves isShowVideoDialog true and does not play the video.
                override fun close() {
                }

                override fun onConfirm() {
                    // Cleared before the ad loads, so later calls take the else branch with no
                    // dialog even if this load fails.
                    dismissVideoDialog()
                    val baseActivity = activity as BaseActivity<*, *>
                    baseActivity.showLoading()
                    AdLoader.loadFeedAd(
                        baseActivity,
                        PlayAdCallback(this@AppHelp, activity, bean, baseActivity)
                    )
                }
            })
            dialog.show()
        } else {
            val baseActivity = activity as BaseActivity<*, *>
            baseActivity.showLoading()
            AdLoader.loadFeedAd(
                baseActivity,
                object : AdCallbacks.RewardAdListener() {
                    override fun onSuccess() {
                        baseActivity.dismissLoading()
                    }

                    override fun onError(code: Int, message: String?) {
                        baseActivity.dismissLoading()
                        onADClosed()
                    }

                    override fun onADClosed() {
                        PlayVideoManager.getInstance().setPlayingVideo(bean)
                        activity.startActivity(Intent(activity, PlayVideoActivity::class.java))
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Created eagerly when the class loads; getInstance and get return this same object.
         */
        @JvmField
        val instance: AppHelp = AppHelp()

        @JvmStatic
        fun getInstance(): AppHelp {
            return instance
        }

        @JvmStatic
        fun get() = instance

        /**
         * Passes the remote config's getSuanMingUrl value as the url extra to WebActivity, then
         * logs the SUAN_MING event through MobclickAgent.
         */
        private fun openSuanMingPage(context: Context, appHelp: AppHelp, v: View) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", appHelp.remoteConfig.getSuanMingUrl())
            context.startActivity(intent)
            MobclickAgent.onEvent(MainApplication.instance, "SUAN_MING")
        }
    }

    fun reserved() {}

    /**
     * Creating the SpStorage is what marks the helper as initialized; call this before any
     * accessor that calls checkInitialized.
     */
    fun init(context: Context) {
        this.mContext = context
        helper = SpStorage(context)
    }

    val spStorage: SpStorage?
        get() {
            checkInitialized()
            return helper
        }

    fun isReady() = ready

    fun setReady(h: Boolean) {
        ready = h
    }


    private fun getMainHandler() = mainHandlerLazy.value

    val context: Context
        get() {
            checkInitialized()
            return mContext
        }

    /**
     * True when IS_FIRST was never written; markFirstLaunchDone sets it false.
     */
    fun isFirstLaunch(): Boolean? {
        return SharedPrefs.getBoolean("IS_FIRST", true)
    }

    fun isLoggedIn(): Boolean {
        return SharedPrefs.getBoolean("IS_LOGIN") ?: false
    }

    var did: String
        get() {
            return SharedPrefs.getString("DID") ?: ""
        }
        set(did) {
            SharedPrefs.putString("DID", did)
        }

    var uuid: String
        get() {
            return SharedPrefs.getString("UUID") ?: ""
        }
        set(uuid) {
            SharedPrefs.putString("UUID", uuid)
        }

    /**
     * JvmName keeps these aliases' JVM signatures from clashing with the generated getters of the
     * properties they return.
     */
    @JvmName("uuidOf") fun getUuid() = uuid
    @JvmName("userIdOf") fun getUserId() = userId
    @JvmName("nicknameOf") fun getNickname() = nickname
    @JvmName("avatarOf") fun getAvatar() = avatar
    @JvmName("genderOf") fun getGender() = gender
    @JvmName("goldCountOf") fun getGoldCount() = goldCount
    @JvmName("cycleStateOf") fun getCycleState() = cycleState
    @JvmName("historySearchOf") fun getHistorySearch() = historySearch
    val userId: String?
        get() {
            return SharedPrefs.getString("userid")
        }

    val nickname: String?
        get() {
            return SharedPrefs.getString("NICKNAME")
        }

    val avatar: String?
        get() {
            return SharedPrefs.getString("AVATAR")
        }

    /**
     * Written by saveLogin from LoginBean.isShow; 0 when unset.
     */
    val showFlag: Int?
        get() {
            return SharedPrefs.getInt("isShow", 0)
        }

    fun setShowFlag(value: Int) {
        SharedPrefs.putInt("isShow", value)
    }

    val wx: Boolean?
        get() {
            return SharedPrefs.getBoolean("Is_Wx")
        }

    fun setWx(value: Boolean) {
        SharedPrefs.putBoolean("Is_Wx", value)
    }

    fun getFontScale(): Float {
        return SharedPrefs.getFloat("fontScale", 1.0f)
    }


    /**
     * These flags read true until their matching dismiss method writes false, so a fresh install
     * shows each guide.
     */
    val isShowAgreement: Boolean
        get() {
            return SharedPrefs.getBoolean("IS_SHOW_AGREEMENT", true) ?: true
        }

    val isShowHomeGuide: Boolean
        get() {
            return SharedPrefs.getBoolean("IS_SHOW_HOME_GUIDE", true) ?: true
        }
    val isShowHomeShopGuide: Boolean
        get() {
            return SharedPrefs.getBoolean("IS_SHOW_HOME_SHOP_GUIDE", true) ?: true
        }
    val isShowNewUserVideo: Boolean
        get() {
            return SharedPrefs.getBoolean("isShowNewUserVideo", true) ?: true
        }
   val goldCount : Int
        get() {
           return SharedPrefs.getInt("GOLD_COUNT",0) ?: 0
       }





    /**
     * Stored as an int: 3 is CYCLER_CURRENT (also the default), 2 CYCLE_CONTI, 1 CYCLER_ONE; any
     * other value, such as 0, falls back to CYCLER_CURRENT.
     */
    val cycleState: SuperPlayerDef.CycleState
        get() {
            val state = SharedPrefs.getInt("CYCLE_STATE", 3)
            return  if(3 == state){
                 SuperPlayerDef.CycleState.CYCLER_CURRENT
            } else if(2 == state){
                SuperPlayerDef.CycleState.CYCLE_CONTI
            } else if(1 == state){
                SuperPlayerDef.CycleState.CYCLER_ONE
            }else{
               SuperPlayerDef.CycleState.CYCLER_CURRENT
            }
        }

    /**
     * Inverse of cycleState; the when covers each state, so a value written here reads back as the
     * same state.
     */
    fun setCycleState(state: SuperPlayerDef.CycleState) {
        SharedPrefs.putInt("CYCLE_STATE",
            when (state) {
                SuperPlayerDef.CycleState.CYCLER_CURRENT -> 3
                SuperPlayerDef.CycleState.CYCLE_CONTI -> 2
                SuperPlayerDef.CycleState.CYCLER_ONE -> 1
            }
        )
    }

    /**
     * Saved playback position for the video id; saveVideoProgress writes it and removeCache drops
     * it.
     */
    fun getVideoProgress(
        videoId: String
    )=  VideoPlanCache.getLong(videoId)

    val gender: Int?
        get() {
            return SharedPrefs.getInt("GENDER", 0)
        }

    fun setUserId(userId: String) {
       SharedPrefs.putString("userid",userId)
    }

    /**
     * Newest entry goes first and the list is capped at 10: with 10 stored, adding x keeps x plus
     * the first 9 old ones. Duplicates are not removed, so the same term searched twice is stored
     * twice.
     */
    fun addHistorySearch(search:String){
        val strings = historySearch
        strings.add(0,search)
        if(strings.size > 10){
            strings.removeAt(strings.lastIndex)
        }
        val json = Gson().toJson(strings)
        SharedPrefs.putString("HISTORY_SEARCH", json)
    }

    fun clearHistorySearch(){
        SharedPrefs.putString("HISTORY_SEARCH", "")
    }

    /**
     * Parses a new list on each read, so changing the result stores nothing; a missing key or the
     * empty string left by clearHistorySearch gives an empty ArrayList.
     */
    val historySearch :MutableList<String>
        get() {
           val search = SharedPrefs.getString("HISTORY_SEARCH")
            return if(TextUtils.isEmpty(search))ArrayList()
            else Gson().fromJson(search, object : TypeToken<List<String>>() {}.type)
        }

    fun setNickname(nickname: String) {
        SharedPrefs.putString("NICKNAME", nickname)
    }

    fun setAvatar(avatar: String) {
        SharedPrefs.putString("AVATAR", avatar)
    }

    fun dismissAgreement() {
        SharedPrefs.putBoolean("IS_SHOW_AGREEMENT", false)
    }



    fun dismissHomeGuide() {
        SharedPrefs.putBoolean("IS_SHOW_HOME_GUIDE", false)
    }

    fun dismissHomeShopGuide() {
        SharedPrefs.putBoolean("IS_SHOW_HOME_SHOP_GUIDE", false)
    }

    fun setGoldCount(goldCount: Int) {
        SharedPrefs.putInt("GOLD_COUNT", goldCount)
    }

    /**
     * Also written by the new-user ad dialog on close and after its ad closes.
     */
    fun dismissNewUserVideo() {
        SharedPrefs.putBoolean("isShowNewUserVideo", false)
    }

    val isShowVideoGuide: Boolean
        get() {
            return SharedPrefs.getBoolean("IS_SHOW_VIDEO_GUIDE", true) ?: true
        }

    fun dismissVideoGuide() {
        SharedPrefs.putBoolean("IS_SHOW_VIDEO_GUIDE", false)
    }

    /**
     * isShowBigGuide, hideBigGuide and isNewUser are alternate names for the video-guide and
     * new-user flags.
     */
    fun isShowBigGuide() = isShowVideoGuide

    fun hideBigGuide() = dismissVideoGuide()

    fun isNewUser() = isShowNewUserVideo

    fun setFontScale(scale: Float) {
        SharedPrefs.putFloat("fontScale", scale)
    }


    fun setGender(gender: Int) {
        SharedPrefs.putInt("GENDER", gender)
    }

    /**
     * Created empty on first call; the same mutable map is returned afterwards and this class
     * never fills it.
     */
    fun getAddressMap() = addressMapLazy.value

    fun setRemoteConfig(g: ConfigBean) {
       remoteConfig = g
    }

    /**
     * Bit test on remoteConfig.switch where every bit of position must be set: with switch 6
     * (binary 110), position 2 gives true, 1 gives false, and 3 gives false because bit 1 is
     * clear; position 0 always gives true.
     */
    fun hasSwitch(position : Int):Boolean{
        return (remoteConfig.switch and position) == position
    }

    fun getRemoteConfig() = remoteConfig

    fun getConfig() = remoteConfig

    fun getLocalConfig() = localConfig

    fun setLocalConfig(configBean: ConfigBean) {
       localConfig = configBean
    }

    val downloadFinishKey: String
        get() = isDownloadFinish


    /**
     * Creates the videos folder, with parents, on each access if missing; it reads mContext
     * directly, so init must have run.
     */
    val videoDir: String
        get() {
            val suc = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path+"/videos"
            val file = File(suc)
            if (!file.exists()) {
                file.mkdirs()
            }
            return suc
        }

    fun isShowVideoDialog(): Boolean {
        return SharedPrefs.getBoolean("isShowVideoDialog", true) ?: true
    }

    fun dismissVideoDialog() {
        SharedPrefs.putBoolean("isShowVideoDialog", false)
    }


    fun markFirstLaunchDone() {
        SharedPrefs.putBoolean("IS_FIRST", false)
    }

    /**
     * LoginDialogListener reports to callback only when the dialog is closed or the ad closes.
     */
    fun showAdDialog(activity: Activity, callback: AdCallback) {
        val dialog = AdDialog(activity)
        dialog.setListener(LoginDialogListener(activity, this, callback))
        dialog.show()
    }

    fun removeCache(key: String) {
        VideoPlanCache.remove(key)
    }

    fun saveVideoProgress(videoId: String, time: Long) {
        VideoPlanCache.putLong(videoId, time)
    }

    /**
     * Alternate names for the VideoPlanCache operations above.
     */
    fun getPlayPosition(videoId: String) = getVideoProgress(videoId)

    fun savePlayPosition(videoId: String, time: Long) = saveVideoProgress(videoId, time)

    fun removeHistory(key: String) = removeCache(key)

    fun clearAllHistory() = clearCache()

    fun clearCache() {
        VideoPlanCache.clear()
    }

    /**
     * All fields and IS_LOGIN are written before RefreshFancierListEvent is posted, so subscribers
     * read the new user.
     */
    fun saveLogin(login: LoginBean) {
        setUserId(login.userId)
        uuid = login.uuid
        setAvatar(login.avatar)
        setNickname(login.nickname)
        setShowFlag(login.isShow)
        setWx(login.isWx)
        SharedPrefs.putBoolean("IS_LOGIN", true)
        EventBus.getDefault().post(RefreshFancierListEvent())
    }

    /**
     * uuid, DID, gold count and the guide flags keep their stored values.
     */
    fun logout() {
        setAvatar("")
        setNickname("")
        setUserId("")
        SharedPrefs.putBoolean("IS_LOGIN", false)
        EventBus.getDefault().post(RefreshFancierListEvent())
    }

    val handler: Handler
        get() = getMainHandler()

    /**
     * The ad flow runs only when remote config enables video ads and the video guide has been
     * dismissed; before that, videos play directly.
     */
    fun playVideo(activity: Activity, videoListBean: VideoListBean) {
        if(remoteConfig.isShowVideoAd && !isShowVideoGuide) {
            showVideoAdThenPlay(activity, videoListBean)
        }else{
            PlayVideoManager.getInstance().setPlayingVideo(videoListBean)
            activity.startActivity(Intent(activity, PlayVideoActivity::class.java))

        }
    }
    fun startVideoPlay(activity: Activity, videoListBean: VideoListBean) = playVideo(activity, videoListBean)

    /**
     * banner
     */
    fun createBannerImage(context: Context, position: Int): View {
        val imageView = ImageView(context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // position is 1-based: position 1 loads imgList[0], so it must lie between 1 and the list
        // size.
        Glide.with(context).load(remoteConfig.imgList[position-1])
            .into(imageView)
        // Every banner opens the same web page regardless of position.
        imageView.setOnClickListener {
            openSuanMingPage(context, this, it)
        }
        return imageView
    }
}
