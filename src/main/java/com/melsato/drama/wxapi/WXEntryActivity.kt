/*
 * Receives WeChat SDK results for login and sharing. onCreate passes the launching intent to the
 * WeChat API, which reports back through onResp. A successful auth sends its code to
 * LoginViewModel.login, saves the returned user, and may open phone binding or profile completion
 * before closing. A cancelled auth or share shows an error toast, and every other outcome just
 * finishes the activity.
 */
package com.melsato.drama.wxapi

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.login.BindPhoneActivity
import com.melsato.drama.view.login.PerfectInfoActivity
import com.melsato.drama.view.login.viewmodel.LoginViewModel

class WXEntryActivity : BaseActivity<LoginViewModel, ViewDataBinding>(), IWXAPIEventHandler {

    /**
     * Filled only by the auth branch of onResp and sent as the login request body.
     */
    private var params = hashMapOf<String, Any>()

    private val userStore = AppHelp.instance

    override fun getLayoutId() = R.layout.activity_base

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without handleIntent, onResp would never be called and the activity would stay open.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // A null resp gives a null errCode, which falls through to the final branch and just
        // finishes.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                when (resp!!.type) {
                    TYPE_AUTH -> {
                        params["code"] = (resp as SendAuth.Resp).code
                        params["loginType"] = 3
                        params["platform"] = "wechat"
                        // If viewModel is null, nothing is observed and the activity is not
                        // finished here.
                        viewModel?.login(params)?.observe(this) {
                            // A null LoginBean means the server refused the login; the activity
                            // closes without saving anything.
                            if (it == null) {
                                showToast("该账号无法登录")
                                finishActivity()
                                return@observe
                            }
                            showToast(getString(R.string.login_successful))
                            userStore.saveLogin(it!!)
                            // With an empty mobile the user goes to phone binding. With a mobile
                            // set, upstatus 0 opens profile completion, and any other value only
                            // closes.
                            if (TextUtils.isEmpty(it.mobile)) { //绑定手机号判断
                                toActivity(BindPhoneActivity::class.java)
                            } else {
                                if (it.upstatus == 0){ //完善个人信息
                                    toActivity(PerfectInfoActivity::class.java)
                                }
                            }
                            finishActivity()
                        }
                    }
                    else -> {
                        finishActivity()
                    }
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // Type 2 gets the share-failure message; auth and any other type get the
                // login-failure message.
                if (TYPE_SHARE == resp!!.type) {
                    ToastUtils2.e("分享失败")
                } else {
                    ToastUtils2.e("登录失败,请授权登陆！")
                }
                finishActivity()
            }
            else -> finishActivity()
        }
    }

    companion object {
        /**
         * Compared against resp.type to tell an auth result from a share result.
         */
        private val TYPE_AUTH = 1
        private val TYPE_SHARE = 2
    }
}
