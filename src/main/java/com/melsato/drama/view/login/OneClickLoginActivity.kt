/*
 * Runs one-tap phone-number login through PhoneNumberAuthHelper. Setup builds a token listener,
 * gives the helper the SDK info, opens the auth page through PhoneAuthPageHelper, and requests a
 * login token with a 5000 ms timeout while a loading message shows. On a token, the listener sends
 * it to LoginViewModel.login on the UI thread. The result then either saves the session and closes
 * the screen, or falls back to LoginActivity. initAuth must run before startOneClickAuth, because
 * the listener it creates is handed to getInstance there.
 */
package com.melsato.drama.view.login

import android.content.Intent
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.melsato.drama.MainApplication
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.LoginBean
import com.melsato.drama.net.phonenum.PhoneAuthPageHelper
import com.melsato.drama.view.login.viewmodel.LoginViewModel

class OneClickLoginActivity : BaseActivity<LoginViewModel, ViewDataBinding>() {

    private var authHelper: PhoneNumberAuthHelper? = null
    private var tokenListener: TokenResultListener? = null
    private var pageHelper: PhoneAuthPageHelper? = null
    /**
     * Reused request body; each submit overwrites the same three keys.
     */
    private val params = HashMap<String, Any>()
    private val userSession = AppHelp.instance

    override fun getLayoutId(): Int
        = R.layout.activity_one_click_login

    /**
     * Setup hook used as the entry point. initAuth must create tokenListener before
     * startOneClickAuth passes it on, and pageHelper is built from the helper initAuth configured.
     */
    override fun applyToolbarPadding(isDark: Boolean) {
        val secretInfo = "YOUR_AUTH_SDK_SECRET"
        initAuth(secretInfo)
        pageHelper = PhoneAuthPageHelper.create(this, authHelper)
        startOneClickAuth()
    }

    private fun startOneClickAuth() {
        // Fetches the helper again with the application context and the listener set up by
        // initAuth.
        authHelper = PhoneNumberAuthHelper.getInstance(MainApplication.instance, tokenListener)
        pageHelper?.start()
        requestLoginToken(5000)
    }


    /**
     * The timeout goes straight to getLoginToken, and the caller here passes 5000. Both listener
     * callbacks call onAuthFinished, which dismisses the loading message.
     */
    fun requestLoginToken(timeout: Int) {
        authHelper?.getLoginToken(mContext, timeout)
        showAuthLoading()
    }

    fun showAuthLoading() {
        showLoadingMessage("正在唤起授权页")
    }

    fun onAuthFinished() {
        authLoadingDismiss()
    }

    fun initAuth(secretInfo: String?) {
        tokenListener = object : TokenResultListener {
            // Every failure first clears the loading message. Any code other than 700000 switches
            // to LoginActivity and closes this screen, while 700000 keeps it open. A null parse
            // result also navigates away, since null differs from "700000".
            override fun onTokenFailed(s: String) {
                onAuthFinished()
                try {
                    val ret = TokenRet.fromJson(s)
                    if ("700000" != ret?.code) {
                        toActivity(LoginActivity::class.java)
                        finishActivity()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                authHelper?.setAuthListener(null)
            }

            // This callback can be reached with different codes. 600001 is only logged; only
            // 600000 starts the backend login and detaches the auth listener.
            override fun onTokenSuccess(s: String) {
                onAuthFinished()
                try {
                    val ret = TokenRet.fromJson(s)
                    if ("600001" == ret.code) {
                        Log.i("CODE_SUCCESS", "唤起授权页成功：$s")
                    }
                    if ("600000" == ret.code) {
                        Log.i("CODE_SUCCESS", "获取token成功")
                        loginWithToken(ret)
                        authHelper?.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        authHelper = PhoneNumberAuthHelper.getInstance(mContext, tokenListener)
        authHelper?.getReporter()?.setLoggerEnable(true)
        authHelper?.setAuthSDKInfo(secretInfo)
    }

    private fun loginWithToken(tokenRet: TokenRet) {
        // Posts to the main thread, since submitLogin observes the login result with this activity
        // as lifecycle owner.
        runOnUiThread { submitLogin(this, tokenRet) }
    }

    private fun submitLogin(activity: OneClickLoginActivity, tokenRet: TokenRet) {
        // The token string is sent under the "mobile" key, alongside loginType 1 and platform
        // "mobileLogin".
        activity.params["mobile"] = tokenRet.token
        activity.params["loginType"] = 1
        activity.params["platform"] = "mobileLogin"
        activity.viewModel?.login(activity.params)?.observe(activity) { bean ->
            onLoginResult(activity, bean)
        }
    }

    /**
     * A null bean shows a toast and falls back to LoginActivity. Otherwise the session is saved
     * first, and upstatus 0 additionally opens PerfectInfoActivity. Both paths close the auth page
     * and finish this activity.
     */
    private fun onLoginResult(activity: OneClickLoginActivity, bean: LoginBean?) {
        if (bean == null) {
            activity.showToast("该账号无法登录")
            activity.toActivity(LoginActivity::class.java)
            activity.authHelper?.quitLoginPage()
            activity.finishActivity()
            return
        }
        val msg = activity.getString(R.string.login_successful)
        activity.showToast(msg)
        activity.userSession.saveLogin(bean)
        if (bean.upstatus == 0) {
            activity.toActivity(PerfectInfoActivity::class.java)
        }
        activity.authHelper?.quitLoginPage()
        activity.finishActivity()
    }

    /**
     * Any returning result closes this screen, whatever its request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finishActivity()
    }

    override fun onResume() {
        super.onResume()
        // Forwards each resume to pageHelper, which stays null until setup builds it.
        pageHelper?.resume()
    }
}
