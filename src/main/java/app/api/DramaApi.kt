package app.api

import com.melsato.drama.base.JsonSerializer
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.Dlist
import com.melsato.drama.bean.DynamicListsBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.TagList
import com.melsato.drama.bean.UploadImageResponseBean
import com.melsato.drama.bean.UploadVideoResponseBean
import com.melsato.drama.bean.VideoBean

/** The community (fancier) screens' calls: posts, their comments, tags, follows and uploads. */
class DramaApi : JsonSerializer() {
    suspend fun fetchDramaList(params: Map<String, Any>): HttpResponBean<Dlist> = client.getDynamicInfo(toJson2(params))

    suspend fun fetchDynamicLists(params: Map<String, Any>): HttpResponBean<DynamicListsBean> = client.getDynamicLists(toJson2(params))

    suspend fun fetchVideo(params: Map<String, Any>): HttpResponBean<VideoBean> = client.getPyList(toJson2(params))

    suspend fun uploadImage(params: Map<String, Any>): HttpResponBean<UploadImageResponseBean> = client.getUploadImageResponse(toJson2(params))

    suspend fun uploadVideo(params: Map<String, Any>): HttpResponBean<UploadVideoResponseBean> = client.getUploadVideoResponse(toJson2(params))

    suspend fun uploadVideoChunk(params: Map<String, Any>): HttpResponBean<UploadVideoResponseBean> = client.refreshUploadVideo(toJson2(params))

    suspend fun reportAction(params: Map<String, Any>): HttpResponBean<BaseBean> = client.releaseDynamic(toJson2(params))

    suspend fun fetchTagList(params: Map<String, Any>): HttpResponBean<List<TagList>> = client.getDynamicTags(toJson2(params))

    suspend fun fetchMyCareList(params: Map<String, Any>): HttpResponBean<List<MyCareListBean>> = client.operateCare(toJson2(params))

    suspend fun postStatusUpdate(params: Map<String, Any>): HttpResponBean<BaseBean> = client.operateDynamic(toJson2(params))

    suspend fun submitRequest(params: Map<String, Any>): HttpResponBean<BaseBean> = client.operateDynamicRemark(toJson2(params))
}
