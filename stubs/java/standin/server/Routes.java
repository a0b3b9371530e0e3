// Stand-in for the app's server: the path table (API, SDK, linkage) and the media/upload/page routes; used by tests and the README start command.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Maps each path the app or SDK calls (without the leading "/") to what the state computes. */
final class Routes {
    interface Route {
        Object handle(StandInServer.Req r);
    }

    private final Map<String, Route> table = new HashMap<>();
    private final State st;

    Routes(State st) {
        this.st = st;
        // account
        put("apis/v1/register.php", st::register);
        put("apis/v1/userGetcode.php", st::getCode);
        put("apis/v1/userLogin.php", st::login);
        put("apis/v1/userBindMobile.php", st::bindMobile);
        put("apis/v1/userUpdateUserInfo.php", st::updateUserInfo);
        put("api/user/updateMyAvatar", st::updateAvatar);
        put("user/loginout", st::deleteAccount);
        put("apis/v1/delUser.php", st::deleteAccount);
        put("apis/v1/upgradeGetUserDetails.php", st::userDetails);
        put("apis/v1/upgradeIsShow.php", st::setShow);
        // config and logs
        put("apis/v2/otherconfig.php", r -> st.seed.getAsJsonObject("config"));
        put("apis/v2/storecheck.php", r -> st.seed.getAsJsonObject("config"));
        put("apis/v2/reportingLogs.php", r -> st.report(r, st.logs));
        put("api/service/report", r -> st.report(r, st.reports));
        // catalogue
        put("apis/v1/operasGetOperastype.php", r -> st.categories(r.i("page", 1)));
        put("apis/v1/operasGetArtist.php", r -> st.artists(r.i("page", 1)));
        put("apis/v1/operasGetnewlist.php", st::newList);
        put("apis/v1/operasGetMarkList.php", st::markList);
        put("apis/v1/operasGetTypeVideoList.php", st::typeList);
        put("apis/v1/operasSearch.php", st::search);
        put("apis/v1/operasHotsearch.php", r -> st.hotWords());
        put("api/operas/getXgMark", st::episodes);
        put("apis/v1/upgradePylist.php", st::pyList);
        put("apis/v1/upgradeGetNowWatch.php", st::nowWatch);
        // per-user videos
        put("apis/v1/operasGetMyVideoList.php", st::myVideos);
        put("apis/v1/userVideoOperate.php", st::operateVideo);
        put("apis/v1/userUpdateViedoPlan.php", st::updatePlan);
        put("apis/v1/userDelhistory.php", st::clearHistory);
        // follows, dynamics, messages
        put("apis/v1/careMyCareList.php", r -> st.careList(st.requireUser(r)));
        put("apis/v1/careOperateCare.php", st::operateCare);
        put("apis/v1/dynamicLists.php", st::dynamics);
        put("apis/v1/upgradeMyHomedynamic.php", st::homeDynamic);
        put("apis/v1/dynamicGetDynamicInfo.php", st::dynamicInfo);
        put("apis/v1/dynamicOperateDynamic.php", st::operateDynamic);
        put("apis/v1/dynamicOperateRemark.php", st::operateRemark);
        put("apis/v1/upgradeShieldDynamic.php", st::shield);
        put("apis/v1/dynamicGetTag.php", r -> st.tags());
        put("api/user/releaseDynamic", st::release);
        put("api/upload/getUploadImageResponse", st::uploadImage);
        put("api/upload/getUploadVideoResponse", r -> st.uploadVideo(r, false));
        put("api/upload/refreshUploadVideo", r -> st.uploadVideo(r, true));
        put("apis/v1/dynamicGetMessage.php", st::messages);
        put("apis/v1/dynamicResetMsg.php", st::resetMsg);
        // gold
        put("apis/v1/signlist.php", st::signList);
        put("apis/v1/finishTask.php", st::finishTask);
        put("apis/v2/getUserGold.php", st::userGold);
        put("apis/v1/wealthRecord.php", st::wealth);
        put("apis/v2/exchangeList.php", r -> st.exchangeList());
        put("apis/v1/exchangeShopDetails.php", r -> st.item(st.shopItem(r.i("id", -1)), r.i("id", -1), 1));
        put("apis/v2/exchangeShop.php", st::exchangeShop);
        put("apis/v2/payFreight.php", st::payFreight);
        put("apis/v2/myExchangeList.php", st::myExchanges);
        put("apis/v2/drawInfo.php", st::drawInfo);
        put("apis/v2/withdraw.php", st::withdraw);
        put("apis/v2/userAddressList.php", st::addresses);
        put("apis/v2/userAddressAdd.php", r -> st.saveAddress(r, false));
        put("apis/v2/userAddressEdit.php", r -> st.saveAddress(r, true));
        put("apis/v2/userAddressDel.php", st::deleteAddress);
        put("v2/operaslinkage.php", st::linkage);
        // the SDK's servers: replies in the SDK's own {code, message, ...} shapes
        put("apis/v1/adreport.php", r -> new StandInServer.Raw(st.adReport(r)));
        put("apis/v2/adConfig.php", r -> new StandInServer.Raw(st.sdk("data", st.seed.get("adScene"))));
        put("xddcon.php", r -> new StandInServer.Raw(st.sdk("configExpireMinutes", 30, "adCount", 0, "lSpace", 0, "pSpace", 0, "noADtime", 0,
                "expire", 0, "sSpace", 0, "gdtAverageInterstitial", 0, "gdtAverageVideo", 0, "gdtAverageSplash", 0, "gdtAverageNative", 0,
                "rts", st.seed.get("adPositions"))));
        put("diversion.php", r -> new StandInServer.Raw(st.diversion()));
        put("up.php", r -> new StandInServer.Raw(st.update(r)));
    }

