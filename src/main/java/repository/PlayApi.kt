package repository

import com.melsato.drama.base.JsonSerializer
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.VideoBean

/** The player's calls. */
class PlayApi : JsonSerializer() {
    suspend fun getNowWatch(params: Map<String, Any?>): HttpResponBean<List<MyCareListBean>> = client.getNowWatch(toJson2(params))

    suspend fun getXgMark(params: Map<String, Any?>): HttpResponBean<List<VideoBean>> = client.getXgMark(toJson2(params))

    suspend fun updateVideoPlan(params: Map<String, Any?>): HttpResponBean<BaseBean> = client.updateVideoPlan(toJson2(params))

    suspend fun userVideoOperate(params: Map<String, Any?>): HttpResponBean<BaseBean> = client.operateUserVideo(toJson2(params))
}
