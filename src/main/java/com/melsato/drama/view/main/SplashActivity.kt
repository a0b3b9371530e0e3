package com.melsato.drama.view.main

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.jallazo.sdk.ad.AdCallbacks
import com.jallazo.sdk.ad.manager.AdLoader
import com.jallazo.sdk.ad.manager.HotStartManager
import com.jallazo.sdk.ad.manager.SceneControlManager
import com.jallazo.sdk.bean.AdConfigBean
import com.jallazo.sdk.net.AdApiClient
import com.melsato.drama.MainApplication
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.view.home.viewmodel.HomeViewModel
import com.melsato.drama.widget.pop.AgreementPopup

/**
 * Start screen. On first launch the agreement comes first; then the SDKs start, the device
 * registers (uuid), the remote config and the store check load, the splash ad shows (no ad: go
 * on), and MainActivity opens. Started with HOT_START after a long stay in the background, it only
 * shows the splash ad and closes.
 */
class SplashActivity : BaseActivity<HomeViewModel, ViewDataBinding>() {
    private val appHelp = AppHelp.getInstance()
    private var agreementPopup: AgreementPopup? = null
    private var leaving = false

    override fun getLayoutId() = R.layout.activity_splash

    override fun applyToolbarPadding(include: Boolean) {
        super.applyToolbarPadding(include)
        if (intent.getBooleanExtra(HOT_START, false)) {
            showSplashAd()
        } else if (appHelp.isShowAgreement) {
            agreementPopup = AgreementPopup(this) {
                appHelp.dismissAgreement()
                agreementPopup?.dismiss()
                startApp()
            }
            agreementPopup?.showPopupWindow()
        } else {
            startApp()
        }
    }

    private fun startApp() {
        // The SDK may hand over the device request on a worker thread.
        MainApplication.instance.startSdk { json -> runOnUiThread { register(json) } }
    }

    private fun register(json: String) {
        viewModel?.register(json)?.observe(this) { response ->
            response?.data?.let { appHelp.uuid = it.uuid }
            appHelp.markFirstLaunchDone()
            loadConfig()
        }
    }

    private fun loadConfig() {
        viewModel?.oCONFIG()?.observe(this) { response ->
            response?.data?.let { appHelp.setRemoteConfig(it) }
            checkStore()
        }
    }

    private fun checkStore() {
        viewModel?.storeCheck()?.observe(this) { response ->
            response?.data?.let {
                appHelp.setReady(it.checkStatus == 1)
                appHelp.setLocalConfig(it)
            }
            loadAdConfig()
        }
    }

    /** Scene control, the diversion app list and the ad positions; the splash ad follows either way. */
    private fun loadAdConfig() {
        AdApiClient.getInstance().fetchAdConfig(null)
        AdApiClient.getInstance().fetchDiversion()
        AdApiClient.getInstance().fetchDeflectorConfig(object : AdApiClient.ConfigCallback {
            override fun onConfigLoaded(adConfigBean: AdConfigBean) {
                showSplashAd()
            }

            override fun onConfigError(code: Int, msg: String) {
                showSplashAd()
            }
        })
    }

    private fun showSplashAd() {
        AdLoader.showSplashAd(this, findViewById<FrameLayout>(R.id.splash_container), object : AdCallbacks.MinimalAdListener() {
            override fun onError(code: Int, message: String?) {
                next()
            }

            override fun onSuccess() {
            }

            override fun onADClosed() {
                next()
            }
        })
    }

    private fun next() {
        if (leaving || isFinishing) return
        leaving = true
        if (!intent.getBooleanExtra(HOT_START, false)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    companion object {
        const val HOT_START = "hot_start"

        /**
         * Called by every screen's onRestart: back from the background after the configured
         * interval, the hot-start splash ad is shown over the app.
         */
        @JvmStatic
        fun handleRestart(activity: Activity) {
            val hotStart = SceneControlManager.getInstance().sceneControlConfig?.data?.hotStart ?: return
            val away = System.currentTimeMillis() - HotStartManager.getInstance().lastBackgroundTime
            if (activity !is SplashActivity && hotStart.onOff && away >= hotStart.interval * 1000) {
                activity.startActivity(Intent(activity, SplashActivity::class.java).putExtra(HOT_START, true))
            }
        }
    }
}
