package com.melsato.drama.wxapi.wxapi

import android.content.Context
import com.melsato.drama.MainApplication
import com.melsato.drama.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * WeChat login, pay and share through the app's WeChat API; the answers come back to
 * WXEntryActivity.
 */
object WxApiHelper {
    private val api get() = MainApplication.instance.wxApi

    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean = api.isWXAppInstalled

    @JvmStatic
    fun sendAuthRequest() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        api.sendReq(req)
    }

    @JvmStatic
    fun sendPayRequest(partnerId: String?, prepayId: String?, nonceStr: String?, timeStamp: String?, packageValue: String?, sign: String?) {
        val req = PayReq()
        req.appId = MainApplication.WECHAT_APP_ID
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.packageValue = packageValue
        req.sign = sign
        api.sendReq(req)
    }

    /** Shares the app's download page to a chat (scene 0) or to the moments (scene 1). */
    @JvmStatic
    fun shareWebpage(context: Context, scene: Int) {
        val page = WXWebpageObject()
        page.webpageUrl = context.getString(R.string.download_url)
        val msg = WXMediaMessage(page)
        msg.title = context.getString(R.string.app_name)
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
    }
}
