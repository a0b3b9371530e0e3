/*
 * Binds a mobile number to the account through an SMS code. Tapping get_code checks the number,
 * stores it in phoneText and asks the LoginViewModel for a code with type 2. A reply to that
 * request starts a 60-second countdown on the button. Tapping bind sends the stored number and the
 * typed code through bindMobile, then opens PerfectInfoActivity and closes this screen. Both
 * requests share one requestParams map, so each handler adds or removes keys to shape its own
 * call.
 */
package com.melsato.drama.view.login

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.melsato.drama.R
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.login.viewmodel.LoginViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 绑定手机号
 */
class BindPhoneActivity  : BaseActivity<LoginViewModel, ViewDataBinding>() {


    /**
     * Reused by both requests; the bind handler drops "type" so only mobile and verify reach
     * bindMobile.
     */
    private val requestParams = HashMap<String, Any>()
    private lateinit var phoneText: String
    private fun initListener() {
        findViewById<TextView>(R.id.get_code).setOnClickListener {
            phoneText = findViewById<EditText>(R.id.phone).text.trim().toString()
            if (AppUtils.isPhoneNumber(phoneText)) {
                requestParams["mobile"] = phoneText
                requestParams["type"] = 2
                viewModel?.getCode(requestParams)?.observe(this) {
                    showToast("获取验证码成功")
                    GlobalScope.launch {
                        countDownTimer.start()
                    }

                }
            } else {
                ToastUtils2.show("手机号不合法")
            }
        }


        findViewById<TextView>(R.id.bind).setOnClickListener {
            val code = findViewById<EditText>(R.id.code).text.trim().toString()

            // phoneText is lateinit and set only by a get_code tap, so the isInitialized check
            // keeps bind from throwing before a code was requested; the number sent is the one
            // captured then, not the field's current text.
            if (!this::phoneText.isInitialized || TextUtils.isEmpty(phoneText) || TextUtils.isEmpty(code)) {
                ToastUtils2.show("输入验证码")
                return@setOnClickListener
            }

            requestParams["mobile"] = phoneText
            requestParams["verify"] = code
            requestParams.remove("type")
            viewModel?.bindMobile(requestParams)?.observe(this) {
                showToast("绑定成功")
                toActivity(PerfectInfoActivity::class.java)
                finishActivity()

            }

        }

    }
    /**
     * Ticks every second for 60 s, showing whole seconds left (41800 ms left shows 41) with the
     * button disabled, until onFinish re-enables it.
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



    override fun applyToolbarPadding(applyPadding: Boolean) {
        //获取当前页面最上边的布局cons  让它在statusbar下面
        setTopPadding(findViewById<ConstraintLayout>(R.id.cons))
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }
}
