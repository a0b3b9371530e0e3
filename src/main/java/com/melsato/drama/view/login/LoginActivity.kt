/*
 * Runs the login screen, where a user signs in with a phone number and SMS code, or goes to
 * another sign-in path once an agreement toggle is set. get_code checks the number and requests a
 * code of type 1, and a reply starts a 60-second countdown. login sends the mobile, the code and
 * fixed login fields through the LoginViewModel, saves the returned user and routes by its
 * upstatus. The agreement line is a SpannableString whose two clickable ranges open WebActivity
 * with a URL. All requests share one requestParams map whose keys each handler overwrites or
 * removes.
 */
package com.melsato.drama.view.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.view.login.viewmodel.LoginViewModel
import com.melsato.drama.view.mine.ui.WebActivity
import com.melsato.drama.wxapi.wxapi.WxApiHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginActivity: BaseActivity<LoginViewModel, ViewDataBinding>() {
    private val requestParams = HashMap<String, Any>()
    
    private val userManager = AppHelp.getInstance()
    private var phoneNumber=""//手机号
    /**
     * Spans use character offsets in the fixed sentence: 7 to 13 covers the first bracketed title
     * including its brackets, and 14 to 20 the second, so changing the text means recounting both
     * ranges.
     */
    private fun createAgreementText(textView: TextView): SpannableString {
        val spannableString = SpannableString("我已阅读并同意《服务协议》和《隐私政策》")

        // 点击"服务协议"
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理协议点击事件
                toActivity(WebActivity::class.java,
                    Intent().putExtra("url", "https://api.example/web/agreement.php?packageName=com.melsato.drama")
                    )
                // Clears the tap highlight the TextView would otherwise paint over the span.
                textView.highlightColor = Color.TRANSPARENT
            }

            // Draws the link text in a fixed blue without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4695fb")
                ds.isUnderlineText = false
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 点击"隐私政策"
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理隐私政策点击事件
                toActivity(WebActivity::class.java,
                    Intent().putExtra("url", "https://api.example/web/private.php?packageName=com.melsato.drama"))
                
                textView.highlightColor = Color.TRANSPARENT
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4695fb")
                ds.isUnderlineText = false
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private fun initListener() {
        findViewById<TextView>(R.id.get_code).setOnClickListener {
            phoneNumber = findViewById<EditText>(R.id.phone).text.trim().toString()
            if (AppUtils.isPhoneNumber(phoneNumber)) {
                requestParams["mobile"] = phoneNumber
                requestParams["type"] = 1
                viewModel?.getCode(requestParams)?.observe(this) {
                    showToast("获取验证码成功")
                    GlobalScope.launch {
                        countDownTimer.start()
                    }

                }
            } else {
                showToast("手机号不合法")
            }
        }
        //是否同意用户协议
        findViewById<ImageView>(R.id.isAgree).setOnClickListener {
            // 获取当前选中状态
            val isSelected = it.isSelected
            // 设置选中状态为当前状态取反
            it.isSelected = !isSelected

        }

        // The isAgree image's selected state acts as the agreement flag; the empty branch lets the
        // flow go on only when it is set.
        findViewById<TextView>(R.id.login).setOnClickListener {
            if (findViewById<ImageView>(R.id.isAgree).isSelected) {
            }else{
                showToast("需要同意隐私政策才可登录")
                return@setOnClickListener
            }
            // The phone is read again here rather than taken from phoneNumber, so the login uses
            // whatever the field holds now.
            val phone = findViewById<EditText>(R.id.phone).text.trim().toString()
            val code = findViewById<EditText>(R.id.code).text.trim().toString()
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
                showToast("输入验证码")
                return@setOnClickListener
            }
            requestParams["mobile"] = phone
            requestParams["loginType"] = 2
            requestParams["platform"] = "mobileLogin"
            requestParams["verify"] = code
            // Removing type leaves mobile, loginType, platform and verify for the login call.
            requestParams.remove("type")
            viewModel?.login(requestParams)?.observe(this) {

                // A null result shows a refusal toast and keeps the screen open so the user can
                // try again.
                if (it == null) {
                    showToast("该账号无法登录")
                    return@observe
                }

                showToast(getString(R.string.login_successful))

                userManager.saveLogin(it)
                // An upstatus of 0 sends the user to PerfectInfoActivity before closing; any other
                // value only closes this screen.
                if (it.upstatus==0){
                    toActivity(PerfectInfoActivity::class.java)
                    finishActivity()
                }else {
                    finishActivity()
                }
            }

        }
        // This button and login_weibo skip the agreement check and only open BindPhoneActivity,
        // closing login.
        findViewById<TextView>(R.id.login_qq).setOnClickListener {
            toActivity(BindPhoneActivity::class.java)
            finishActivity()
        }
        findViewById<TextView>(R.id.login_wechat).setOnClickListener {
            if (findViewById<ImageView>(R.id.isAgree).isSelected) {
            }else{
                showToast("需要同意隐私政策才可登录")
                return@setOnClickListener
            }
            loginWithWechat()
        }
        findViewById<TextView>(R.id.login_weibo).setOnClickListener {
            toActivity(BindPhoneActivity::class.java)
            finishActivity()
        }
        
    }
    /**
     * When the helper reports the app installed, sends the auth request and closes this screen at
     * once without waiting for a reply; otherwise only a toast is shown.
     */
    private fun loginWithWechat() {
        if (WxApiHelper.isWeChatInstalled(this)) {
            WxApiHelper.sendAuthRequest()
            finishActivity()
        } else {
            showToast(getString(R.string.you_did_not_install_wechat))
        }
    }
    /**
     * Same 60-second, one-second-step countdown as the bind screen: the get_code label shows whole
     * seconds left and stays disabled until onFinish restores it.
     */
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.get_code).text = "${millisUntilFinished / 1000}秒"
            findViewById<TextView>(R.id.get_code).isEnabled = false
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.get_code).text = "重新获取验证码"
            findViewById<TextView>(R.id.get_code).isEnabled = true
        }
    }

    /**
     * Besides padding, this override sets up the agreement text and every listener, so none of
     * them work until the base class calls it.
     */
    override fun applyToolbarPadding(applyPadding: Boolean) {
        //获取当前页面最上边的布局cons  让它在statusbar下面

        setTopPadding(findViewById<ConstraintLayout>(R.id.cons))
        // LinkMovementMethod must be set for the ClickableSpans to receive taps; the view is
        // passed in so each span can clear its own highlight.
        findViewById<TextView>(R.id.tv_agree).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agree).text =
            createAgreementText(findViewById<TextView>(R.id.tv_agree))
        initListener()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }
}
