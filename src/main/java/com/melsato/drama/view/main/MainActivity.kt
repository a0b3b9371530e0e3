/*
 * Runs the main screen: a bottom tab bar, a spinning now-playing button and first-run guides.
 * Setup happens in applyToolbarPadding. It starts an update check, builds an ordered map from tab
 * name to fragment whose contents depend on AppHelp.isReady(), hands the fragments to
 * FragmentSwitcher in map order and wires the click listeners. onClick sends tab taps to
 * switchTab, which finds a fragment's index from its name's position among the map keys, so the
 * map order and the switcher's list must match. The shared PlayVideoManager singleton decides
 * whether the now-playing views spin and whether tapping them opens the player.
 */
package com.melsato.drama.view.main

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.tabs.FragmentSwitcher
import com.jallazo.sdk.bean.AdConfigBean
import com.jallazo.sdk.net.UpdateClient
import com.jallazo.sdk.update.UpdateDialogHelper
import com.airbnb.lottie.LottieAnimationView
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.MainApplication
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.NumberFormatter
import com.melsato.drama.view.cpu.CpuFragment
import com.melsato.drama.view.fancier.FancierLookingFragment
import com.melsato.drama.view.gold.GoldShopActivity
import com.melsato.drama.view.home.HomeFragment
import com.melsato.drama.view.library.LibraryFragment
import com.melsato.drama.view.mine.MineFragment
import com.melsato.drama.view.play.PlayVideoActivity
import com.melsato.drama.view.play.PlayVideoManager
import com.melsato.drama.viewmodel.NoViewModel
import com.melsato.drama.widget.pop.AgreementPopup

class MainActivity : BaseActivity<NoViewModel, ViewDataBinding>(), View.OnClickListener {


    /**
     * Keeps insertion order (mapOf is ordered), so key positions double as FragmentSwitcher
     * indices. It holds four entries when ready and five, with VIDEO, otherwise.
     */
    private lateinit var fragmentsMap: Map<String, Fragment>
    /**
     * One instance drives both play_video and play_video2, and it stays null until
     * applyToolbarPadding loads it.
     */
    private var rotateAnimation: Animation? = null
    /**
     * Created only when the agreement must be shown, and displayed later from
     * onWindowFocusChanged.
     */
    private var popup: AgreementPopup? = null
    private lateinit var fragmentSwitcher: FragmentSwitcher
    private val userState = AppHelp.getInstance()


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun applyToolbarPadding(enable:Boolean) {
        super.applyToolbarPadding(enable)
        //检测更新
        checkUpdate()
        // The ready state drops the VIDEO tab and hides the shop button. Example: ready gives keys
        // HOME, LIBRARY, FANCIER, MINE, so MINE is index 3; not ready inserts VIDEO at index 2 and
        // MINE becomes 4.
        if(userState.isReady()){
            fragmentsMap = mapOf(
                "HOME" to HomeFragment.newInstance(),
                "LIBRARY" to LibraryFragment.newInstance(),
                "FANCIER" to FancierLookingFragment.newInstance(),
                "MINE" to MineFragment.newInstance()
            )
            findViewById<TextView>(R.id.tab_video).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.shop_main).visibility = View.GONE
        }else{
            fragmentsMap = mapOf(
                "HOME" to HomeFragment.newInstance(),
                "LIBRARY" to LibraryFragment.newInstance(),
                "VIDEO" to CpuFragment.newInstance(),
                "FANCIER" to FancierLookingFragment.newInstance(),
                "MINE" to MineFragment.newInstance()
            )
            findViewById<LottieAnimationView>(R.id.shop_main).setOnClickListener {
                openGoldShop()
            }
        }
        setupGuideViews()
        if (userState.isShowAgreement) {
            // The callback clears the stored flag and then closes the popup. It reads popup
            // through ?. because the lambda refers to the field it is being assigned to.
            popup = AgreementPopup(this) {
                userState.dismissAgreement()
                popup?.dismiss()
            }
        }
        // An ArrayList of the map values keeps the map order, which matches the indices computed
        // in switchTab.
        fragmentSwitcher = FragmentSwitcher(supportFragmentManager, R.id.fl, ArrayList(fragmentsMap.values))