    private void put(String path, Route route) { table.put(path, route); }

    Route get(String path) { return table.get(path); }

    /** Non-JSON routes: media bytes, uploaded files, the upload target, the update APK and the web pages; null for the rest. */
    Object media(StandInServer.Req r) throws IOException {
        String p = r.path;
        if (p.matches("media/video/\\d+\\.mp4")) {
            int id = Integer.parseInt(p.substring(12, p.length() - 4));
            synchronized (st) {
                if (!st.eps.containsKey(id)) throw new State.ApiError(404, State.NO_DATA, "video not found");
            }
            return new StandInServer.Bytes(videoBytes(id), "video/mp4");
        }
        if (p.matches("media/(cover|avatar|pic)/[\\w.-]+\\.png")) return new StandInServer.Bytes(png(p), "image/png");
        if (p.matches("apk/[\\w.-]+\\.apk")) return new StandInServer.Bytes(apk(p), "application/vnd.android.package-archive");
        if (p.equals("web/agreement.php")) return page("用户协议", "使用本应用即表示您同意遵守本协议。账号仅限本人使用，请勿发布违法或侵权内容。");
        if (p.equals("web/private.php")) return page("隐私政策", "我们仅收集提供服务所必需的信息（设备标识、手机号、观看记录），不会向第三方出售您的个人信息。");
        if (p.startsWith("files/")) {
            synchronized (st) {
                State.Upload up = st.uploads.get(p.substring(6).replaceAll("\\..*", ""));
                if (up == null || up.data == null) throw new State.ApiError(404, State.NO_DATA, "file not found");
                String type = up.type == null || up.type.isEmpty() || up.type.startsWith("application/octet") ? java.net.URLConnection.guessContentTypeFromName(up.path) : up.type;
                return new StandInServer.Bytes(up.data, type == null ? "application/octet-stream" : type);
            }
        }
        if (p.startsWith("upload/") && ("PUT".equals(r.method) || "POST".equals(r.method))) {
            // the VOD stand-in posts to upload/file with parts file, auth, address (= uploadAddress), title
            String auth = r.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
            if (auth.isEmpty()) auth = r.s("auth");
            String id = p.equals("upload/file") ? r.s("address").replaceAll(".*/", "") : p.substring(7);
            StandInServer.Part f = r.file("file");
            synchronized (st) {
                st.base = r.base;
                return f != null ? st.receiveUpload(id, auth, f.data, f.type)
                        : st.receiveUpload(id, auth, r.raw, r.headers.getOrDefault("content-type", "application/octet-stream"));
            }
        }
        return null;
    }

    private static StandInServer.Html page(String title, String text) {
        return new StandInServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>");
    }

    static int videoLength(int id) { return 16 * 1024 + (id % 7) * 1024; }

    /** A few KB per episode: an MP4 ftyp box and an mdat box of bytes that depend on the video id. */
    static byte[] videoBytes(int id) {
        int len = videoLength(id);
        ByteBuffer b = ByteBuffer.allocate(len);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.ISO_8859_1)).putInt(0x200).put("isomiso2".getBytes(StandardCharsets.ISO_8859_1));
        b.putInt(len - 24).put("mdat".getBytes(StandardCharsets.ISO_8859_1));
        byte[] rest = new byte[b.remaining()];
        new Random(id).nextBytes(rest);
        return b.put(rest).array();
    }

    /** A 16x16 solid-colour PNG whose colour follows the path. */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode(), r = 80 + (h & 0x7f), g = 80 + ((h >> 8) & 0x7f), bl = 80 + ((h >> 16) & 0x7f);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 16; y++) {
                z.write(0);
                for (int x = 0; x < 16; x++) z.write(new byte[]{(byte) r, (byte) g, (byte) bl});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(d, "IDAT", pixels.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** The update download: a small zip (APK container) naming the version. */
    static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("standin.txt"));
            z.write(("update package " + path).getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }
}
