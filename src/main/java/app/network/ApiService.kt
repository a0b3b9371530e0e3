package app.network

import com.melsato.drama.bean.AddressLinkageListBean
import com.melsato.drama.bean.ArtistBean
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.CollagAddressBean
import com.melsato.drama.bean.ConfigBean
import com.melsato.drama.bean.Dlist
import com.melsato.drama.bean.DrawInfoBean
import com.melsato.drama.bean.DynamicListsBean
import com.melsato.drama.bean.ExchangeListBean
import com.melsato.drama.bean.FinishTaskBean
import com.melsato.drama.bean.GoldTaskBean
import com.melsato.drama.bean.HisOrHotSearchBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.LibraryListBean
import com.melsato.drama.bean.LoginBean
import com.melsato.drama.bean.MessageListBean
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.NoBean
import com.melsato.drama.bean.OperasTypeBean
import com.melsato.drama.bean.OrderPayBean
import com.melsato.drama.bean.PersonalHomeInfoBean
import com.melsato.drama.bean.RegisterBean
import com.melsato.drama.bean.TagList
import com.melsato.drama.bean.UpdateMyAvatarBean
import com.melsato.drama.bean.UploadImageResponseBean
import com.melsato.drama.bean.UploadVideoResponseBean
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.WealthRecordListBean
import com.melsato.drama.bean.WithdrawBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 接口
 */
interface ApiService {


    /**
     * Every call below except downloadStream is coroutine-style. The Continuation receives the
     * parsed response, and the returned Object is either that result or the suspension marker.
     * Relative paths resolve against the base URL given to the Retrofit instance. Paths starting
     * with "/" resolve from the host root, so they drop any path segment in that base URL. How a
     * String body is encoded depends on the converter registered on the Retrofit instance.
     */
    @POST("apis/v1/upgradeIsShow.php")
    suspend fun checkUpgradeShow(@Body body: String): HttpResponBean<BaseBean>

    /**
     * This hits the same endpoint as getMyHomeDynamics but parses the reply as a list of VideoBean
     * instead of DynamicListsBean. Pick the method whose type matches the shape the caller
     * expects, because a mismatch fails during parsing.
     */
    @POST("apis/v1/upgradeMyHomedynamic.php")
    suspend fun getMyHomeVideos(@Body body: String): HttpResponBean<List<VideoBean>>

    /**
     * 搜索接口
     */
    @POST("apis/v1/operasSearch.php")
    suspend fun searchOperas(@Body body: String): HttpResponBean<List<VideoBean>>

    @POST("apis/v1/dynamicResetMsg.php")
    suspend fun resetDynamicMsg(@Body body: String): HttpResponBean<BaseBean>

    @POST("apis/v1/dynamicGetTag.php")
    suspend fun getDynamicTags(@Body body: String): HttpResponBean<List<TagList>>

    /**
     * An absolute URL here replaces the base URL entirely. This call always goes to the linkage
     * host, whatever base URL the client was built with. The Map body is serialized by the
     * converter, unlike the String bodies used elsewhere.
     */
    @POST("https://linkage.example/v2/operaslinkage.php")
    suspend fun getOperasLinkage(@Body body: @JvmSuppressWildcards Map<String, String>): HttpResponBean<List<AddressLinkageListBean>>

