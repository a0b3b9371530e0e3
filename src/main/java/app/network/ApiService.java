package app.network;

import com.melsato.drama.bean.AddressLinkageListBean;
import com.melsato.drama.bean.ArtistBean;
import com.melsato.drama.bean.BaseBean;
import com.melsato.drama.bean.CollagAddressBean;
import com.melsato.drama.bean.ConfigBean;
import com.melsato.drama.bean.Dlist;
import com.melsato.drama.bean.DrawInfoBean;
import com.melsato.drama.bean.DynamicListsBean;
import com.melsato.drama.bean.ExchangeListBean;
import com.melsato.drama.bean.FinishTaskBean;
import com.melsato.drama.bean.GoldTaskBean;
import com.melsato.drama.bean.HisOrHotSearchBean;
import com.melsato.drama.bean.HttpResponBean;
import com.melsato.drama.bean.LibraryListBean;
import com.melsato.drama.bean.LoginBean;
import com.melsato.drama.bean.MessageListBean;
import com.melsato.drama.bean.MyCareListBean;
import com.melsato.drama.bean.NoBean;
import com.melsato.drama.bean.OperasTypeBean;
import com.melsato.drama.bean.OrderPayBean;
import com.melsato.drama.bean.PersonalHomeInfoBean;
import com.melsato.drama.bean.RegisterBean;
import com.melsato.drama.bean.TagList;
import com.melsato.drama.bean.UpdateMyAvatarBean;
import com.melsato.drama.bean.UploadImageResponseBean;
import com.melsato.drama.bean.UploadVideoResponseBean;
import com.melsato.drama.bean.VideoBean;
import com.melsato.drama.bean.WealthRecordListBean;
import com.melsato.drama.bean.WithdrawBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口
 */
public interface ApiService {

