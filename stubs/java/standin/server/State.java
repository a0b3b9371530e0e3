// Stand-in for the app's server: the state it keeps in memory (seeded from standin/seed.json); used by tests and the README start command.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** Everything the server knows: catalogue, users and what they did. Callers hold the lock on this object. */
public final class State {
    // codes of app.network.ErrorCode
    static final int NO_DATA = 1008, BAD_MOBILE = 4007, CODE_EXPIRED = 4009, WRONG_CODE = 4010, OTHER = 4090, WX_FAIL = 4098,
            MOBILE_BOUND = 4101, NOT_REGISTERED = 4102, ALREADY_BOUND = 4103, NOT_LOGGED_IN = 4104, BAD_PARAMS = 4401;

    static final class ApiError extends RuntimeException {
        final int code, http;
        ApiError(int code, String msg) { this(200, code, msg); }
        ApiError(int http, int code, String msg) { super(msg); this.code = code; this.http = http; }
    }

    static final class User {
        String uuid, mobile = "", wx = "", token = "", device = "", nickname = "", avatar, regtime;
        int sex, isShow, homeBrowse, gold;
        final Set<Integer> likes = new LinkedHashSet<>(), downloads = new LinkedHashSet<>(), shieldVideos = new LinkedHashSet<>();
        final Set<String> shieldPosts = new LinkedHashSet<>(), follows = new LinkedHashSet<>(), signDays = new LinkedHashSet<>();
        /** videoId -> {plan (ms), time (s)}, oldest first. */
        final LinkedHashMap<Integer, long[]> history = new LinkedHashMap<>();
        final Map<Integer, String> tasksDone = new HashMap<>();
        final List<Map<String, Object>> wealth = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        boolean loggedIn() { return !mobile.isEmpty() || !wx.isEmpty() || !token.isEmpty(); }
    }

    static final class Series {
        int id, hot, episodes;
        boolean mark;
        long createTime;
        String title, content, cover, uploader, source;
        List<Integer> categories, artists;
        List<String> tags;
    }

    static final class Ep {
        int id, n, browse, likes, downloads, shares;
        Series s;
    }

    static final class Post {
        String id, uuid, content;
        int type, shares;
        long time;
        Integer videoId;
        List<Map<String, Object>> media = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        String id, uuid, content;
        long time;
        final Set<String> likes = new LinkedHashSet<>();
    }

    static final class Msg {
        String id, to, from = "", sid = "", title = "", content = "", cover = "", clickUrl = "";
        int cat, type, status;
        long time;
    }

    static final class Upload {
        String id, owner, kind, filename, title, auth, path, type;
        byte[] data;
    }

    static final class Prize {
        int id, sid, status = 1;
        String owner;
        Map<String, Object> address, order;
    }

    String base = "http://127.0.0.1/";
    final JsonObject seed;
    final Random random = new Random();
    int nextId = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String[]> codes = new HashMap<>(); // mobile -> {code, type, expiresAtMillis}
    final Map<String, String> smsLog = new HashMap<>(); // mobile -> last code sent
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>(), artists = new LinkedHashMap<>();
    final Map<Integer, Series> series = new LinkedHashMap<>();
    final Map<Integer, Ep> eps = new LinkedHashMap<>();
    final Map<String, Integer> hotWords = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<Integer, JsonObject> shop = new LinkedHashMap<>();
    final Map<Integer, Prize> prizes = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> payOrders = new LinkedHashMap<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>(), reports = new ArrayList<>(), logs = new ArrayList<>();
    final List<Map<String, Object>> adReports = new ArrayList<>();

