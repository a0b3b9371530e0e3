package com.melsato.drama.view.login

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.widget.EditText
import android.widget.TextView
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import testsupport.TestServer
import java.time.Duration

/** Login jobs against the stand-in server: one-click fallback, SMS, WeChat, bind phone, perfect info. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestServer.get()
        AppHelp.getInstance().logout()
    }

    private fun await(done: () -> Boolean) {
        val end = java.time.Clock.systemUTC().millis() + 10_000
        while (java.time.Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** BaseActivity drops navigations within 2 s of the last one: move the clock on. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun Activity.text(id: Int, s: String) = findViewById<EditText>(id).setText(s)

    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    private fun nextStarted(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun guestOneClickLoginFallsBackToSmsLogin() {
        later()
        val a = Robolectric.buildActivity(OneClickLoginActivity::class.java).setup().get()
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

    @Test
    fun weChatAuthLogsInThenBindPhoneThenPerfectInfo() {
        later()
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        wx.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-42" })
        await { wx.isFinishing }
        assertTrue(AppHelp.getInstance().isLoggedIn())
        assertEquals(BindPhoneActivity::class.java.name, nextStarted(wx))

        later()
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        val phone = "13912340002"
        bind.text(R.id.phone, phone)
        bind.click(R.id.get_code)
        await { server.lastCode(phone) != null }
        bind.text(R.id.code, server.lastCode(phone))
        bind.click(R.id.bind)
        await { bind.isFinishing }
        assertEquals(PerfectInfoActivity::class.java.name, nextStarted(bind))

        val info = Robolectric.buildActivity(PerfectInfoActivity::class.java).setup().get()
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
    }
}