        // Home starts selected: its highlight colour and selected icon are set directly, without
        // going through switchTab.
        findViewById<TextView>(R.id.tab_home).run {
            setTextColor(ContextCompat.getColor(this@MainActivity, R.color.tab_color))
            setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_tab_home_select, 0, 0)
            setOnClickListener(this@MainActivity)
        }
        findViewById<TextView>(R.id.tab_library).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_video).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_fancier).setOnClickListener(this)
        findViewById<TextView>(R.id.tab_mine).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.play_video).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_play).setOnClickListener(this)


        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        val interpolator = LinearInterpolator() //设置匀速旋转
        rotateAnimation?.setInterpolator(interpolator)
        findViewById<FrameLayout>(R.id.play_video).setAnimation(rotateAnimation)
        findViewById<ImageView>(R.id.play_video2).setAnimation(rotateAnimation)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, gained or lost, while the flag stays set, so the popup comes
        // back until the user accepts.
        if (userState.isShowAgreement) {
            popup?.showPopupWindow()
        }
    }

    override fun onStart() {
        backToLastActivity()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        val playVideoManager = PlayVideoManager.getInstance()
        // play_video2 spins only when a video is loaded and isPlaying is true. In every other
        // case it stops.
        if (playVideoManager.getPlayingVideo() != null) {
            if (playVideoManager.isPlaying) {
                findViewById<ImageView>(R.id.play_video2).startAnimation(rotateAnimation)
            } else {
                findViewById<ImageView>(R.id.play_video2).clearAnimation()
            }
        } else {
            findViewById<ImageView>(R.id.play_video2).clearAnimation()
        }
        // The title is refreshed from the manager's placeholder text on each resume.
        findViewById<TextView>(R.id.now_play_title).text = playVideoManager.getPlaceholderText()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back does not finish this activity. It launches the home screen, which leaves the task
        // in the background, and returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onClick(v: View) {
        // Every click reveals ll_play, tab taps included.
        findViewById<LinearLayoutCompat>(R.id.ll_play).visibility = View.VISIBLE
        when (v.id) {
            R.id.ll_play, R.id.play_video -> {
                // The player opens only when a video is loaded; otherwise the user sees a toast.
                if (PlayVideoManager.getInstance().getPlayingVideo() != null) {
                    toActivity(PlayVideoActivity::class.java)
                } else {
                    showToast(getString(R.string.no_playback))
                }
            }

            R.id.tab_home -> {
                switchTab("HOME", v as TextView, R.mipmap.ic_tab_home_select)
            }

            R.id.tab_library -> {
                switchTab("LIBRARY", v as TextView, R.mipmap.ic_tab_library_select)
            }

            R.id.tab_video -> {
                switchTab("VIDEO", v as TextView, R.mipmap.ic_tab_video_select)
            }

            R.id.tab_fancier -> {
                switchTab("FANCIER", v as TextView, R.mipmap.ic_tab_fancier_select)
            }

            R.id.tab_mine -> {
                switchTab("MINE", v as TextView, R.mipmap.ic_tab_mine_select)
            }

            else -> {}
        }
    }

    /**
     * Sets the icon together with the unselected text colour; switchTab uses it to reset tabs
     * before highlighting one.
     */
    private fun setTabIcon(view: TextView, drawableRes: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
        view.setTextColor(ContextCompat.getColor(this, R.color.tab_color_un))
    }

    private fun switchTab(fragmentName: String, view: TextView, drawableRes: Int) {
        // In the ready state VIDEO is not a key and indexOf would give -1, but tab_video is hidden
        // then, so it cannot be tapped.
        fragmentSwitcher.selectFragment(fragmentsMap.keys.indexOf(fragmentName))
        // All five tabs are reset, hidden ones too. The chosen view is styled last so that it
        // overrides its own reset.
        setTabIcon(findViewById(R.id.tab_home), R.mipmap.ic_tab_home_unselect)
        setTabIcon(findViewById(R.id.tab_library), R.mipmap.ic_tab_library_unselect)
        setTabIcon(findViewById(R.id.tab_video), R.mipmap.ic_tab_video_unselect)
        setTabIcon(findViewById(R.id.tab_fancier), R.mipmap.ic_tab_fancier_unselect)
        setTabIcon(findViewById(R.id.tab_mine), R.mipmap.ic_tab_mine_unselect)
        view.setTextColor(ContextCompat.getColor(this, R.color.tab_color))
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
    }

    private fun openGoldShop() {
        // Records a click_gold_shop Umeng analytics event before the shop opens.
        MobclickAgent.onEvent(
            MainApplication.preferencesHelper,
            "click_gold_shop"
        )
        toActivity(GoldShopActivity::class.java)
    }

    private fun setupGuideViews() {
        // Only one guide shows at a time, and the home guide wins. The shop guide also needs the
        // shop button, which exists only when not ready, and it can appear after the home guide is
        // dismissed.
        if (userState.isShowHomeGuide) {
            findViewById<Group>(R.id.group)
                .visibility = View.VISIBLE
        } else if (userState.isShowHomeShopGuide && !userState.isReady()) {
            findViewById<Group>(R.id.shop_group)
                .visibility = View.VISIBLE
        }

        // Tapping either shop-guide view hides the guide, stores the dismissal and opens the shop.
        findViewById<View>(R.id.shop_guide_bg).setOnClickListener {
            findViewById<Group>(R.id.shop_group).visibility = View.GONE
            userState.dismissHomeShopGuide()
            openGoldShop()
        }

        findViewById<ImageView>(R.id.shop_guide_img).setOnClickListener {
            findViewById<Group>(R.id.shop_group).visibility = View.GONE
            userState.dismissHomeShopGuide()
            openGoldShop()
        }

        // Dismissing the home guide chains to the shop guide if that guide is still pending.
        findViewById<View>(R.id.guide_bg).setOnClickListener {
            findViewById<Group>(R.id.group).visibility = View.GONE
            userState.dismissHomeGuide()

            if (userState.isShowHomeShopGuide && !userState.isReady())
                findViewById<Group>(R.id.shop_group).visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.guide_img).setOnClickListener {
            findViewById<Group>(R.id.group).visibility = View.GONE
            userState.dismissHomeGuide()

            if (userState.isShowHomeShopGuide && !userState.isReady())
                findViewById<Group>(R.id.shop_group).visibility = View.VISIBLE
        }
    }


    private fun checkUpdate() {
        val activity = this
        // Sends package, version, uuid, channel and IMEI with the update request. A loaded config
        // shows the update dialog, and errors are ignored.
        UpdateClient.UpdateRequestBuilder(
            this,
            packageName,
            AppUtils.getVersionCode(),
            AppUtils.getVersionName(),
            userState.getUuid()
        )
            .setChannel(AppUtils.getChannel())
            .setUrl("https://api.example/up.php")
            .setImei(NumberFormatter.getImei())
            .build2()
            .checkUpdate(object : UpdateClient.UpdateCallback {
                override fun onUpdateLoaded(configBean: AdConfigBean) {
                    UpdateDialogHelper.showUpdateDialog(
                        activity,
                        activity.getString(R.string.app_name)
                    )
                }

                override fun onUpdateError(code: Int, message: String) {
                }
            })
    }

    /**
     * Selects Home as a tap would, but bypasses onClick, so ll_play visibility is left unchanged.
     */
    fun selectHomeTab() {
        val tabHome = findViewById<TextView>(R.id.tab_home)
        switchTab("HOME", tabHome, R.mipmap.ic_tab_home_select)
    }
}
