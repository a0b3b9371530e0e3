package repository

import com.melsato.drama.base.JsonSerializer
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.ConfigBean
import com.melsato.drama.bean.HisOrHotSearchBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.OperasTypeBean
import com.melsato.drama.bean.RegisterBean
import com.melsato.drama.bean.VideoBean

/** The home, search and category screens' calls, plus the account and config calls HomeViewModel holds. */
class DramaApiRepository : JsonSerializer() {
    suspend fun fetchBase(json: String): HttpResponBean<BaseBean> = client.deleteUser(json)

    suspend fun fetchAppConfig(json: String): HttpResponBean<ConfigBean> = client.getOtherConfig(json)

    suspend fun fetchConfigItem(json: String): HttpResponBean<ConfigBean> = client.checkStore(json)

    suspend fun fetchRegister(json: String): HttpResponBean<RegisterBean> = client.register(json)

    suspend fun fetchVideos(params: Map<String, Any>): HttpResponBean<List<VideoBean>> = client.getMarkList(toJson2(params))

    suspend fun fetchOperasTypes(params: Map<String, Any>): HttpResponBean<List<OperasTypeBean>> = client.getOperasTypes(toJson2(params))

    suspend fun fetchVideoPage(params: Map<String, Any>): HttpResponBean<List<VideoBean>> = client.searchOperas(toJson2(params))

    suspend fun fetchVideoRanking(params: Map<String, Any>): HttpResponBean<List<VideoBean>> = client.getOperasTypeVideos(toJson2(params))

    suspend fun submitForm(params: Map<String, Any>): HttpResponBean<BaseBean> = client.reportLogs(toJson2(params))

    suspend fun fetchSearchHistory(params: Map<String, Any>): HisOrHotSearchBean = client.getHotSearch(toJson2(params))
}
