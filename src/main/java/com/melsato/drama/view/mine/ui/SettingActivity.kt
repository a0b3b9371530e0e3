/*
 * Builds the settings screen, all inside applyToolbarPadding. It fills in the cache size and
 * version text, hides the account-only rows for guests, and wires each row to its action. The
 * dynamic-visibility switch mirrors userSession.showFlag. Toggling it sends a request through the
 * view model, and the session flag is stored only after that request's LiveData emits. Sign-out
 * and account cancellation both end with userSession.logout followed by finishActivity. The share
 * popup is created lazily and reused, and the version-row tap counter lives as long as the
 * activity.
 */
package com.melsato.drama.view.mine.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallazo.sdk.update.UpdateDialogHelper
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivitySettingBinding
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.melsato.drama.widget.pop.SharePopup

class SettingActivity : BaseActivity<MineViewModel, ActivitySettingBinding>() {

    /**
     * Stays null until the first share tap, then holds the one SharePopup that every later tap
     * shows again.
     */
    private var popup: SharePopup? = null
    /**
     * Never reset, so the sixth tap on the current-version row and every tap after it opens the
     * next screen.
     */
    private var versionClickCount: Int = 0

    private val userSession = AppHelp.getInstance()
    /**
     * Reused across updateShowDynamic calls; only the "type" key is written, so each request
     * overwrites the value sent before it.
     */
    private var params: HashMap<String, Any> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun applyToolbarPadding(m: Boolean) {
        super.applyToolbarPadding(m)
        // Read once at setup; clearCache later replaces it with the cache_0 string instead of
        // measuring again.
        findViewById<TextView>(R.id.cache).text = ImageLoader.getInstance().getCacheSize(this)
        findViewById<TextView>(R.id.version).text = String.format(getString(R.string.version), AppUtils.getVersionName())
        // When the update helper returns false, a toast with the update_last_version_message
        // string is shown instead.
        findViewById<TextView>(R.id.version).setOnClickListener { view ->
            val isApp = UpdateDialogHelper.showUpdateDialog(this, getString(R.string.app_name))
            if (!isApp) {
                showToast(getString(R.string.update_last_version_message))
            }
        }
        // Guests lose the sign-out, cancel-account and dynamic-visibility rows; their listeners
        // are still attached below but cannot be reached.
        if (!AppUtils.isLoggedIn()) {
            findViewById<TextView>(R.id.setting_sign_out).visibility = View.GONE
            findViewById<TextView>(R.id.setting_user_out).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.setting_show_my_dynamic).visibility = View.GONE
        } else {
            // Only a showFlag of 0 checks the switch, and null counts as unchecked. This runs
            // before the change listener is attached, so setting the initial state sends no update
            // request.
            findViewById<Switch>(R.id.setting_show_my_dynamic_switch).isChecked =
                userSession.showFlag?.let {
                    it == 0
                } ?: false
            findViewById<TextView>(R.id.show_open).text = if (userSession.showFlag != null && userSession.showFlag == 0) "开" else "关"
        }


        // 渲染算命封面
        if (userSession.hasSwitch(4)) {
            findViewById<FrameLayout>(R.id.suanMingView).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.suanMingView).addView(userSession.createBannerImage(mContext, 3))
        }
        findViewById<ConstraintLayout>(R.id.setting_evaluation_app).setOnClickListener {
            openAppMarket()
        }
        // Tapping the version row six times opens the backdoor screen
        findViewById<ConstraintLayout>(R.id.setting_current_version).setOnClickListener { view ->
            if (++versionClickCount >= 6) {
                BackdoorActivity.start(this)
            }
        }
        findViewById<Switch>(R.id.setting_show_my_dynamic_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.show_open).text = "开"
                updateShowDynamic(0)
            } else {
                findViewById<TextView>(R.id.show_open).text = "关"
                updateShowDynamic(1)
            }
        }

        findViewById<ConstraintLayout>(R.id.setting_clear_cache).setOnClickListener {
            clearCache()
        }
        // Local sign-out with no server request; the session is cleared before the screen closes.
        findViewById<TextView>(R.id.setting_sign_out).setOnClickListener {
            userSession.logout()
            finishActivity()
        }
        // The session is logged out only once the cancelAccount LiveData emits; with a null
        // viewModel the tap does nothing.
        findViewById<TextView>(R.id.setting_user_out).setOnClickListener {
            viewModel?.cancelAccount()
                ?.observe(this) {
                    showToast("注销成功")
                    userSession.logout()
                    finishActivity()
                }
        }
        findViewById<ConstraintLayout>(R.id.user_agreement).setOnClickListener {
            it.run {
                // Opens WebActivity with the page address in the "url" extra, which WebActivity
                // reads and loads.
                toActivity(WebActivity::class.java, Intent().putExtra("url", "https://pages.app-host.example/web/agreement.php?packageName=app.sample"))
            }
        }
        findViewById<ConstraintLayout>(R.id.privacy_policy).setOnClickListener {
            it.run {
                toActivity(WebActivity::class.java, Intent().putExtra("url", "https://pages.app-host.example/web/private.php?packageName=app.sample"))
            }
        }
        findViewById<ConstraintLayout>(R.id.mine_feedback).setOnClickListener {
            toActivity(FeedbackActivity::class.java, Intent().putExtra("type", 5))
        }

        findViewById<ConstraintLayout>(R.id.mine_recommend).setOnClickListener {
            showSharePopup()
        }
    }

    /**
     * Switch clicks are blocked so a second toggle cannot start another request while the first is
     * pending. Clickability and the session flag are restored only in the observer, so if the
     * LiveData never emits, the switch stays locked and the session keeps its old flag. For
     * example, unchecking sends type 1, and setShowFlag(1) runs on emission.
     */
    private fun updateShowDynamic(f: Int) {
        findViewById<Switch>(R.id.setting_show_my_dynamic_switch).isClickable = false
        params["type"] = f
        viewModel?.setMyDynamicIsShow(params)
            ?.observe(this) { t ->
                findViewById<Switch>(R.id.setting_show_my_dynamic_switch).isClickable = true
                userSession.setShowFlag(f)
            }
    }

    private fun clearCache() {
        ImageLoader.getInstance().clearImageAllCache(this)
        ToastUtils2.show(getString(R.string.success_clean_cache))
        // Shows the zero-size label directly rather than reading the size again after clearing.
        findViewById<TextView>(R.id.cache).text = getString(R.string.cache_0)
    }

    private fun showSharePopup() {
        if (popup == null) {
            popup = SharePopup(mContext)
        }
        popup?.showPopupWindow()
    }

    private fun openAppMarket() {
        // Built from this app's own package name, so the store opens this app's listing.
        val uri = Uri.parse("market://details?id=${packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK launches it in a separate task.
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }
        // Devices with no app for market URIs throw ActivityNotFoundException, which is caught, so
        // the tap then does nothing.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
