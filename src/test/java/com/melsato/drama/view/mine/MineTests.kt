package com.melsato.drama.view.mine

import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.LoginBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import java.time.Duration
import java.util.UUID

/** Mine-area tests: a fresh stand-in user per test, signed in on the app, direct server calls, looper waits. */
object MineTests {
    const val OFFICIAL = "u1000000000000000000000000000001" // seeded: 官方剧场, has a post
    const val XIAOWANG = "u1000000000000000000000000000002" // seeded: 追剧小王, has watch history

    private val http = OkHttpClient()

    /** The data of a server call made as uuid, straight to the stand-in (the test's own setup and checks). */
    fun call(path: String, uuid: String?, vararg fields: Pair<String, Any>): JsonElement {
        val body = JsonObject()
        uuid?.let { body.addProperty("uuid", it) }
        for ((k, v) in fields) body.addProperty(k, v.toString())
        val request = Request.Builder().url(TestServer.get().baseUrl() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.get("data")
        }
    }

    /** A new user of the stand-in server (one-click login with a fresh token), named nickname. */
    fun newUser(nickname: String): String {
        val uuid = call("apis/v1/userLogin.php", null, "loginType" to 1, "mobile" to "token-" + UUID.randomUUID())
            .asJsonObject.get("uuid").asString
        call("apis/v1/userUpdateUserInfo.php", uuid, "nickname" to nickname)
        return uuid
    }

    /** A new user signed in on the app. */
    fun signIn(nickname: String = "测试用户"): String {
        val uuid = newUser(nickname)
        AppHelp.getInstance().saveLogin(LoginBean("", "", 1, 0, nickname, uuid, false, uuid))
        return uuid
    }

    fun signOut() {
        TestServer.get()
        AppHelp.getInstance().logout()
    }

    /** Rows of one of the user's lists: rtype 1 liked, 5 history. */
    fun myVideos(uuid: String, rtype: Int): List<Int> {
        val pages = call("apis/v1/operasGetMyVideoList.php", uuid, "rtype" to rtype, "page" to 1).asJsonArray
        return if (pages.size() == 0) emptyList()
        else pages[0].asJsonObject.getAsJsonArray("list").map { it.asJsonObject.get("videoId").asInt }
    }

    /** Runs the main looper (and the clock) until done holds; fails after 10 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Lets the screens' 2 s guard against double taps pass (it reads the wall clock). */
    fun pause() {
        Thread.sleep(2100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
