/*
 * Acts as the data layer for downloads, feeds, profiles and login. Most methods turn a parameter
 * map into a body with toJson2 and pass it to one call on the client inherited from
 * JsonSerializer, returning its HttpResponBean unchanged. deleteVideo and getDownloadedVideos
 * never touch the network; they work only on DownloadDatabase. updateAvatar alone sends a
 * multipart image with a plain field map instead of a serialized body. The class declares no
 * fields, so its methods do not depend on call order.
 */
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
import database.DownloadDatabase
import okhttp3.MultipartBody

class VideoRepository : JsonSerializer() {
    /**
     * A null argument clears every stored video, while a non-null one removes just that videoId.
     * The result is always a local success response with code 0, whether or not a row existed.
     */
    suspend fun deleteVideo(videoListBean: VideoListBean?): HttpResponBean<BaseBean> {
        if (videoListBean == null) {
            DownloadDatabase.instance.clearVideos()
        } else {
            DownloadDatabase.instance.removeVideo(videoListBean.videoId)
        }
        return HttpResponBean<BaseBean>(0, "删除成功", BaseBean(0))
    }

    suspend fun getDynamicList(params: Map<String, Any>): HttpResponBean<DynamicListsBean> {
        return client.getDynamicLists(toJson2(params))
    }

    suspend fun getMessageList(map: Map<String, Any>): HttpResponBean<List<MessageListBean>> {
        return client.getDynamicMessages(toJson2(map))
    }

    suspend fun getMyCareList(map: Map<String, Any>): HttpResponBean<List<MyCareListBean>> {
        return client.getMyCareList(toJson2(map))
    }

    suspend fun getHomeDynamics(params: Map<String, Any>): HttpResponBean<DynamicListsBean> {
        return client.getMyHomeDynamics(toJson2(params))
    }

    suspend fun getVideoList(params: Map<String, Any>): HttpResponBean<List<VideoBean>> {
        return client.getMyHomeVideos(toJson2(params))
    }

    suspend fun uploadImage(params: Map<String, Any>): HttpResponBean<UploadImageResponseBean> {
        return client.getUploadImageResponse(toJson2(params))
    }

    suspend fun uploadVideo(params: Map<String, Any>): HttpResponBean<UploadVideoResponseBean> {
        return client.getUploadVideoResponse(toJson2(params))
    }

    suspend fun getPersonalHomeInfo(params: Map<String, Any>): HttpResponBean<PersonalHomeInfoBean> {
        return client.getUserDetails(toJson2(params))
    }

    /**
     * The body goes to the client's logout call, so what this does depends on that endpoint, not
     * on this method's name.
     */
    suspend fun submitFeedback(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.logout(toJson2(params))
    }

    suspend fun login(params: Map<String, Any>): HttpResponBean<LoginBean> {
        return client.login(toJson2(params))
    }

    suspend fun uploadVideoPart(params: Map<String, Any>): HttpResponBean<UploadVideoResponseBean> {
        return client.refreshUploadVideo(toJson2(params))
    }

    /**
     * Only rows from getValidVideos are returned. Each one is mapped field by field, and its
     * download URL becomes videoPath.
     */
    suspend fun getDownloadedVideos(): HttpResponBean<List<VideoListBean>> {
        val downloadedVideos: List<DownLoadVideoInfoEntity> =
            DownloadDatabase.instance.getValidVideos()
        if (downloadedVideos.isNotEmpty()) {
            val result = ArrayList<VideoListBean>()
            for (video in downloadedVideos) {
                result.add(
                    VideoListBean(
                        title = video.videoName,
                        videoId = video.videoId.toInt(),
                        cover = video.videoLogo,
                        nickname = video.videoAuthor,
                        totalSize = video.totalSize,
                        downSize = video.downSize,
                        videoPath = video.downUrl
                    )
                )
            }
            // Code 0 with an empty message marks a non-empty local result.
            return HttpResponBean(0, "", result)
        }
        // No valid downloads gives code 1008 with null data rather than an empty list, so callers
        // must check the code or handle null.
        return HttpResponBean<List<VideoListBean>>(1008, "暂无数据", null)
    }

    suspend fun getVideoFeed(params: Map<String, Any>): HttpResponBean<List<VideoBean>> {
        return client.getMyVideoList(toJson2(params))
    }

    /**
     * From here on, each wrapper forwards to a client method with a different name (report,
     * checkUpgradeShow, operateCare and so on), so check the client call, not the wrapper name,
     * when changing behaviour.
     */
    suspend fun collectVideo(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.report(toJson2(params))
    }

    suspend fun followUser(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.checkUpgradeShow(toJson2(params))
    }

    suspend fun getFollowList(params: Map<String, Any>): HttpResponBean<List<MyCareListBean>> {
        return client.operateCare(toJson2(params))
    }

    suspend fun updateProfile(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.operateDynamic(toJson2(params))
    }

    suspend fun blockUser(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.resetDynamicMsg(toJson2(params))
    }

    suspend fun reportVideo(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.shieldDynamic(toJson2(params))
    }

    suspend fun updateAvatar(image: MultipartBody.Part): HttpResponBean<UpdateMyAvatarBean> {
        // These fields go beside the image part as a map, not through toJson2 like the other
        // requests.
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params["sign"] = "YOUR_SIGN_KEY"
        // The !! throws NullPointerException if no uuid has been stored yet, so the avatar upload
        // fails before any request is made.
        params["uuid"] = AppHelp.getInstance().uuid!!
        // The timestamp is in wall-clock milliseconds, as a string.
        params["time"] = System.currentTimeMillis().toString()
        params["ckey"] = AppUtils.getChannel()
        params["packgaename"] = MainApplication.mApp.packageName
        return client.updateAvatar(image, params)
    }

    suspend fun deleteComment(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.deleteHistory(toJson2(params))
    }

    suspend fun bindPhone(params: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.operateUserVideo(toJson2(params))
    }
}
