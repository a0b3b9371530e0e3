package app.repository

import com.melsato.drama.MainApplication
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.JsonSerializer
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.DownLoadVideoInfoEntity
import com.melsato.drama.bean.DynamicListsBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.LoginBean
import com.melsato.drama.bean.MessageListBean
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.PersonalHomeInfoBean
import com.melsato.drama.bean.UpdateMyAvatarBean
import com.melsato.drama.bean.UploadImageResponseBean
import com.melsato.drama.bean.UploadVideoResponseBean
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import com.melsato.drama.utils.AppUtils
import download.DownloadDatabase
import okhttp3.MultipartBody

class VideoRepository : JsonSerializer() {
    /**
     * Works only on the local download database, with no network call. Null clears every video;
     * otherwise only the matching videoId is removed.
     */
    suspend fun deleteVideo(videoListBean: VideoListBean?): HttpResponBean<BaseBean> {
        if (videoListBean == null) {
            DownloadDatabase.instance.clearVideos()
        } else {
            DownloadDatabase.instance.removeVideo(videoListBean.videoId)
        }
        // Always returns success code 0, even if nothing matched.
        return HttpResponBean<BaseBean>(0, "删除成功", BaseBean(0))
    }

    /**
     * The remote calls below serialize params with toJson2 and return the server's response
     * wrapper unchanged.
     */
    suspend fun getDynamicList(params: Map<String, Any>): HttpResponBean<DynamicListsBean> {
        return client.w(toJson2(params))
    }

    suspend fun getMessageList(map: Map<String, Any>): HttpResponBean<List<MessageListBean>> {
        return client.r(toJson2(map))
    }

    suspend fun getMyCareList(map: Map<String, Any>): HttpResponBean<List<MyCareListBean>> {
        return client.h0(toJson2(map))
    }

    suspend fun getHomeDynamics(params: Map<String, Any>): HttpResponBean<DynamicListsBean> {
        return client.j0(toJson2(params))
    }

    suspend fun getVideoList(params: Map<String, Any>): HttpResponBean<List<VideoBean>> {
        return client.C(toJson2(params))
    }

    suspend fun uploadImage(params: Map<String, Any>): HttpResponBean<UploadImageResponseBean> {
        return com.melsato.drama.R(toJson2(params))
    }

    suspend fun uploadVideo(params: Map<String, Any>): HttpResponBean<UploadVideoResponseBean> {
        return client.f(toJson2(params))
    }

    suspend fun getPersonalHomeInfo(params: Map<String, Any>): HttpResponBean<PersonalHomeInfoBean> {
        return client.I(toJson2(params))
    }

    suspend fun submitFeedback(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.i0(toJson2(params))
    }

    suspend fun login(params: Map<String, Any>): HttpResponBean<LoginBean> {
        return client.O(toJson2(params))
    }

    suspend fun uploadVideoPart(params: Map<String, Any>): HttpResponBean<UploadVideoResponseBean> {
        return client.Q(toJson2(params))
    }

    /**
     * Builds the list from local download records instead of the server.
     */
    suspend fun getDownloadedVideos(): HttpResponBean<List<VideoListBean>> {
        val downloadedVideos: List<DownLoadVideoInfoEntity> =
            DownloadDatabase.instance.getValidVideos()
        if (downloadedVideos.isNotEmpty()) {
            val result = ArrayList<VideoListBean>()
            for (video in downloadedVideos) {
                result.add(
                    VideoListBean(
                        videoName = video.videoName,
                        videoId = video.videoId.toInt(),
                        videoLogo = video.videoLogo,
                        videoAuthor = video.videoAuthor,
                        totalSize = video.totalSize,
                        downSize = video.downSize,
                        downUrl = video.downUrl
                    )
                )
            }
            return HttpResponBean(0, "", result)
        }
        // An empty local list returns code 1008 with null data, not an empty list, so callers must
        // check the code.
        return HttpResponBean<List<VideoListBean>>(1008, "暂无数据", null)
    }

    suspend fun getVideoFeed(params: Map<String, Any>): HttpResponBean<List<VideoBean>> {
        return client.p(toJson2(params))
    }

    suspend fun collectVideo(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.b(toJson2(params))
    }

    suspend fun followUser(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.B(toJson2(params))
    }

    suspend fun getFollowList(params: Map<String, Any>): HttpResponBean<List<MyCareListBean>> {
        return client.U(toJson2(params))
    }

    suspend fun updateProfile(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.f0(toJson2(params))
    }

    suspend fun blockUser(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.E(toJson2(params))
    }

    suspend fun reportVideo(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.P(toJson2(params))
    }

    /**
     * Unlike the other calls, these fields go as a map next to the image part instead of through
     * toJson2.
     */
    suspend fun updateAvatar(image: MultipartBody.Part): HttpResponBean<UpdateMyAvatarBean> {
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params["sign"] = "YOUR_SIGN_KEY"
        // Throws NullPointerException when AppHelp holds no uuid.
        params["uuid"] = AppHelp.instance.uuid!!
        // Epoch milliseconds sent as a decimal string.
        params["time"] = System.currentTimeMillis().toString()
        params["ckey"] = AppUtils.getChannel()
        params["packgaename"] = MainApplication.mApp.packageName
        return client.S(image, params)
    }

    suspend fun deleteComment(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.T(toJson2(params))
    }

    suspend fun bindPhone(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.A(toJson2(params))
    }
}
