package com.melsato.drama.view.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.bean.LoginBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import testsupport.TestServer;

/** Mine-area tests: a fresh stand-in user per test, signed in on the app, direct server calls, looper waits. */
public final class MineTests {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private MineTests() {
    }

    /** The data of a server call made as uuid straight to the stand-in (the tests' own setup and checks); fields as key, value pairs. */
    public static JsonElement call(String path, String uuid, Object... fields) throws IOException {
        JsonObject body = new JsonObject();
        if (uuid != null) body.addProperty("uuid", uuid);
        for (int i = 0; i < fields.length; i += 2) body.addProperty((String) fields[i], String.valueOf(fields[i + 1]));
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response r = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("data");
        }
    }

    /** A new stand-in user (one-click login with a fresh token) named nickname. */
    public static String newUser(String nickname) throws IOException {
        String uuid = call("apis/v1/userLogin.php", null, "loginType", 1, "mobile", "token-" + UUID.randomUUID())
                .getAsJsonObject().get("uuid").getAsString();
        call("apis/v1/userUpdateUserInfo.php", uuid, "nickname", nickname);
        return uuid;
    }

    /** A new user, signed in on the app. */
    public static String signIn(String nickname) throws IOException {
        String uuid = newUser(nickname);
        AppHelp.getInstance().saveLogin(new LoginBean("", "", 1, 0, nickname, uuid, false, uuid));
        return uuid;
    }

    static String signIn() throws IOException {
        return signIn("测试用户");
    }

    static void signOut() throws IOException {
        TestServer.get();
        AppHelp.getInstance().logout();
    }

    /** Video ids of one of the user's lists, latest first: rtype 1 liked, 5 history. */
    static List<Integer> myVideos(String uuid, int rtype) throws IOException {
        JsonArray pages = call("apis/v1/operasGetMyVideoList.php", uuid, "rtype", rtype, "page", 1).getAsJsonArray();
        List<Integer> out = new ArrayList<>();
        if (pages.size() > 0) {
            for (JsonElement e : pages.get(0).getAsJsonObject().getAsJsonArray("list")) out.add(e.getAsJsonObject().get("videoId").getAsInt());
        }
        return out;
    }

    /** Uuids the user follows. */
    static List<String> follows(String uuid) throws IOException {
        List<String> out = new ArrayList<>();
        for (JsonElement e : call("apis/v1/careMyCareList.php", uuid).getAsJsonArray()) out.add(e.getAsJsonObject().get("uuid").getAsString());
        return out;
    }

    /** Runs the main looper (and its clock) until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the screens' 2 s guard against double taps pass (it reads the wall clock). */
    static void pause() throws InterruptedException {
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list as laid out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** A shown view with this id in any window (activities, popups, dialogs), the newest window first; null if none. */
    @SuppressWarnings("unchecked")
    public static View shown(int id) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), id);
            if (v != null) return v;
        }
        return null;
    }

    /** A walk of the children (BasePopup's decor proxy hides the popup's views from findViewById). */
    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this id once it appears (a popup's button). */
    static void tapShown(int id) throws Exception {
        await(() -> {
            try {
                return shown(id) != null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        shown(id).performClick();
    }
}