    State(JsonObject seed) {
        this.seed = seed;
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("artists")) artists.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("uuid").getAsString());
            u.nickname = o.get("nickname").getAsString();
            u.mobile = str(o, "mobile");
            u.sex = o.has("sex") ? o.get("sex").getAsInt() : 0;
        }
        int age = 0;
        for (JsonElement e : seed.getAsJsonArray("series")) {
            JsonObject o = e.getAsJsonObject();
            Series s = new Series();
            s.id = o.get("id").getAsInt();
            s.title = o.get("title").getAsString();
            s.content = o.get("content").getAsString();
            s.cover = "media/cover/s" + s.id + ".png";
            s.uploader = o.get("uploader").getAsString();
            s.source = str(o, "source");
            s.hot = o.get("hot").getAsInt();
            s.mark = o.has("mark") && o.get("mark").getAsBoolean();
            s.episodes = o.get("episodes").getAsInt();
            s.createTime = now - 86400L * (++age);
            s.categories = ints(o.getAsJsonArray("categories"));
            s.artists = ints(o.getAsJsonArray("artists"));
            s.tags = strs(o.getAsJsonArray("tags"));
            series.put(s.id, s);
            for (int n = 1; n <= s.episodes; n++) {
                Ep ep = new Ep();
                ep.id = s.id * 100 + n;
                ep.n = n;
                ep.s = s;
                eps.put(ep.id, ep);
            }
        }
        int w = 1000;
        for (JsonElement e : seed.getAsJsonArray("hotWords")) hotWords.put(e.getAsString(), w -= 10);
        for (JsonElement e : seed.getAsJsonArray("history")) {
            JsonArray a = e.getAsJsonArray();
            User u = users.get(a.get(0).getAsString());
            u.history.put(a.get(1).getAsInt(), new long[]{a.get(2).getAsLong(), now - 60});
            eps.get(a.get(1).getAsInt()).browse++;
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) users.get(e.getAsJsonArray().get(0).getAsString()).follows.add(e.getAsJsonArray().get(1).getAsString());
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.id = String.valueOf(++nextId);
            p.uuid = o.get("uuid").getAsString();
            p.content = o.get("content").getAsString();
            p.time = now - 3600L * (posts.size() + 1);
            p.tags = strs(o.getAsJsonArray("tags"));
            if (o.has("videoId")) p.videoId = o.get("videoId").getAsInt();
            for (int i = 0; i < (o.has("images") ? o.get("images").getAsInt() : 0); i++) {
                String path = "media/pic/p" + p.id + "_" + i + ".png";
                p.media.add(m("cover", path, "suppliesPath", path, "type", 0));
            }
            p.type = p.media.isEmpty() ? 0 : 1;
            posts.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("shop")) shop.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    static JsonObject loadSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("/standin/seed.json");
        for (String f : new String[]{System.getProperty("standin.seed", ""), "stubs/resources/standin/seed.json", "../stubs/resources/standin/seed.json"})
            if (in == null && new File(f).isFile()) in = new FileInputStream(f);
        if (in == null) throw new IOException("standin/seed.json not found on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- public accessors for tests ----

    /** The last SMS code sent to this mobile (kept after it is used), or null. */
    public synchronized String lastCode(String mobile) { return smsLog.get(mobile); }

    public synchronized List<Map<String, Object>> adReports() { return new ArrayList<>(adReports); }

    public synchronized List<Map<String, Object>> reports() { return new ArrayList<>(reports); }

    /** Credits gold to a user (as a task reward would), e.g. so a test can exchange an item. */
    public synchronized void grantGold(String uuid, int gold, String desc) { addGold(users.get(uuid), gold, desc); }

    // ---- helpers ----

    /** Wall-clock time from java.time (under Robolectric, System.currentTimeMillis is the paused test clock). */
    static long millis() { return java.time.Clock.systemUTC().millis(); }

    static long now() { return millis() / 1000; }

    static String today() { return LocalDate.now().toString(); }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static List<Integer> ints(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsInt());
        return l;
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(JsonElement e) { return new LinkedHashMap<String, Object>(StandInServer.GSON.fromJson(e, Map.class)); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Absolute URL on this server for a stored relative path (the host the caller used). */
    String url(String rel) {
        return rel == null || rel.isEmpty() || rel.startsWith("http") ? (rel == null ? "" : rel) : base + rel;
    }

    String newId() { return String.valueOf(++nextId); }

    static ApiError bad(String msg) { return new ApiError(BAD_PARAMS, msg); }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int count, int size) { return (count + size - 1) / size; }

    /** The "[VideoBean]" form: a list holding one page object, or an empty list past the end. */
    List<Object> pageList(List<?> all, int page, int size) {
        List<Object> out = new ArrayList<>();
        if (!slice(all, page, size).isEmpty()) out.add(pageObject(all, page, size));
        return out;
    }

    Map<String, Object> pageObject(List<?> all, int page, int size) {
        return m("list", slice(all, page, size), "nowPage", Math.max(page, 1), "totalPage", pages(all.size(), size));
    }

    // ---- users and login ----

    User newUser(String uuid) {
        User u = new User();
        u.uuid = uuid == null ? UUID.randomUUID().toString().replace("-", "") : uuid;
        u.avatar = "media/avatar/" + u.uuid + ".png";
        u.regtime = String.valueOf(now());
        users.put(u.uuid, u);
        notice(u.uuid, "欢迎加入", "欢迎来到短剧世界，签到和看剧都可以领金币。", "");
        return u;
    }

    /** The calling user by uuid (or userId), or null. */
    User caller(StandInServer.Req r) {
        User u = users.get(r.s("uuid"));
        return u != null ? u : users.get(r.s("userId"));
    }

    User requireUser(StandInServer.Req r) {
        if (r.s("uuid").isEmpty() && r.s("userId").isEmpty()) throw new ApiError(NOT_LOGGED_IN, "您还未登录");
        User u = caller(r);
        if (u == null) throw new ApiError(NOT_REGISTERED, "您还未注册");
        if (!u.loggedIn()) throw new ApiError(NOT_LOGGED_IN, "您还未登录");
        return u;
    }

    static boolean isMobile(String s) { return s.matches("1\\d{10}"); }

    Map<String, Object> register(StandInServer.Req r) {
        String device = r.s("androidid").isEmpty() ? r.s("did") : r.s("androidid");
        User u = caller(r);
        if (u == null && !device.isEmpty()) for (User x : users.values()) if (device.equals(x.device)) u = x;
        if (u == null) {
            u = newUser(null);
            u.device = device;
        }
        return m("uuid", u.uuid, "regtime", u.regtime);
    }

    Map<String, Object> getCode(StandInServer.Req r) {
        String mobile = r.s("mobile");
        if (!isMobile(mobile)) throw new ApiError(BAD_MOBILE, "手机号不合法");
        if (r.i("type", 1) == 2 && byMobile(mobile) != null) throw new ApiError(MOBILE_BOUND, "手机号已被绑定");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, r.s("type"), String.valueOf(millis() + 5 * 60_000)});
        smsLog.put(mobile, code);
        System.out.println("[stand-in SMS] code for " + mobile + ": " + code);
        return ok();
    }

    void checkCode(String mobile, String verify) {
        String[] c = codes.get(mobile);
        if (c == null || verify.isEmpty()) throw new ApiError(WRONG_CODE, "验证码错误");
        if (millis() > Long.parseLong(c[2])) throw new ApiError(CODE_EXPIRED, "验证码过期");
        if (!c[0].equals(verify)) throw new ApiError(WRONG_CODE, "验证码错误");
        codes.remove(mobile);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** loginType 1 one-click (mobile = carrier token), 2 sms (mobile, verify), 3 wechat (code). */
    Map<String, Object> login(StandInServer.Req r) {
        int type = r.i("loginType", 2);
        User me = caller(r), u = null;
        if (type == 3) {
            String code = r.s("code");
            if (code.isEmpty()) throw new ApiError(WX_FAIL, "微信登录授权失败");
            for (User x : users.values()) if (code.equals(x.wx)) u = x;
            if (u == null) (u = me != null && me.wx.isEmpty() ? me : newUser(null)).wx = code;
        } else if (type == 1 && !isMobile(r.s("mobile"))) {
            String token = r.s("mobile");
            if (token.isEmpty()) throw new ApiError(4088, "登录失败");
            for (User x : users.values()) if (token.equals(x.token)) u = x;
            if (u == null) (u = me != null && !me.loggedIn() ? me : newUser(null)).token = token;
        } else {
            String mobile = r.s("mobile");
            if (!isMobile(mobile)) throw new ApiError(BAD_MOBILE, "手机号不合法");
            if (type == 2) checkCode(mobile, r.s("verify"));
            u = byMobile(mobile);
            if (u == null) (u = me != null && me.mobile.isEmpty() ? me : newUser(null)).mobile = mobile;
        }
        return m("avatar", url(u.avatar), "mobile", u.mobile, "upstatus", u.nickname.isEmpty() ? 0 : 1, "isShow", u.isShow,
                "nickname", u.nickname, "uuid", u.uuid, "isWx", !u.wx.isEmpty(), "userId", u.uuid, "code", 0);
    }

    Map<String, Object> bindMobile(StandInServer.Req r) {
        User u = requireUser(r);
        String mobile = r.s("mobile");
        if (!isMobile(mobile)) throw new ApiError(BAD_MOBILE, "手机号不合法");
        if (!u.mobile.isEmpty()) throw new ApiError(ALREADY_BOUND, "您已经绑定过手机号");
        if (byMobile(mobile) != null) throw new ApiError(MOBILE_BOUND, "手机号已被绑定");
        checkCode(mobile, r.s("verify"));
        u.mobile = mobile;
        return ok();
    }

    Map<String, Object> updateUserInfo(StandInServer.Req r) {
        User u = requireUser(r);
        if (r.s("nickname").isEmpty() && r.s("sex").isEmpty()) throw bad("参数不合法");
        if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
        u.sex = r.i("sex", u.sex);
        return ok();
    }

    Map<String, Object> updateAvatar(StandInServer.Req r) {
        User u = requireUser(r);
        StandInServer.Part f = r.file("file");
        if (f == null || f.data.length == 0) throw bad("请选择图片");
        Upload up = newUpload(u.uuid, "avatar", f.filename, "");
        up.data = f.data;
        up.type = f.type;
        u.avatar = up.path;
        return m("avatar", url(u.avatar));
    }

    Map<String, Object> deleteAccount(StandInServer.Req r) {
        User u = requireUser(r);
        users.remove(u.uuid);
        for (User x : users.values()) x.follows.remove(u.uuid);
        msgs.removeIf(x -> x.to.equals(u.uuid));
        return ok();
    }

    Map<String, Object> userDetails(StandInServer.Req r) {
        User me = caller(r);
        String other = r.s("otheruuid");
        User u = other.isEmpty() ? requireUser(r) : users.get(other);
        if (u == null) throw new ApiError(NO_DATA, "用户不存在");
        if (me != u) u.homeBrowse++;
        return m("avatar", url(u.avatar), "isgz", follows(me, u.uuid), "homeBrowse", u.homeBrowse, "nickname", u.nickname, "uuid", u.uuid);
    }

    Map<String, Object> setShow(StandInServer.Req r) {
        requireUser(r).isShow = r.i("type", 0) == 1 ? 1 : 0;
        return ok();
    }

    static Map<String, Object> ok() { return m("code", 0); }

    int follows(User me, String uuid) { return me != null && me.follows.contains(uuid) ? 1 : 0; }

    /** MyCareListBean: status 0 none, 1 I follow, 2 mutual. */
    Map<String, Object> care(User me, User u) {
        int st = follows(me, u.uuid) == 1 ? (me != null && u.follows.contains(me.uuid) ? 2 : 1) : 0;
        return m("avatar", url(u.avatar), "nickname", u.nickname, "status", st, "uuid", u.uuid);
    }

    List<Object> careList(User me) {
        List<Object> out = new ArrayList<>();
        for (String id : me.follows) if (users.containsKey(id)) out.add(care(me, users.get(id)));
        Collections.reverse(out);
        return out;
    }

    List<Object> operateCare(StandInServer.Req r) {
        User me = requireUser(r);
        User u = users.get(r.s("careuuid"));
        if (u == null || u == me) throw bad("参数不合法");
        if (r.i("type", 1) == 1) {
            if (me.follows.add(u.uuid)) interaction(u.uuid, me.uuid, 3, "", "", "");
        } else {
            me.follows.remove(u.uuid);
        }
        return careList(me);
    }

    // ---- catalogue ----

    Map<String, Object> category(JsonObject c) {
        return m("classics", str(c, "classics"), "createTime", (int) (now() - 86400 * 30), "id", c.get("id").getAsInt(),
                "name", str(c, "name"), "picPath", url("media/pic/c" + c.get("id").getAsInt() + ".png"));
    }

    Map<String, Object> artist(JsonObject a) {
        return m("artdesc", str(a, "artdesc"), "createTime", (int) (now() - 86400 * 30), "id", a.get("id").getAsInt(),
                "name", str(a, "name"), "picPath", url("media/pic/a" + a.get("id").getAsInt() + ".png"));
    }

    List<Object> categories(int page) {
        List<Object> all = new ArrayList<>();
        for (JsonObject c : categories.values()) all.add(category(c));
        return pageList(all, page, 20);
    }

    List<Object> artists(int page) {
        List<Object> all = new ArrayList<>();
        for (JsonObject a : artists.values()) all.add(artist(a));
        return pageList(all, page, 20);
    }

    /** Users currently on a series: those whose latest watched episode belongs to it. */
    List<User> watching(Series s) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            Integer last = null;
            for (Integer id : u.history.keySet()) last = id;
            if (last != null && eps.get(last).s == s) out.add(u);
        }
        return out;
    }

    /** One VideoListBean for an episode as the caller sees it; watcher fills gzuser. */
    Map<String, Object> video(User me, Ep e, User watcher) {
        Series s = e.s;
        User up = users.get(s.uploader);
        long[] h = me == null ? null : me.history.get(e.id);
        Map<String, Object> v = m("browseCount", e.browse, "collectCount", e.likes, "content", s.content, "cover", url(s.cover),
                "avatar", up == null ? "" : url(up.avatar), "uuid", s.uploader, "downloadCount", e.downloads,
                "totalSize", (long) Routes.videoLength(e.id), "downSize", 0, "hot", s.hot + e.browse, "likeCount", e.likes,
                "isLike", me != null && me.likes.contains(e.id) ? 1 : 0, "isgz", follows(me, s.uploader), "plan", h == null ? 0 : h[0],
                "oname", s.title, "shareCount", e.shares, "adPage", 0, "source", s.source, "tag", s.tags,
                "title", s.title + " 第" + e.n + "集", "videoId", e.id, "nowBrowse", watching(s).size(),
                "videoPath", url("media/video/" + e.id + ".mp4"), "nickname", up == null ? "" : up.nickname);
        if (watcher != null) v.put("gzuser", m("nickname", watcher.nickname, "avatar", url(watcher.avatar), "uuid", watcher.uuid));
        return v;
    }

    Ep ep(StandInServer.Req r) {
        Ep e = eps.get(r.i("videoId", r.i("id", -1)));
        if (e == null) throw bad("视频不存在");
        return e;
    }

    boolean hidden(User me, Series s) {
        if (me == null) return false;
        for (Integer id : me.shieldVideos) if (eps.containsKey(id) && eps.get(id).s == s) return true;
        return false;
    }

    int browse(Series s) {
        int n = 0;
        for (Ep e : eps.values()) if (e.s == s) n += e.browse;
        return n;
    }

    /** Series as list rows (their first episode), filtered and ordered. */
    List<Object> seriesRows(User me, List<Series> list) {
        List<Object> out = new ArrayList<>();
        for (Series s : list) if (!hidden(me, s)) out.add(video(me, eps.get(s.id * 100 + 1), null));
        return out;
    }

    static final Comparator<Series> BY_HOT = (a, b) -> Integer.compare(b.hot, a.hot);

    List<Object> markList(StandInServer.Req r) {
        List<Series> l = new ArrayList<>(series.values());
        l.sort(Comparator.comparing((Series s) -> !s.mark).thenComparing(BY_HOT));
        return pageList(seriesRows(caller(r), l), r.i("page", 1), 10);
    }

    /** rtype 1 (or none) = category id, 2 = artist id; a non-numeric id lists all. */
    List<Object> typeList(StandInServer.Req r) {
        int id = r.i("id", -1);
        List<Series> l = new ArrayList<>();
        for (Series s : series.values()) if (id < 0 || (r.i("rtype", 1) == 2 ? s.artists : s.categories).contains(id)) l.add(s);
        l.sort(BY_HOT);
        return pageList(seriesRows(caller(r), l), r.i("page", 1), 10);
    }

    /** stype 1 recommended order, 2 popularity (plays; dramas nobody has played are not ranked). Matches title, description, tags, artist and category names. */
    List<Object> search(StandInServer.Req r) {
        String key = r.s("key").toLowerCase();
        if (key.isEmpty()) throw bad("请输入搜索内容");
        List<Series> l = new ArrayList<>();
        for (Series s : series.values()) {
            StringBuilder text = new StringBuilder(s.title).append(' ').append(s.content).append(' ').append(s.tags);
            for (int a : s.artists) text.append(' ').append(str(artists.get(a), "name"));
            for (int c : s.categories) text.append(' ').append(str(categories.get(c), "name"));
            if (text.toString().toLowerCase().contains(key)) l.add(s);
        }
        if (!l.isEmpty() && r.i("page", 1) == 1) hotWords.merge(r.s("key"), 1, Integer::sum);
        if (r.i("stype", 1) == 2) l.removeIf(s -> browse(s) == 0);
        if (r.i("stype", 1) == 2) l.sort((a, b) -> Integer.compare(browse(b), browse(a)));
        else l.sort(Comparator.comparing((Series s) -> !s.mark).thenComparing(BY_HOT));
        return pageList(seriesRows(caller(r), l), r.i("page", 1), 10);
    }

    List<String> hotWords() {
        List<Map.Entry<String, Integer>> l = new ArrayList<>(hotWords.entrySet());
        l.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : slice(l, 1, 10)) out.add(e.getKey());
        return out;
    }

    Map<String, Object> newList(StandInServer.Req r) {
        List<Series> l = new ArrayList<>(series.values());
        l.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<Object> types = new ArrayList<>(), people = new ArrayList<>();
        for (JsonObject c : categories.values()) types.add(category(c));
        for (JsonObject a : artists.values()) people.add(artist(a));
        return m("operaslist", slice(seriesRows(caller(r), l), 1, 10), "perlist", slice(people, 1, 10), "typelist", types);
    }

    /** All episodes of the series the given video belongs to. */
    List<Object> episodes(StandInServer.Req r) {
        Ep e = ep(r);
        User me = caller(r);
        List<Object> all = new ArrayList<>();
        for (Ep x : eps.values()) if (x.s == e.s) all.add(video(me, x, null));
        return pageList(all, r.i("page", 1), 50);
    }

    /** rtype 1 liked, 4 downloaded, 5 history (latest first, with plan). */
    List<Object> myVideos(StandInServer.Req r) {
        User me = requireUser(r);
        int rtype = r.i("rtype", 1);
        List<Integer> ids = new ArrayList<>(rtype == 5 ? me.history.keySet() : rtype == 4 ? me.downloads : me.likes);
        Collections.reverse(ids);
        List<Object> all = new ArrayList<>();
        for (Integer id : ids) if (eps.containsKey(id)) all.add(video(me, eps.get(id), null));
        return pageList(all, r.i("page", 1), 10);
    }

    /** type 1 like, 4 download, 5 play/history; operate 1 add, 2 remove. */
    Map<String, Object> operateVideo(StandInServer.Req r) {
        Ep e = ep(r);
        int type = r.i("type", 0), op = r.i("operate", 1);
        if (type == 5 && op == 1) e.browse++;
        User me = type == 5 ? caller(r) : requireUser(r);
        if (me == null) return ok();
        if (type == 1) {
            if (op == 1 ? me.likes.add(e.id) : me.likes.remove(e.id)) e.likes += op == 1 ? 1 : -1;
        } else if (type == 4) {
            if (op == 1 ? me.downloads.add(e.id) : me.downloads.remove(e.id)) e.downloads += op == 1 ? 1 : -1;
        } else if (type == 5) {
            long[] h = me.history.remove(e.id);
            if (op == 1) me.history.put(e.id, new long[]{r.l("plan", 0) > 0 ? r.l("plan", 0) : h == null ? 0 : h[0], now()});
        } else {
            throw bad("参数不合法");
        }
        return ok();
    }

    /** Watch time comes from a registered device, logged in or not. */
    Map<String, Object> updatePlan(StandInServer.Req r) {
        Ep e = ep(r);
        User me = caller(r);
        if (me == null) throw new ApiError(NOT_REGISTERED, "您还未注册");
        me.history.remove(e.id);
        me.history.put(e.id, new long[]{Math.max(0, r.l("plan", 0)), now()});
        return ok();
    }

    Map<String, Object> clearHistory(StandInServer.Req r) {
        requireUser(r).history.clear();
        return ok();
    }

    List<Object> nowWatch(StandInServer.Req r) {
        Ep e = ep(r);
        User me = caller(r);
        List<Object> all = new ArrayList<>();
        for (User u : watching(e.s)) if (u != me) all.add(care(me, u));
        return slice(all, r.i("page", 1), 10);
    }

    /** "Fans are watching": what other users (followed ones first) watched last. */
    Map<String, Object> pyList(StandInServer.Req r) {
        User me = caller(r);
        List<User> l = new ArrayList<>(users.values());
        l.sort(Comparator.comparing((User u) -> follows(me, u.uuid) == 0));
        List<Object> all = new ArrayList<>();
        for (User u : l) {
            Integer last = null;
            for (Integer id : u.history.keySet()) last = id;
            if (u != me && last != null && u.isShow == 0 && !hidden(me, eps.get(last).s)) all.add(video(me, eps.get(last), u));
        }
        return pageObject(all, r.i("page", 1), 10);
    }

    /** A user's home page: type 2 = watched videos ([VideoBean]), otherwise dynamics (DynamicListsBean). */
    Object homeDynamic(StandInServer.Req r) {
        if (r.i("type", 1) != 2) return dynamics(r);
        User me = caller(r);
        User u = r.s("otheruuid").isEmpty() ? requireUser(r) : users.get(r.s("otheruuid"));
        List<Object> all = new ArrayList<>();
        if (u != null && (u == me || u.isShow == 0)) {
            List<Integer> ids = new ArrayList<>(u.history.keySet());
            Collections.reverse(ids);
            for (Integer id : ids) if (me == null || !me.shieldVideos.contains(id)) all.add(video(me, eps.get(id), u));
        }
        return pageList(all, r.i("page", 1), 10);
    }

    // ---- dynamics ----

    Map<String, Object> dlist(User me, Post p, boolean withComments) {
        User a = users.get(p.uuid);
        List<Object> tags = new ArrayList<>(), media = new ArrayList<>(), remarks = new ArrayList<>();
        for (String t : p.tags) for (JsonElement e : seed.getAsJsonArray("tags")) if (t.equals(str(e.getAsJsonObject(), "id"))) tags.add(m("id", t, "name", str(e.getAsJsonObject(), "name")));
        for (Map<String, Object> x : p.media) media.add(m("cover", url((String) x.get("cover")), "suppliesPath", url((String) x.get("suppliesPath")), "type", x.get("type")));
        if (withComments) for (int i = p.comments.size() - 1; i >= 0; i--) {
            Comment c = p.comments.get(i);
            User cu = users.get(c.uuid);
            remarks.add(m("avatar", cu == null ? "" : url(cu.avatar), "content", c.content, "createTime", (int) c.time, "likeCount", c.likes.size(),
                    "isLike", me != null && c.likes.contains(me.uuid) ? 1 : 0, "id", c.id, "nickname", cu == null ? "已注销" : cu.nickname, "uuid", c.uuid));
        }
        Map<String, Object> d = m("avatar", url(a.avatar), "content", p.content, "createTime", (int) p.time, "id", p.id, "isgz", follows(me, p.uuid),
                "isLike", me != null && p.likes.contains(me.uuid) ? 1 : 0, "likeCount", p.likes.size(), "shareCount", p.shares,
                "remakeCount", p.comments.size(), "list", media, "tag", tags, "remarkList", remarks, "nickname", a.nickname, "status", 0,
                "uuid", p.uuid, "operate", "");
        if (p.videoId != null && eps.containsKey(p.videoId)) d.put("videoListBean", video(me, eps.get(p.videoId), null));
        return d;
    }

    /** otheruuid = that user's posts; no otheruuid with type 1 = mine; otherwise everyone's. */
    Map<String, Object> dynamics(StandInServer.Req r) {
        User me = caller(r);
        // One's own dynamics (type 1) are keyed on the caller's uuid, a guest's device too (none: an empty list).
        String who = r.s("otheruuid").isEmpty() && r.i("type", 0) == 1 ? (me == null ? "-" : me.uuid) : r.s("otheruuid");
        User owner = users.get(who);
        List<Post> l = new ArrayList<>();
        for (Post p : posts.values()) {
            if (!users.containsKey(p.uuid) || (me != null && me.shieldPosts.contains(p.id))) continue;
            if (!who.isEmpty() && (!who.equals(p.uuid) || owner == null || (owner != me && owner.isShow == 1))) continue;
            l.add(p);
        }
        l.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        int page = r.i("page", 1);
        List<Object> rows = new ArrayList<>();
        for (Post p : slice(l, page, 10)) rows.add(dlist(me, p, false));
        return m("dlist", rows, "num", l.size(), "page", page);
    }

    Post post(StandInServer.Req r) {
        Post p = posts.get(r.s("id"));
        if (p == null || !users.containsKey(p.uuid)) throw new ApiError(NO_DATA, "动态不存在");
        return p;
    }

    Map<String, Object> dynamicInfo(StandInServer.Req r) {
        return dlist(caller(r), post(r), true);
    }

    /** type 1 like, 4 unlike, 3 comment (content), 2 share. */
    Map<String, Object> operateDynamic(StandInServer.Req r) {
        User me = requireUser(r);
        Post p = post(r);
        String cover = p.media.isEmpty() ? "" : (String) p.media.get(0).get("cover");
        switch (r.i("type", 0)) {
            case 1:
                if (p.likes.add(me.uuid)) interaction(p.uuid, me.uuid, 1, p.id, p.content, cover);
                break;
            case 4:
                p.likes.remove(me.uuid);
                break;
            case 3:
                if (r.s("content").isEmpty()) throw bad("请输入评论内容");
                Comment c = new Comment();
                c.id = newId();
                c.uuid = me.uuid;
                c.content = r.s("content");
                c.time = now();
                p.comments.add(c);
                interaction(p.uuid, me.uuid, 2, p.id, c.content, cover);
                break;
            case 2:
                p.shares++;
                break;
            default:
                throw bad("参数不合法");
        }
        return ok();
    }

    /** rid = comment id; type 1 like, 2 unlike. */
    Map<String, Object> operateRemark(StandInServer.Req r) {
        User me = requireUser(r);
        Post p = post(r);
        for (Comment c : p.comments) {
            if (!c.id.equals(r.s("rid"))) continue;
            if (r.i("type", 1) == 1) {
                if (c.likes.add(me.uuid)) interaction(c.uuid, me.uuid, 4, p.id, c.content, "");
            } else {
                c.likes.remove(me.uuid);
            }
            return ok();
        }
        throw new ApiError(NO_DATA, "评论不存在");
    }

    /** type 1 hides a dynamic (id), type 2 a video (videoId or id). */
    Map<String, Object> shield(StandInServer.Req r) {
        User me = requireUser(r);
        if (r.i("type", 1) == 2) me.shieldVideos.add(ep(r).id);
        else me.shieldPosts.add(post(r).id);
        return ok();
    }

    List<Object> tags() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tags")) out.add(m("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        return out;
    }

    /** type 0 images, 1 video, 2 text; list = upload ids (media type 1 video, 0 image), tag = tag ids. */
    Map<String, Object> release(StandInServer.Req r) {
        User me = requireUser(r);
        Post p = new Post();
        p.type = r.i("type", 0);
        p.content = r.s("content");
        for (String id : r.list("list")) {
            Upload up = uploads.get(id);
            if (up == null || !me.uuid.equals(up.owner)) throw bad("文件不存在");
            boolean video = "video".equals(up.kind);
            p.media.add(m("cover", video ? "media/cover/u" + up.id + ".png" : up.path, "suppliesPath", up.path, "type", video ? 1 : 0));
        }
        if (p.content.isEmpty() && p.media.isEmpty()) throw bad("请输入内容");
        p.tags = r.list("tag");
        p.id = newId();
        p.uuid = me.uuid;
        p.time = now();
        posts.put(p.id, p);
        return ok();
    }

    // ---- uploads (the VOD stand-in sends the bytes to uploadAddress with uploadAuth) ----

    Upload newUpload(String owner, String kind, String filename, String title) {
        Upload up = new Upload();
        up.id = newId();
        up.owner = owner;
        up.kind = kind;
        up.filename = filename == null ? "" : filename;
        up.title = title;
        up.auth = UUID.randomUUID().toString();
        int dot = up.filename.lastIndexOf('.');
        up.path = "files/" + up.id + (dot >= 0 ? up.filename.substring(dot).toLowerCase() : "video".equals(kind) ? ".mp4" : ".jpg");
        uploads.put(up.id, up);
        return up;
    }

    Map<String, Object> uploadImage(StandInServer.Req r) {
        User me = caller(r);
        Upload up = newUpload(me == null ? "" : me.uuid, "image", r.s("filename"), r.s("title"));
        return m("uploadAddress", url("upload/" + up.id), "uploadAuth", up.auth, "uploadFileUrl", url(up.path), "uploadImageId", up.id,
                "uploadImageUrl", url(up.path), "uploadRequestId", UUID.randomUUID().toString());
    }

    Map<String, Object> uploadVideo(StandInServer.Req r, boolean refresh) {
        User me = caller(r);
        Upload up;
        if (refresh) {
            up = uploads.get(r.s("videoId"));
            if (up == null) throw bad("视频不存在");
            up.auth = UUID.randomUUID().toString();
        } else {
            up = newUpload(me == null ? "" : me.uuid, "video", r.s("filename"), r.s("title"));
        }
        return m("uploadAddress", url("upload/" + up.id), "uploadAuth", up.auth, "uploadRequestId", UUID.randomUUID().toString(), "uploadVideoId", up.id);
    }

    /** Stores the bytes sent for an upload (by id, else by its auth); a stale or wrong uploadAuth gets 401. Replies {url, size}. */
    Map<String, Object> receiveUpload(String id, String auth, byte[] data, String type) {
        Upload up = uploads.get(id);
        if (up == null) for (Upload x : uploads.values()) if (x.auth.equals(auth)) up = x;
        if (up == null) throw new ApiError(404, NO_DATA, "upload not found");
        if (!up.auth.equals(auth)) throw new ApiError(401, BAD_PARAMS, "uploadAuth expired");
        up.data = data;
        up.type = type;
        return m("url", url(up.path), "size", data.length);
    }

    Map<String, Object> report(StandInServer.Req r, List<Map<String, Object>> into) {
        User me = caller(r);
        Map<String, Object> rep = toMap(r.p);
        rep.put("reporter", me == null ? "" : me.uuid);
        rep.put("time", now());
        into.add(rep);
        return ok();
    }

    // ---- messages: cat 1 = notices, cat 2 = interactions (type 1 like, 2 comment, 3 follow, 4 comment like) ----

    void notice(String to, String title, String content, String clickUrl) {
        Msg m = new Msg();
        m.id = newId();
        m.to = to;
        m.cat = 1;
        m.title = title;
        m.content = content;
        m.clickUrl = clickUrl;
        m.time = now();
        msgs.add(m);
    }

    void interaction(String to, String from, int type, String sid, String content, String cover) {
        if (to.equals(from)) return;
        Msg m = new Msg();
        m.id = newId();
        m.to = to;
        m.from = from;
        m.cat = 2;
        m.type = type;
        m.sid = sid;
        m.content = content;
        m.cover = cover;
        m.time = now();
        msgs.add(m);
    }

    List<Object> messages(StandInServer.Req r) {
        User me = requireUser(r);
        int cat = r.i("type", 1);
        List<Object> all = new ArrayList<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg x = msgs.get(i);
            if (!x.to.equals(me.uuid) || x.cat != cat) continue;
            User from = users.get(x.from);
            all.add(m("avatar", from == null ? "" : url(from.avatar), "clickUrl", x.clickUrl, "content", x.content, "cover", url(x.cover),
                    "createTime", (int) x.time, "id", x.id, "isClick", x.clickUrl.isEmpty() ? "0" : "1",
                    "isDel", x.sid.isEmpty() || posts.containsKey(x.sid) ? 0 : 1, "myuuid", x.to, "nickname", from == null ? x.title : from.nickname,
                    "operateuuid", x.from, "sid", x.sid, "status", x.status, "title", x.title, "messageType", "", "type", x.type));
        }
        return slice(all, r.i("page", 1), 20);
    }

    /** isall 1 marks all messages of that type read; otherwise marks message id read. */
    Map<String, Object> resetMsg(StandInServer.Req r) {
        User me = requireUser(r);
        if (r.i("isall", 2) == 1) {
            int cat = r.i("type", 1);
            for (Msg x : msgs) if (x.to.equals(me.uuid) && x.cat == cat) x.status = 1;
            return ok();
        }
        for (Msg x : msgs) if (x.id.equals(r.s("id")) && x.to.equals(me.uuid)) {
            x.status = 1;
            return ok();
        }
        throw new ApiError(NO_DATA, "消息不存在");
    }

    // ---- gold: sign-in, tasks, records, shop, orders, withdrawals, addresses ----

    void addGold(User u, int gold, String desc) {
        u.gold += gold;
        // the amount goes without its sign: the record screen shows + or - by its tab (type 1 income, 2 spend)
        u.wealth.add(m("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "descs", desc, "gold", String.valueOf(Math.abs(gold)), "type", gold > 0 ? 1 : 2));
    }

    int streak(User u) {
        int n = 0;
        LocalDate d = LocalDate.now();
        if (!u.signDays.contains(d.toString())) d = d.minusDays(1);
        while (u.signDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Today's place (1..7) in the 7-day sign-in cycle. */
    int todayTd(User u) {
        int before = streak(u) - (u.signDays.contains(today()) ? 1 : 0);
        return before % 7 + 1;
    }

    int watchedToday(User u) {
        long start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        int n = 0;
        for (long[] h : u.history.values()) if (h[1] >= start) n++;
        return n;
    }

    Map<String, Object> signList(StandInServer.Req r) {
        User u = requireUser(r);
        int td = todayTd(u);
        boolean signed = u.signDays.contains(today());
        JsonArray gold = seed.getAsJsonArray("signGold");
        List<Object> days = new ArrayList<>(), tasks = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            LocalDate d = LocalDate.now().plusDays(i - td);
            days.add(m("date", String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth()), "gold", gold.get(i - 1).getAsInt(),
                    "isSign", i < td || (i == td && signed), "td", i, "todayStatus", i == td));
        }
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("taskId").getAsInt(), total = t.get("totalCount").getAsInt(), seen = Math.min(watchedToday(u), total);
            tasks.add(m("award", str(t, "award"), "taskId", id, "title", str(t, "title"),
                    "status", today().equals(u.tasksDone.get(id)) ? 2 : seen >= total ? 1 : 0, "totalCount", total, "wacthCount", seen));
        }
        return m("ruleExplain", strs(seed.getAsJsonArray("ruleExplain")), "signDay", streak(u), "signList", days, "videoTask", tasks);
    }

    /** taskId 0 = today's sign-in; others = the video tasks, once their count is reached. */
    Map<String, Object> finishTask(StandInServer.Req r) {
        User u = requireUser(r);
        int id = r.i("taskId", r.i("tId", r.i("id", 0)));
        int award;
        if (id == 0) {
            if (u.signDays.contains(today())) throw new ApiError(OTHER, "今日已签到");
            award = seed.getAsJsonArray("signGold").get(todayTd(u) - 1).getAsInt();
            u.signDays.add(today());
            addGold(u, award, "签到奖励");
        } else {
            JsonObject task = null;
            for (JsonElement e : seed.getAsJsonArray("tasks")) if (e.getAsJsonObject().get("taskId").getAsInt() == id) task = e.getAsJsonObject();
            if (task == null) throw bad("任务不存在");
            if (today().equals(u.tasksDone.get(id))) throw new ApiError(OTHER, "奖励已领取");
            if (watchedToday(u) < task.get("totalCount").getAsInt()) throw new ApiError(OTHER, "任务未完成");
            award = Integer.parseInt(str(task, "award"));
            u.tasksDone.put(id, today());
            addGold(u, award, str(task, "title"));
        }
        return m("award", award, "gold", u.gold, "tId", id);
    }

    Map<String, Object> userGold(StandInServer.Req r) {
        return m("award", 0, "gold", requireUser(r).gold, "tId", 0);
    }

    List<Object> wealth(StandInServer.Req r) {
        User u = requireUser(r);
        int type = r.i("type", 1) == 1 ? 1 : 2;
        List<Object> all = new ArrayList<>();
        for (int i = u.wealth.size() - 1; i >= 0; i--) if (u.wealth.get(i).get("type").equals(type)) all.add(u.wealth.get(i));
        return slice(all, r.i("page", 1), 20);
    }

    /** ExchangeListBean; type 1 withdraw, 2 gold, 3 gold + money, 4 money. */
    Map<String, Object> item(JsonObject o, int id, int status) {
        List<String> info = new ArrayList<>();
        int itemId = o.get("id").getAsInt();
        for (int i = 0; i < 2; i++) info.add(url("media/pic/g" + itemId + "_" + i + ".png"));
        return m("cover", url("media/pic/g" + itemId + ".png"), "exchangeNum", o.has("exchangeNum") ? o.get("exchangeNum").getAsInt() : 0, "id", id,
                "needGold", o.get("needGold").getAsInt(), "title", str(o, "title"), "type", o.get("type").getAsInt(), "money", str(o, "money"),
                "needMoney", str(o, "needMoney"), "shopinfo", info, "sid", itemId, "status", status);
    }

    JsonObject shopItem(int id) {
        JsonObject o = shop.get(id);
        if (o == null) throw bad("商品不存在");
        return o;
    }

    List<Object> exchangeList() {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : shop.values()) out.add(item(o, o.get("id").getAsInt(), 1));
        return out;
    }

    Map<String, Object> payRequest(User u, String kind, int ref, String paytype, String amount) {
        if (!"wechat".equals(paytype) && !"alipay".equals(paytype)) throw bad("请选择支付方式");
        String no = "SO" + millis() + (++nextId);
        // the payment stand-in never confirms: the order stays unpaid
        payOrders.put(no, m("orderNum", no, "kind", kind, "ref", ref, "owner", u.uuid, "paytype", paytype, "amount", amount, "paid", false));
        return m("appid", "standin", "noncestr", UUID.randomUUID().toString().replace("-", ""), "orderNum", no, "package", "Sign=WXPay",
                "partnerid", "standin", "prepayid", "wx" + no, "sign", "out_trade_no=" + no + "&total_amount=" + amount, "timestamp", now(), "appPayKey", "");
    }

    Map<String, Object> exchangeShop(StandInServer.Req r) {
        User u = requireUser(r);
        JsonObject o = shopItem(r.i("id", -1));
        int type = o.get("type").getAsInt(), need = o.get("needGold").getAsInt();
        if (type == 1) throw bad("请使用提现");
        if (u.gold < need) throw new ApiError(OTHER, "金币不足");
        if (type != 2) return payRequest(u, "goods", o.get("id").getAsInt(), r.s("paytype"), str(o, "needMoney"));
        addGold(u, -need, "兑换" + str(o, "title"));
        o.addProperty("exchangeNum", (o.has("exchangeNum") ? o.get("exchangeNum").getAsInt() : 0) + 1);
        Prize p = new Prize();
        p.id = ++nextId;
        p.sid = o.get("id").getAsInt();
        p.owner = u.uuid;
        prizes.put(p.id, p);
        return m("appid", "", "noncestr", "", "orderNum", "EX" + p.id, "package", "", "partnerid", "", "prepayid", "", "sign", "", "timestamp", now(), "appPayKey", "");
    }

    Prize prize(StandInServer.Req r, User u) {
        Prize p = prizes.get(r.i("id", -1));
        if (p == null || !p.owner.equals(u.uuid)) throw bad("奖品不存在");
        return p;
    }

    /** Ships a prize (id) to address adId; a freight above 0 needs payment, which the stand-in leaves unpaid. */
    Map<String, Object> payFreight(StandInServer.Req r) {
        User u = requireUser(r);
        Prize p = prize(r, u);
        if (p.status != 1) throw new ApiError(OTHER, "已发货");
        Map<String, Object> addr = null;
        for (Map<String, Object> a : u.addresses) if (a.get("addId").equals(r.s("adId"))) addr = a;
        if (addr == null) throw new ApiError(50005, "当前地址不存在");
        int freight = (Integer) addr.get("freight");
        if (freight > 0) return payRequest(u, "freight", p.id, r.s("paytype"), String.valueOf(freight));
        String no = "TN" + millis() + p.id;
        p.status = 2;
        p.address = new LinkedHashMap<>(addr);
        p.order = m("desc", "等待发货" + (r.s("remark").isEmpty() ? "" : "（" + r.s("remark") + "）"), "express", "", "logistics", "",
                "payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "paytype", "免运费", "status", 1, "trade_no", no);
        notice(u.uuid, "发货申请已提交", str(shopItem(p.sid), "title") + " 将寄往 " + addr.get("address"), "");
        return m("appid", "", "noncestr", "", "orderNum", no, "package", "", "partnerid", "", "prepayid", "", "sign", "", "timestamp", now(), "appPayKey", "");
    }

    List<Object> myExchanges(StandInServer.Req r) {
        User u = requireUser(r);
        List<Object> out = new ArrayList<>();
        for (Prize p : prizes.values()) if (p.owner.equals(u.uuid)) out.add(item(shopItem(p.sid), p.id, p.status));
        Collections.reverse(out);
        return out;
    }

    Map<String, Object> drawInfo(StandInServer.Req r) {
        Prize p = prize(r, requireUser(r));
        if (p.order == null) throw new ApiError(NO_DATA, "暂无数据");
        return m("addressInfo", p.address, "orderInfo", p.order, "shopInfo", item(shopItem(p.sid), p.id, p.status));
    }

    /** Withdraw item (type 1): needs a WeChat-linked account and enough gold. */
    Map<String, Object> withdraw(StandInServer.Req r) {
        User u = requireUser(r);
        JsonObject o = shopItem(r.i("id", -1));
        if (o.get("type").getAsInt() != 1) throw bad("参数不合法");
        if (u.wx.isEmpty()) throw new ApiError(41004, "请先绑定微信");
        int need = o.get("needGold").getAsInt();
        if (u.gold < need) throw new ApiError(OTHER, "金币不足");
        addGold(u, -need, "提现" + str(o, "money") + "元");
        withdrawals.add(m("uuid", u.uuid, "money", str(o, "money"), "gold", need, "time", now()));
        notice(u.uuid, "提现申请已受理", "提现" + str(o, "money") + "元已受理。", "");
        return m("gold", u.gold);
    }

    List<Object> addresses(StandInServer.Req r) {
        return new ArrayList<Object>(requireUser(r).addresses);
    }

    /** Adds (addId empty) or edits an address: name, mobile, address ("·"-joined, detail last), code, disDesc, status 1 = default. */
    Map<String, Object> saveAddress(StandInServer.Req r, boolean edit) {
        User u = requireUser(r);
        Map<String, Object> a = null;
        if (edit) for (Map<String, Object> x : u.addresses) if (x.get("addId").equals(r.s("addId"))) a = x;
        if (edit && a == null) throw new ApiError(50005, "当前地址不存在");
        if (r.s("name").isEmpty() || r.s("address").isEmpty()) throw bad("请填写完整地址");
        if (!isMobile(r.s("mobile"))) throw new ApiError(BAD_MOBILE, "手机号不合法");
        if (a == null) u.addresses.add(a = m("addId", newId()));
        int status = u.addresses.size() == 1 ? 1 : r.i("status", 0);
        if (status == 1) for (Map<String, Object> x : u.addresses) x.put("status", 0);
        a.put("address", r.s("address"));
        a.put("status", status);
        a.put("name", r.s("name"));
        a.put("mobile", r.s("mobile"));
        a.put("code", r.s("code"));
        a.put("disDesc", r.s("disDesc"));
        // provinces listed under freeShipping ship free (freight 0); elsewhere the config's freight
        a.put("freight", strs(seed.getAsJsonArray("freeShipping")).contains(r.s("code").split("·")[0]) ? 0 : seed.getAsJsonObject("config").get("freight").getAsInt());
        return ok();
    }

    Map<String, Object> deleteAddress(StandInServer.Req r) {
        User u = requireUser(r);
        if (!u.addresses.removeIf(x -> x.get("addId").equals(r.s("addId")))) throw new ApiError(50005, "当前地址不存在");
        if (!u.addresses.isEmpty() && !u.addresses.stream().anyMatch(x -> (Integer) x.get("status") == 1)) u.addresses.get(0).put("status", 1);
        return ok();
    }

    /** Regions as [code, name, [children]]; no code = provinces. */
    List<Object> linkage(StandInServer.Req r) {
        JsonArray level = seed.getAsJsonArray("regions");
        if (!r.s("code").isEmpty()) level = findRegion(level, r.s("code"));
        List<Object> out = new ArrayList<>();
        if (level != null) for (JsonElement e : level) {
            JsonArray n = e.getAsJsonArray();
            out.add(m("code", n.get(0).getAsString(), "id", n.get(0).getAsString(), "name", n.get(1).getAsString(), "isSelect", false));
        }
        return out;
    }

    static JsonArray findRegion(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonArray n = e.getAsJsonArray();
            JsonArray kids = n.size() > 2 ? n.get(2).getAsJsonArray() : new JsonArray();
            if (n.get(0).getAsString().equals(code)) return kids;
            JsonArray found = findRegion(kids, code);
            if (found != null) return found;
        }
        return null;
    }

    // ---- SDK config, report and update ----

    Map<String, Object> sdk(Object... kv) {
        Map<String, Object> m = m("code", 0, "message", "");
        m.putAll(m(kv));
        return m;
    }

    Map<String, Object> adReport(StandInServer.Req r) {
        adReports.add(toMap(r.p));
        return sdk("msg", "");
    }

    /** up.php: an update only when the seeded version is newer than the caller's ver. */
    Map<String, Object> update(StandInServer.Req r) {
        JsonObject u = seed.getAsJsonObject("update");
        if (r.i("ver", 0) >= u.get("ver").getAsInt()) {
            Map<String, Object> m = sdk();
            m.put("code", 1);
            m.put("message", "已是最新版本");
            return m;
        }
        return sdk("data", m("url", url("apk/drama-" + str(u, "versionname") + ".apk"), "versionname", str(u, "versionname"),
                "ver", str(u, "ver"), "desc", str(u, "desc"), "isforce", u.get("isforce").getAsInt(), "title", str(u, "title")));
    }

    Map<String, Object> diversion() {
        List<Object> apps = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("diversion")) {
            Map<String, Object> a = toMap(e);
            a.put("icon", url((String) a.get("icon")));
            a.put("url", url((String) a.get("url")));
            a.put("type", ((Number) a.get("type")).intValue());
            apps.add(a);
        }
        return sdk("rts", apps);
    }
}
