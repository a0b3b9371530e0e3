/*
 * Collects a nickname and gender, sends them through LoginViewModel.updateUserInfo, and then
 * copies the accepted values into the AppHelp session. With the "isMyself" extra the screen goes
 * into edit mode: it changes the title, hides cancel, and prefills name and gender from the
 * session. Otherwise the fields start empty with gender 0. The gender field drives both the
 * highlighted button and the submitted "sex" value, and the click handlers keep the two in step.
 */
package com.melsato.drama.view.login

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.view.login.viewmodel.LoginViewModel

class PerfectInfoActivity : BaseActivity<LoginViewModel, ViewDataBinding>() {

    private val userSession = AppHelp.instance
    private val params = HashMap<String, Any>()
    /**
     * 0 highlights the boy button and 1 the girl button. Starting at 0 means a new user submits 0
     * unless they tap girl.
     */
    private var gender = 0

    override fun getLayoutId(): Int
        = R.layout.activity_perfect_info

    override fun applyToolbarPadding(isDark: Boolean) {
        val cons = findViewById<ConstraintLayout>(R.id.cons)
        setTopPadding(cons)

        if (intent.getBooleanExtra("isMyself", false)) {
            findViewById<TextView>(R.id.textView2).text = getString(R.string.modify_perfect_info)
            findViewById<TextView>(R.id.cancel).visibility = View.GONE

            val nickname = userSession.getNickname()
            findViewById<EditText>(R.id.name).setText(nickname)

            val sex = userSession.getGender()
            // Only a stored gender of exactly 0 selects boy. A null or any other value, e.g. 2, is
            // shown and submitted as 1.
            if (sex == null || sex != 0) {
                gender = 1
                findViewById<TextView>(R.id.gender_boy).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_un)
                findViewById<TextView>(R.id.gender_girl).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_girl)
            } else {
                gender = 0
                findViewById<TextView>(R.id.gender_boy).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_boy)
                findViewById<TextView>(R.id.gender_girl).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_un)
            }
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.gender_boy).setOnClickListener {
            gender = 0
            findViewById<TextView>(R.id.gender_boy).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_boy)
            findViewById<TextView>(R.id.gender_girl).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_un)
        }

        findViewById<TextView>(R.id.gender_girl).setOnClickListener {
            gender = 1
            findViewById<TextView>(R.id.gender_boy).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_un)
            findViewById<TextView>(R.id.gender_girl).background = ContextCompat.getDrawable(this, R.drawable.btn_gender_girl)
        }

        findViewById<TextView>(R.id.ok).setOnClickListener { v ->
            val nicknameEdit = findViewById<EditText>(R.id.name)
            // Trimming first makes whitespace-only input count as empty and keeps surrounding
            // spaces out of the length limit.
            val text = nicknameEdit.text.trim().toString()

            if (TextUtils.isEmpty(text)) {
                showToast("请输入昵称")
                return@setOnClickListener
            }
            // Length counts UTF-16 chars: "abcdefghijk" (11) is rejected, while ten Chinese
            // characters pass.
            if (text.length > 10) {
                showToast("昵称最长为10位")
                return@setOnClickListener
            }

            params["sex"] = gender
            params["nickname"] = text
            // The session is updated only inside the observer, using the text and gender captured
            // at click time. Result code 200 tells the caller the info changed.
            viewModel?.updateUserInfo(params)?.observe(this) {
                userSession.setNickname(text)
                userSession.setGender(gender)
                showToast("修改成功")
                setResult(200)
                finishActivity()
            }
        }

        // Leaves without saving or setting a result; this button is hidden in edit mode.
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            finishActivity()
        }
    }
}