    /**
     * Every call below except downloadStream is coroutine-style. The Continuation receives the
     * parsed response, and the returned Object is either that result or the suspension marker.
     * Relative paths resolve against the base URL given to the Retrofit instance. Paths starting
     * with "/" resolve from the host root, so they drop any path segment in that base URL. How a
     * String body is encoded depends on the converter registered on the Retrofit instance.
     */
    @POST("apis/v1/upgradeIsShow.php")
    @Nullable
    Object checkUpgradeShow(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * This hits the same endpoint as getMyHomeDynamics but parses the reply as a list of VideoBean
     * instead of DynamicListsBean. Pick the method whose type matches the shape the caller
     * expects, because a mismatch fails during parsing.
     */
    @POST("apis/v1/upgradeMyHomedynamic.php")
    @Nullable
    Object getMyHomeVideos(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<VideoBean>>> $completion);

    /**
     * 搜索接口
     */
    @POST("apis/v1/operasSearch.php")
    @Nullable
    Object searchOperas(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<VideoBean>>> $completion);

    @POST("apis/v1/dynamicResetMsg.php")
    @Nullable
    Object resetDynamicMsg(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    @POST("apis/v1/dynamicGetTag.php")
    @Nullable
    Object getDynamicTags(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<TagList>>> $completion);

    /**
     * An absolute URL here replaces the base URL entirely. This call always goes to the linkage
     * host, whatever base URL the client was built with. The Map body is serialized by the
     * converter, unlike the String bodies used elsewhere.
     */
    @POST("https://linkage.example/v2/operaslinkage.php")
    @Nullable
    Object getOperasLinkage(@Body @NotNull Map<String, String> body, @NotNull Continuation<? super HttpResponBean<List<AddressLinkageListBean>>> $completion);

    /**
     * 获取验证码
     */
    @POST("apis/v1/userGetcode.php")
    @Nullable
    Object sendVerifyCode(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 获取用户详情接口
     */
    @POST("/apis/v1/upgradeGetUserDetails.php")
    @Nullable
    Object getUserDetails(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<PersonalHomeInfoBean>> $completion);

    /**
     * 动态备注操作
     */
    @POST("apis/v1/dynamicOperateRemark.php")
    @Nullable
    Object operateDynamicRemark(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 提现
     */
    @POST("apis/v2/withdraw.php")
    @Nullable
    Object withdraw(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<WithdrawBean>> $completion);

    /**
     * 获取其它配置
     */
    @POST("apis/v2/otherconfig.php")
    @Nullable
    Object getOtherConfig(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<ConfigBean>> $completion);

    /**
     * 我的财富记录
     */
    @POST("apis/v1/wealthRecord.php")
    @Nullable
    Object getWealthRecords(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<WealthRecordListBean>>> $completion);

    /**
     * 获取热门搜索
     */
    @POST("apis/v1/operasHotsearch.php")
    @Nullable
    Object getHotSearch(@Body @NotNull String body, @NotNull Continuation<? super HisOrHotSearchBean> $completion);

    /**
     * 登录
     */
    @POST("apis/v1/userLogin.php")
    @Nullable
    Object login(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<LoginBean>> $completion);

    /**
     * 动态屏蔽
     */
    @POST("apis/v1/upgradeShieldDynamic.php")
    @Nullable
    Object shieldDynamic(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * The api/upload routes resolve against the same base URL as the apis/v1 scripts. This method
     * and getUploadVideoResponse both parse into UploadVideoResponseBean.
     */
    @POST("api/upload/refreshUploadVideo")
    @Nullable
    Object refreshUploadVideo(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<UploadVideoResponseBean>> $completion);

    /**
     * This is the image counterpart of getUploadVideoResponse and yields a single
     * UploadImageResponseBean.
     */
    @POST("api/upload/getUploadImageResponse")
    @Nullable
    Object getUploadImageResponse(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<UploadImageResponseBean>> $completion);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("api/user/updateMyAvatar")
    @Nullable
    Object updateAvatar(@Part @NotNull MultipartBody.Part file, @QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<? super HttpResponBean<UpdateMyAvatarBean>> $completion);

    /**
     * 删除浏览历史
     */
    @POST("apis/v1/userDelhistory.php")
    @Nullable
    Object deleteHistory(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 关注与取关
     */
    @POST("apis/v1/careOperateCare.php")
    @Nullable
    Object operateCare(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<MyCareListBean>>> $completion);

    /**
     * 当前观看列表接口
     */
    @POST("/apis/v1/upgradeGetNowWatch.php")
    @Nullable
    Object getNowWatch(@Body @NotNull String map, @NotNull Continuation<? super HttpResponBean<List<MyCareListBean>>> $completion);

    /**
     * 日志上报接口
     */
    @POST("apis/v2/reportingLogs.php")
    @Nullable
    Object reportLogs(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 完成任务
     */
    @POST("apis/v1/finishTask.php")
    @Nullable
    Object finishTask(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<FinishTaskBean>> $completion);

    /**
     * 获取分类下的视频接口
     */
    @POST("apis/v1/operasGetTypeVideoList.php")
    @Nullable
    Object getOperasTypeVideos(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<VideoBean>>> $completion);

    /**
     * 兑换商店兑换
     */
    @POST("apis/v2/exchangeShop.php")
    @Nullable
    Object exchangeShop(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<OrderPayBean>> $completion);

    /**
     * The parameter is named map, but it is a plain String body like the others.
     */
    @POST("apis/v1/delUser.php")
    @Nullable
    Object deleteUser(@Body @NotNull String map, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 查询商品详情
     */
    @POST("apis/v1/exchangeShopDetails.php")
    @Nullable
    Object getExchangeShopDetails(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<ExchangeListBean>> $completion);

    /**
     * This is a separate route from reportLogs, although both return BaseBean.
     */
    @POST("api/service/report")
    @Nullable
    Object report(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    @POST("apis/v2/drawInfo.php")
    @Nullable
    Object getDrawInfo(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<DrawInfoBean>> $completion);

    /**
     * 获取签到列表
     */
    @POST("apis/v1/signlist.php")
    @Nullable
    Object getSignList(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<GoldTaskBean>> $completion);

    /**
     * 修改用户资料
     */
    @POST("apis/v1/userUpdateUserInfo.php")
    @Nullable
    Object updateUserInfo(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 绑定手机号
     */
    @POST("apis/v1/userBindMobile.php")
    @Nullable
    Object bindMobile(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 获取分类
     */
    @POST("apis/v1/operasGetOperastype.php")
    @Nullable
    Object getOperasTypes(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<OperasTypeBean>>> $completion);

    /**
     * 兑换商店列表
     */
    @POST("apis/v2/exchangeList.php")
    @Nullable
    Object getExchangeList(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<ExchangeListBean>>> $completion);

    /**
     * The path must stay exactly as written because it names the server script. Any change to it
     * changes the requested URL.
     */
    @POST("apis/v1/userUpdateViedoPlan.php")
    @Nullable
    Object updateVideoPlan(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    @POST("api/upload/getUploadVideoResponse")
    @Nullable
    Object getUploadVideoResponse(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<UploadVideoResponseBean>> $completion);

    /**
     * 动态操作
     */
    @POST("apis/v1/dynamicOperateDynamic.php")
    @Nullable
    Object operateDynamic(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    @POST("apis/v1/operasGetArtist.php")
    @Nullable
    Object getArtists(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<ArtistBean>>> $completion);

    /**
     * This returns a list of VideoBean, the same element type as getMarkList, but from an
     * api/operas route rather than an apis/v1 script.
     */
    @POST("api/operas/getXgMark")
    @Nullable
    Object getXgMark(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<VideoBean>>> $completion);

    /**
     * 发布动态
     */
    @POST("api/user/releaseDynamic")
    @Nullable
    Object releaseDynamic(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 获取关注列表
     */
    @POST("apis/v1/careMyCareList.php")
    @Nullable
    Object getMyCareList(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<MyCareListBean>>> $completion);

    /**
     * 删除用户地址
     */
    @POST("apis/v2/userAddressDel.php")
    @Nullable
    Object deleteUserAddress(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    @GET
    @Streaming
    @NotNull
    Observable<ResponseBody> downloadStream(@Header("range") @NotNull String range, @Url @NotNull String url);

    /**
     * This path has no apis prefix, but it still resolves against the base URL.
     */
    @POST("user/loginout")
    @Nullable
    Object logout(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 商店信息状态
     */
    @POST("apis/v2/storecheck.php")
    @Nullable
    Object checkStore(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<ConfigBean>> $completion);

    /**
     * 获取动态数据
     */
    @POST("apis/v1/upgradeMyHomedynamic.php")
    @Nullable
    Object getMyHomeDynamics(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<DynamicListsBean>> $completion);

    @POST("")
    @Nullable
    Object sendEmptyPost(@Field("") @NotNull String body, @NotNull Continuation<? super HttpResponBean<NoBean>> $completion);

    /**
     * 修改用户地址接口
     */
    @POST("apis/v2/userAddressEdit.php")
    @Nullable
    Object editUserAddress(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 获取动态详情接口
     */
    @POST("apis/v1/dynamicGetDynamicInfo.php")
    @Nullable
    Object getDynamicInfo(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<Dlist>> $completion);

    /**
     * 标星列表接口
     */
    @POST("apis/v1/operasGetMarkList.php")
    @Nullable
    Object getMarkList(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<VideoBean>>> $completion);

    /**
     * 获取我的视频列表
     */
    @POST("apis/v1/operasGetMyVideoList.php")
    @Nullable
    Object getMyVideoList(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<VideoBean>>> $completion);

    /**
     * 注册
     */
    @POST("apis/v1/register.php")
    @Nullable
    Object register(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<RegisterBean>> $completion);

    /**
     * 动态消息列表接口
     */
    @POST("apis/v1/dynamicGetMessage.php")
    @Nullable
    Object getDynamicMessages(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<MessageListBean>>> $completion);

    /**
     * 新增用户地址
     */
    @POST("apis/v2/userAddressAdd.php")
    @Nullable
    Object addUserAddress(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

    /**
     * 我的兑换接口
     */
    @POST("apis/v2/myExchangeList.php")
    @Nullable
    Object getMyExchangeList(@Body @NotNull Map<String, String> body, @NotNull Continuation<? super HttpResponBean<List<ExchangeListBean>>> $completion);

    /**
     * 最新视频列表
     */
    @POST("apis/v1/operasGetnewlist.php")
    @Nullable
    Object getNewOperas(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<LibraryListBean>> $completion);

    /**
     * 支付运费
     */
    @POST("apis/v2/payFreight.php")
    @Nullable
    Object payFreight(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<OrderPayBean>> $completion);

    /**
     * 获取动态列表数据
     */
    @POST("apis/v1/dynamicLists.php")
    @Nullable
    Object getDynamicLists(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<DynamicListsBean>> $completion);

    /**
     * 获取用户地址列表
     */
    @POST("apis/v2/userAddressList.php")
    @Nullable
    Object getUserAddressList(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<List<CollagAddressBean>>> $completion);

    /**
     * 获取用户金币余额
     */
    @POST("apis/v2/getUserGold.php")
    @Nullable
    Object getUserGold(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<FinishTaskBean>> $completion);

    /**
     * This returns one VideoBean rather than a list, unlike most video endpoints here.
     */
    @POST("apis/v1/upgradePylist.php")
    @Nullable
    Object getPyList(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<VideoBean>> $completion);

    /**
     * 用户视频操作
     */
    @POST("apis/v1/userVideoOperate.php")
    @Nullable
    Object operateUserVideo(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);
}
