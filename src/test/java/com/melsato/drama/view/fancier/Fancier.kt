package com.melsato.drama.view.fancier

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.melsato.drama.view.mine.MineTests
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Fancier tests: fresh stand-in users and posts made straight on the server, looper waits, rows and shown windows. */
object Fancier {
    // The stand-in calls, users, waits, rows and windows of the Mine tests serve these tests too.
    fun call(path: String, uuid: String?, vararg fields: Any): JsonElement = MineTests.call(path, uuid, *fields)

    fun newUser(nickname: String): String = MineTests.newUser(nickname)

    /** A new user, signed in on the app. */
    fun signIn(nickname: String = "测试用户"): String = MineTests.signIn(nickname)

    /** A text post by author; returns its id. */
    fun post(author: String, content: String): String {
        call("api/user/releaseDynamic", author, "content", content, "type", 2)
        return posts(author, author)[0].asJsonObject["id"].asString
    }

    fun posts(viewer: String, author: String) =
        call("apis/v1/dynamicLists.php", viewer, "otheruuid", author, "page", 1).asJsonObject.getAsJsonArray("dlist")

    fun info(viewer: String, id: String) = call("apis/v1/dynamicGetDynamicInfo.php", viewer, "id", id).asJsonObject

    fun await(done: () -> Boolean) = MineTests.await(done)

    /** Lets the screens' 2 s guard against repeated navigation pass (it reads the looper's clock). */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    fun row(list: RecyclerView, i: Int): View = MineTests.row(list, i)

    /** The texts a view shows. */
    fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A shown view with this id in any window (popups included), the newest first; null if none. */
    fun shown(id: Int): View? = MineTests.shown(id)
}