    /**
     * 获取验证码
     */
    @POST("apis/v1/userGetcode.php")
    suspend fun sendVerifyCode(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 获取用户详情接口
     */
    @POST("/apis/v1/upgradeGetUserDetails.php")
    suspend fun getUserDetails(@Body body: String): HttpResponBean<PersonalHomeInfoBean>

    /**
     * 动态备注操作
     */
    @POST("apis/v1/dynamicOperateRemark.php")
    suspend fun operateDynamicRemark(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 提现
     */
    @POST("apis/v2/withdraw.php")
    suspend fun withdraw(@Body body: String): HttpResponBean<WithdrawBean>

    /**
     * 获取其它配置
     */
    @POST("apis/v2/otherconfig.php")
    suspend fun getOtherConfig(@Body body: String): HttpResponBean<ConfigBean>

    /**
     * 我的财富记录
     */
    @POST("apis/v1/wealthRecord.php")
    suspend fun getWealthRecords(@Body body: String): HttpResponBean<List<WealthRecordListBean>>

    /**
     * 获取热门搜索
     */
    @POST("apis/v1/operasHotsearch.php")
    suspend fun getHotSearch(@Body body: String): HisOrHotSearchBean

    /**
     * 登录
     */
    @POST("apis/v1/userLogin.php")
    suspend fun login(@Body body: String): HttpResponBean<LoginBean>

    /**
     * 动态屏蔽
     */
    @POST("apis/v1/upgradeShieldDynamic.php")
    suspend fun shieldDynamic(@Body body: String): HttpResponBean<BaseBean>

    /**
     * The api/upload routes resolve against the same base URL as the apis/v1 scripts. This method
     * and getUploadVideoResponse both parse into UploadVideoResponseBean.
     */
    @POST("api/upload/refreshUploadVideo")
    suspend fun refreshUploadVideo(@Body body: String): HttpResponBean<UploadVideoResponseBean>

    /**
     * This is the image counterpart of getUploadVideoResponse and yields a single
     * UploadImageResponseBean.
     */
    @POST("api/upload/getUploadImageResponse")
    suspend fun getUploadImageResponse(@Body body: String): HttpResponBean<UploadImageResponseBean>

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("api/user/updateMyAvatar")
    suspend fun updateAvatar(@Part file: MultipartBody.Part, @QueryMap params: @JvmSuppressWildcards Map<String, Any>): HttpResponBean<UpdateMyAvatarBean>

    /**
     * 删除浏览历史
     */
    @POST("apis/v1/userDelhistory.php")
    suspend fun deleteHistory(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 关注与取关
     */
    @POST("apis/v1/careOperateCare.php")
    suspend fun operateCare(@Body body: String): HttpResponBean<List<MyCareListBean>>

    /**
     * 当前观看列表接口
     */
    @POST("/apis/v1/upgradeGetNowWatch.php")
    suspend fun getNowWatch(@Body map: String): HttpResponBean<List<MyCareListBean>>

    /**
     * 日志上报接口
     */
    @POST("apis/v2/reportingLogs.php")
    suspend fun reportLogs(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 完成任务
     */
    @POST("apis/v1/finishTask.php")
    suspend fun finishTask(@Body body: String): HttpResponBean<FinishTaskBean>

    /**
     * 获取分类下的视频接口
     */
    @POST("apis/v1/operasGetTypeVideoList.php")
    suspend fun getOperasTypeVideos(@Body body: String): HttpResponBean<List<VideoBean>>

    /**
     * 兑换商店兑换
     */
    @POST("apis/v2/exchangeShop.php")
    suspend fun exchangeShop(@Body body: String): HttpResponBean<OrderPayBean>

    /**
     * The parameter is named map, but it is a plain String body like the others.
     */
    @POST("apis/v1/delUser.php")
    suspend fun deleteUser(@Body map: String): HttpResponBean<BaseBean>

    /**
     * 查询商品详情
     */
    @POST("apis/v1/exchangeShopDetails.php")
    suspend fun getExchangeShopDetails(@Body body: String): HttpResponBean<ExchangeListBean>

    /**
     * This is a separate route from reportLogs, although both return BaseBean.
     */
    @POST("api/service/report")
    suspend fun report(@Body body: String): HttpResponBean<BaseBean>

    @POST("apis/v2/drawInfo.php")
    suspend fun getDrawInfo(@Body body: String): HttpResponBean<DrawInfoBean>

    /**
     * 获取签到列表
     */
    @POST("apis/v1/signlist.php")
    suspend fun getSignList(@Body body: String): HttpResponBean<GoldTaskBean>

    /**
     * 修改用户资料
     */
    @POST("apis/v1/userUpdateUserInfo.php")
    suspend fun updateUserInfo(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 绑定手机号
     */
    @POST("apis/v1/userBindMobile.php")
    suspend fun bindMobile(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 获取分类
     */
    @POST("apis/v1/operasGetOperastype.php")
    suspend fun getOperasTypes(@Body body: String): HttpResponBean<List<OperasTypeBean>>

    /**
     * 兑换商店列表
     */
    @POST("apis/v2/exchangeList.php")
    suspend fun getExchangeList(@Body body: String): HttpResponBean<List<ExchangeListBean>>

    /**
     * The path must stay exactly as written because it names the server script. Any change to it
     * changes the requested URL.
     */
    @POST("apis/v1/userUpdateViedoPlan.php")
    suspend fun updateVideoPlan(@Body body: String): HttpResponBean<BaseBean>

    @POST("api/upload/getUploadVideoResponse")
    suspend fun getUploadVideoResponse(@Body body: String): HttpResponBean<UploadVideoResponseBean>

    /**
     * 动态操作
     */
    @POST("apis/v1/dynamicOperateDynamic.php")
    suspend fun operateDynamic(@Body body: String): HttpResponBean<BaseBean>

    @POST("apis/v1/operasGetArtist.php")
    suspend fun getArtists(@Body body: String): HttpResponBean<List<ArtistBean>>

    /**
     * This returns a list of VideoBean, the same element type as getMarkList, but from an
     * api/operas route rather than an apis/v1 script.
     */
    @POST("api/operas/getXgMark")
    suspend fun getXgMark(@Body body: String): HttpResponBean<List<VideoBean>>

    /**
     * 发布动态
     */
    @POST("api/user/releaseDynamic")
    suspend fun releaseDynamic(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 获取关注列表
     */
    @POST("apis/v1/careMyCareList.php")
    suspend fun getMyCareList(@Body body: String): HttpResponBean<List<MyCareListBean>>

    /**
     * 删除用户地址
     */
    @POST("apis/v2/userAddressDel.php")
    suspend fun deleteUserAddress(@Body body: String): HttpResponBean<BaseBean>

    @GET
    @Streaming
    fun downloadFile(@Header("range") range: String, @Url url: String): Observable<ResponseBody>

    /**
     * This path has no apis prefix, but it still resolves against the base URL.
     */
    @POST("user/loginout")
    suspend fun logout(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 商店信息状态
     */
    @POST("apis/v2/storecheck.php")
    suspend fun checkStore(@Body body: String): HttpResponBean<ConfigBean>

    /**
     * 获取动态数据
     */
    @POST("apis/v1/upgradeMyHomedynamic.php")
    suspend fun getMyHomeDynamics(@Body body: String): HttpResponBean<DynamicListsBean>

    @POST("")
    suspend fun sendEmptyPost(@Field("") body: String): HttpResponBean<NoBean>

    /**
     * 修改用户地址接口
     */
    @POST("apis/v2/userAddressEdit.php")
    suspend fun editUserAddress(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 获取动态详情接口
     */
    @POST("apis/v1/dynamicGetDynamicInfo.php")
    suspend fun getDynamicInfo(@Body body: String): HttpResponBean<Dlist>

    /**
     * 标星列表接口
     */
    @POST("apis/v1/operasGetMarkList.php")
    suspend fun getMarkList(@Body body: String): HttpResponBean<List<VideoBean>>

    /**
     * 获取我的视频列表
     */
    @POST("apis/v1/operasGetMyVideoList.php")
    suspend fun getMyVideoList(@Body body: String): HttpResponBean<List<VideoBean>>

    /**
     * 注册
     */
    @POST("apis/v1/register.php")
    suspend fun register(@Body body: String): HttpResponBean<RegisterBean>

    /**
     * 动态消息列表接口
     */
    @POST("apis/v1/dynamicGetMessage.php")
    suspend fun getDynamicMessages(@Body body: String): HttpResponBean<List<MessageListBean>>

    /**
     * 新增用户地址
     */
    @POST("apis/v2/userAddressAdd.php")
    suspend fun addUserAddress(@Body body: String): HttpResponBean<BaseBean>

    /**
     * 我的兑换接口
     */
    @POST("apis/v2/myExchangeList.php")
    suspend fun getMyExchangeList(@Body body: @JvmSuppressWildcards Map<String, String>): HttpResponBean<List<ExchangeListBean>>

    /**
     * 最新视频列表
     */
    @POST("apis/v1/operasGetnewlist.php")
    suspend fun getNewOperas(@Body body: String): HttpResponBean<LibraryListBean>

    /**
     * 支付运费
     */
    @POST("apis/v2/payFreight.php")
    suspend fun payFreight(@Body body: String): HttpResponBean<OrderPayBean>

    /**
     * 获取动态列表数据
     */
    @POST("apis/v1/dynamicLists.php")
    suspend fun getDynamicLists(@Body body: String): HttpResponBean<DynamicListsBean>

    /**
     * 获取用户地址列表
     */
    @POST("apis/v2/userAddressList.php")
    suspend fun getUserAddressList(@Body body: String): HttpResponBean<List<CollagAddressBean>>

    /**
     * 获取用户金币余额
     */
    @POST("apis/v2/getUserGold.php")
    suspend fun getUserGold(@Body body: String): HttpResponBean<FinishTaskBean>

    /**
     * This returns one VideoBean rather than a list, unlike most video endpoints here.
     */
    @POST("apis/v1/upgradePylist.php")
    suspend fun getPyList(@Body body: String): HttpResponBean<VideoBean>

    /**
     * 用户视频操作
     */
    @POST("apis/v1/userVideoOperate.php")
    suspend fun operateUserVideo(@Body body: String): HttpResponBean<BaseBean>
}
