package com.melsato.drama.view.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.LoginBean
import com.melsato.drama.view.fancier.Fancier
import com.melsato.drama.view.fancier.Fancier.await
import com.melsato.drama.view.fancier.Fancier.later
import com.melsato.drama.view.fancier.ui.FancieInfoActivity
import com.melsato.drama.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import testsupport.TestServer
import java.util.UUID

/** Login jobs against the stand-in server: one-click fallback, SMS, WeChat, bind phone, perfect info. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestServer.get()
        AppHelp.getInstance().logout()
    }

    private fun Activity.text(id: Int, s: String?) = findViewById<EditText>(id).setText(s)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun nextStarted(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /** A WeChat login made straight on the server (a user with no mobile), signed in on the app. */
    private fun weChatUser(code: String): LoginBean =
        Gson().fromJson(Fancier.call("apis/v1/userLogin.php", null, "loginType", 3, "code", code, "platform", "wechat"), LoginBean::class.java)

    @Test
    fun guestGatedActionOpensOneClickThenFallsBackToSmsLogin() {
        val post = Fancier.call("apis/v1/dynamicLists.php", null, "page", 1).asJsonObject["dlist"].asJsonArray[0].asJsonObject["id"].asString
        val info = Robolectric.buildActivity(FancieInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FancieInfoActivity::class.java).putExtra("id", post)).setup().get()
        later()
        info.click(R.id.ll_fancier_like)
        val oneClick = shadowOf(info).nextStartedActivity
        assertEquals(OneClickLoginActivity::class.java.name, oneClick.component!!.className)
        val a = Robolectric.buildActivity(OneClickLoginActivity::class.java, oneClick).setup().get()
        await { a.isFinishing }
        assertEquals(LoginActivity::class.java.name, nextStarted(a))
    }

    @Test
    fun smsLoginGivesTheCodesMessagesThenLogsIn() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = "13912340001"
        a.click(R.id.login)
        assertEquals("需要同意隐私政策才可登录", ShadowToast.getTextOfLatestToast())
        a.click(R.id.isAgree)
        a.click(R.id.login)
        assertEquals("输入验证码", ShadowToast.getTextOfLatestToast())
        a.text(R.id.phone, "12345678")
        a.click(R.id.get_code)
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast())
        a.text(R.id.phone, phone)
        a.click(R.id.get_code)
        await { server.lastCode(phone) != null && ShadowToast.getTextOfLatestToast() == "获取验证码成功" }
        val code = server.lastCode(phone)
        a.text(R.id.code, if (code == "000000") "000001" else "000000")
        a.click(R.id.login)
        await { ShadowToast.getTextOfLatestToast() == "该账号无法登录" }
        assertFalse(AppHelp.getInstance().isLoggedIn())
        later()
        a.text(R.id.code, code)
        a.click(R.id.login)
        await { a.isFinishing }
        assertTrue(AppHelp.getInstance().isLoggedIn())
        assertEquals(PerfectInfoActivity::class.java.name, nextStarted(a))
    }

    @Test
    fun weChatButtonWithoutWeChatSaysSo() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.click(R.id.isAgree)
        a.click(R.id.login_wechat)
        assertEquals(a.getString(R.string.you_did_not_install_wechat), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
    }

    /** The auth code logs in: no mobile yet opens bind phone; with a mobile and no profile, perfect info. */
    @Test
    fun weChatAuthOpensBindPhoneThenPerfectInfo() {
        val code = "wx-" + UUID.randomUUID()
        later()
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        wx.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code })
        await { wx.isFinishing }
        assertTrue(AppHelp.getInstance().isLoggedIn())
        assertEquals(BindPhoneActivity::class.java.name, nextStarted(wx))

        val uuid = AppHelp.getInstance().getUuid()
        Fancier.call("apis/v1/userGetcode.php", uuid, "mobile", "13912340003", "type", 2)
        Fancier.call("apis/v1/userBindMobile.php", uuid, "mobile", "13912340003", "verify", server.lastCode("13912340003"))
        later()
        val again = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        again.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code })
        await { again.isFinishing }
        assertEquals(PerfectInfoActivity::class.java.name, nextStarted(again))
    }

    @Test
    fun bindPhoneWithCodeType2OpensPerfectInfo() {
        val code = "wx-" + UUID.randomUUID()
        AppHelp.getInstance().saveLogin(weChatUser(code))
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        bind.click(R.id.bind)
        assertEquals("输入验证码", ShadowToast.getTextOfLatestToast())
        val phone = "13912340002"
        bind.text(R.id.phone, phone)
        bind.click(R.id.get_code)
        await { server.lastCode(phone) != null }
        bind.text(R.id.code, server.lastCode(phone))
        later()
        bind.click(R.id.bind)
        await { bind.isFinishing }
        assertEquals(PerfectInfoActivity::class.java.name, nextStarted(bind))
        assertEquals(phone, weChatUser(code).mobile)
    }

    @Test
    fun perfectInfoChecksNicknameThenSaves() {
        val code = "wx-" + UUID.randomUUID()
        AppHelp.getInstance().saveLogin(weChatUser(code))
        val info = Robolectric.buildActivity(PerfectInfoActivity::class.java).setup().get()
        info.click(R.id.ok)
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        info.text(R.id.name, "一二三四五六七八九十十")
        info.click(R.id.ok)
        assertEquals("昵称最长为10位", ShadowToast.getTextOfLatestToast())
        info.text(R.id.name, "小剧迷")
        info.click(R.id.gender_girl)
        info.click(R.id.ok)
        await { info.isFinishing }
        assertEquals(200, shadowOf(info).resultCode)
        assertEquals("小剧迷", AppHelp.getInstance().nickname)
        assertEquals(1, AppHelp.getInstance().gender)
        assertEquals("小剧迷", weChatUser(code).nickname)
    }
}
