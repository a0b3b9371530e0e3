package com.melsato.drama.view.fancier

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/** Fancier tests: fresh stand-in users and posts made straight on the server, looper waits, rows and shown windows. */
object Fancier {
    private val http = OkHttpClient()

    /** The data of a call made as uuid straight to the stand-in (setup and checks); fields as key, value pairs. */
    fun call(path: String, uuid: String?, vararg fields: Any): JsonElement {
        val body = JsonObject()
        uuid?.let { body.addProperty("uuid", it) }
        for (i in fields.indices step 2) body.addProperty(fields[i] as String, fields[i + 1].toString())
        val request = Request.Builder().url(TestServer.get().baseUrl() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject.get("data") }
    }

    fun newUser(nickname: String): String {
        val uuid = call("apis/v1/userLogin.php", null, "loginType", 1, "mobile", "token-" + UUID.randomUUID()).asJsonObject["uuid"].asString
        call("apis/v1/userUpdateUserInfo.php", uuid, "nickname", nickname)
        return uuid
    }

    /** A new user, signed in on the app. */
    fun signIn(nickname: String = "测试用户"): String {
        val uuid = newUser(nickname)
        AppHelp.getInstance().saveLogin(LoginBean("", "", 1, 0, nickname, uuid, false, uuid))
        return uuid
    }

    /** A text post by author; returns its id. */
    fun post(author: String, content: String): String {
        call("api/user/releaseDynamic", author, "content", content, "type", 2)
        return posts(author, author)[0].asJsonObject["id"].asString
    }

    fun posts(viewer: String, author: String) =
        call("apis/v1/dynamicLists.php", viewer, "otheruuid", author, "page", 1).asJsonObject.getAsJsonArray("dlist")

    fun info(viewer: String, id: String) = call("apis/v1/dynamicGetDynamicInfo.php", viewer, "id", id).asJsonObject

    /** Runs the main looper (and its clock) until done holds; fails after 10 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Lets the screens' 2 s guard against repeated navigation pass (it reads the looper's clock). */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** Row i of a list as laid out on a 1080x1920 screen. */
    fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(i)
    }

    /** The texts a view shows. */
    fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view with this id under v, searched through wrapped popup windows too (findViewById stops at a window's root). */
    private fun find(v: View, id: Int): View? = if (v.id == id) v else
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    /** A shown view with this id in any window (popups included), the newest first; null if none. */
    @Suppress("UNCHECKED_CAST")
    fun shown(id: Int): View? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        val roots = ArrayList(views.get(global.getMethod("getInstance").invoke(null)) as List<View>)
        return roots.asReversed().mapNotNull { find(it, id) }.firstOrNull { it.isShown }
    }
}
