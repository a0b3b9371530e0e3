/*
 * Holds endpoint paths and full web addresses for the server API, a few small int constants, and
 * server(), which can reroute a URL to another host. Most entries are relative paths under
 * apis/v1, apis/v2 or api/, and a handful are complete URLs. server() reads the drama.server
 * system property on each call and, when it is set, replaces a full URL's scheme and host with
 * that value.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public final class ApiPaths {

    /**
     * Fixed at false and exposed only through isDebug(); as a compile-time constant it cannot
     * change without recompiling.
     */
    private static final boolean DEBUG = false;

    @NotNull
    public static final String OPERAS_GET_MARK_LIST =
            "apis/v1/operasGetMarkList.php";

    @NotNull
    public static final String OPERAS_SEARCH =
            "apis/v1/operasSearch.php";

    @NotNull
    public static final String OPERAS_HOT_SEARCH =
            "apis/v1/operasHotsearch.php";

    @NotNull
    public static final String GET_XG_MARK =
            "api/operas/getXgMark";

    /**
     * Begins with a slash, unlike most relative paths here, so whatever joins it to a base must
     * handle both forms.
     */
    @NotNull
    public static final String NOW_WATCH_UPGRADE =
            "/apis/v1/upgradeGetNowWatch.php";

    @NotNull
    public static final String OPERAS_MY_VIDEO_LIST =
            "apis/v1/operasGetMyVideoList.php";

    @NotNull
    public static final String OPERAS_TYPE_VIDEO_LIST =
            "apis/v1/operasGetTypeVideoList.php";

    @NotNull
    public static final String CARE_MY_CARE_LIST =
            "apis/v1/careMyCareList.php";

    @NotNull
    public static final String CARE_OPERATE_CARE =
            "apis/v1/careOperateCare.php";


    /**
     * The three upload paths share the api/upload prefix and carry no version segment.
     */
    @NotNull
    public static final String UPLOAD_VIDEO_RESPONSE =
            "api/upload/getUploadVideoResponse";

    @NotNull
    public static final String UPLOAD_IMAGE_RESPONSE =
            "api/upload/getUploadImageResponse";

    @NotNull
    public static final String REFRESH_UPLOAD_VIDEO =
            "api/upload/refreshUploadVideo";


    @NotNull
    public static final String DYNAMIC_LISTS =
            "apis/v1/dynamicLists.php";

    @NotNull
    public static final String MY_HOME_DYNAMIC =
            "apis/v1/upgradeMyHomedynamic.php";

    @NotNull
    public static final String DYNAMIC_INFO =
            "apis/v1/dynamicGetDynamicInfo.php";

    @NotNull
    public static final String DYNAMIC_TAG =
            "apis/v1/dynamicGetTag.php";

    @NotNull
    public static final String USER_DETAILS =
            "/apis/v1/upgradeGetUserDetails.php";

    @NotNull
    public static final String IS_SHOW_UPGRADE =
            "apis/v1/upgradeIsShow.php";

    @NotNull
    public static final String SHIELD_DYNAMIC =
            "apis/v1/upgradeShieldDynamic.php";

    @NotNull
    public static final String PY_LIST =
            "apis/v1/upgradePylist.php";

    @NotNull
    public static final String OPERATE_DYNAMIC =
            "apis/v1/dynamicOperateDynamic.php";

    @NotNull
    public static final String OPERATE_REMARK =
            "apis/v1/dynamicOperateRemark.php";

    @NotNull
    public static final String DYNAMIC_MESSAGE =
            "apis/v1/dynamicGetMessage.php";

    @NotNull
    public static final String RESET_MSG =
            "apis/v1/dynamicResetMsg.php";

    @NotNull
    public static final String REGISTER =
            "apis/v1/register.php";

    @NotNull
    public static final String SIGN_LIST =
            "apis/v1/signlist.php";

    @NotNull
    public static final String FINISH_TASK =
            "apis/v1/finishTask.php";

    /**
     * FLAG_ONE, FLAG_TWO and FLAG_FOUR are 1, 2 and 4, each a separate bit, so they combine with |
     * without overlap; they sit among the paths but are tied to none of them.
     */
    public final static int FLAG_ONE = 1;
    @NotNull
    public static final String WEALTH_RECORD =
            "apis/v1/wealthRecord.php";


    public final static int FLAG_TWO = 2;
    @NotNull
    public static final String EXCHANGE_LIST =
            "apis/v2/exchangeList.php";


    public final static int FLAG_FOUR = 4;
    @NotNull
    public static final String WITHDRAW =
            "apis/v2/withdraw.php";


    @NotNull
    public static final String STORE_CHECK =
            "apis/v2/storecheck.php";

    /**
     * Ends with a slash, so a relative path without a leading slash can follow it directly; see
     * server() for how its host can be replaced.
     */
    @NotNull
    public static final String BASE_URL =
            "https://api.example/";


    @NotNull
    public static final String MY_EXCHANGE_LIST =
            "apis/v2/myExchangeList.php";


    @NotNull
    public static final String SIGN_KEY =
            "YOUR_SIGN_KEY";


    @NotNull
    public static final String EXCHANGE_SHOP =
            "apis/v2/exchangeShop.php";



    /**
     * LEVEL_ONE to LEVEL_THREE are the consecutive values 1, 2 and 3, unlike the bit-style FLAG
     * constants, and are likewise unrelated to the paths around them.
     */
    public final static int LEVEL_ONE = 1;
    @NotNull
    public static final String EXCHANGE_SHOP_DETAILS =
            "apis/v1/exchangeShopDetails.php";

    public final static int LEVEL_TWO = 2;
    @NotNull
    public static final String PAY_FREIGHT =
            "apis/v2/payFreight.php";

    public final static int LEVEL_THREE = 3;

    @NotNull
    public static final String USER_GOLD =
            "apis/v2/getUserGold.php";

    /**
     * A complete URL with a query string; passing it through server() keeps the query, since only
     * the part before the first slash after the host is replaced.
     */
    @NotNull
    public static final String USER_AGREEMENT_URL =
            "https://web.example/web/agreement.php?packageName=com.example.app";

    @NotNull
    public static final String DRAW_INFO =
            "apis/v2/drawInfo.php";

    @NotNull
    public static final String PRIVACY_POLICY_URL =
            "https://web.example/web/private.php?packageName=com.example.app";

    @NotNull
    public static final String REPORTING_LOGS =
            "apis/v2/reportingLogs.php";

    /**
     * The double-underscore tokens are literal text in this string; nothing in this class replaces
     * them.
     */
    @NotNull
    public static final String AD_ACTIVITY_URL =
            "https://engine.hwjnf30.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_AD_SLOT_ID&uk_a1=__IMEI__&uk_a2=__IMEI2__&uk_a3=__MUID__&uk_b1=__IDFA__&uk_b2=__IDFA2__&uk_c1=__OAID__&uk_c2=__OAID2__";

    @NotNull
    public static final String USER_ADDRESS_ADD =
            "apis/v2/userAddressAdd.php";

    @NotNull
    public static final String USER_LOGIN =
            "apis/v1/userLogin.php";

    @NotNull
    public static final String USER_ADDRESS_EDIT =
            "apis/v2/userAddressEdit.php";

    @NotNull
    public static final String USER_GET_CODE =
            "apis/v1/userGetcode.php";

    @NotNull
    public static final String USER_ADDRESS_DEL =
            "apis/v2/userAddressDel.php";

    @NotNull
    public static final String USER_BIND_MOBILE =
            "apis/v1/userBindMobile.php";

    @NotNull
    public static final String USER_ADDRESS_LIST =
            "apis/v2/userAddressList.php";


    @NotNull
    public static final String USER_UPDATE_INFO =
            "apis/v1/userUpdateUserInfo.php";

    @NotNull
    public static final String OPERAS_LINKAGE =
            "https://web.example/v2/operaslinkage.php";


    @NotNull
    public static final String USER_VIDEO_OPERATE =
            "apis/v1/userVideoOperate.php";

    @NotNull
    public static final String OTHER_CONFIG =
            "apis/v2/otherconfig.php";

    @NotNull
    public static final String USER_DEL_HISTORY =
            "apis/v1/userDelhistory.php";

    @NotNull
    public static final String USER_UPDATE_VIDEO_PLAN =
            "apis/v1/userUpdateViedoPlan.php";

    @NotNull
    public static final String UPDATE_AVATAR =
            "api/user/updateMyAvatar";

    @NotNull
    public static final String RELEASE_DYNAMIC =
            "api/user/releaseDynamic";

    @NotNull
    public static final String SERVICE_REPORT =
            "api/service/report";

    @NotNull
    public static final String OPERAS_TYPE_LIST =
            "apis/v1/operasGetOperastype.php";

    @NotNull
    public static final String OPERAS_ARTIST =
            "apis/v1/operasGetArtist.php";

    @NotNull
    public static final String OPERAS_NEW_LIST =
            "apis/v1/operasGetnewlist.php";

    /**
     * The only instance, since the constructor is private; isDebug() is an instance method and so
     * is reached through it.
     */
    @NotNull
    public static final ApiPaths INSTANCE = new ApiPaths();

    private ApiPaths() {
    }

    public final boolean isDebug() {
        return DEBUG;
    }

    /**
     * url with its scheme and host replaced by the drama.server setting (Java system property,
     * e.g. "http://127.0.0.1:8080/"), keeping the path and query; url unchanged when it is unset.
     */
    @NotNull
    public static String server(@NotNull String url) {
        // Read on every call, so setting or clearing the property at runtime changes the very next
        // result.
        String server = System.getProperty("drama.server");
        // The search for the path starts just past the scheme separator: for BASE_URL,
        // indexOf("://") is 5, the search starts at 8 and finds the slash at 19, so the path is
        // "/". With no "://" the start index becomes -1 + 3 = 2.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // Besides the unset case, an empty property or a URL with no slash after the host, such as
        // scheme and host alone, also comes back unchanged.
        if (server == null || server.isEmpty() || path < 0) return url;
        // Trailing slashes are stripped from the property first so the join has a single slash: a
        // value ending in one or more slashes loses them all, then the path, which begins with a
        // slash, is appended with its query intact.
        return server.replaceAll("/+$", "") + url.substring(path);
    }
}
