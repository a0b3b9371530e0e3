package model

import com.melsato.drama.base.JsonSerializer
import com.melsato.drama.bean.ArtistBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.LibraryListBean

/** The library screens' calls. */
class LibraryModel : JsonSerializer() {
    suspend fun getArtists(params: Map<String, Any>): HttpResponBean<List<ArtistBean>> = client.getArtists(toJson2(params))

    suspend fun getNewList(params: Map<String, Any>): HttpResponBean<LibraryListBean> = client.getNewOperas(toJson2(params))
}
