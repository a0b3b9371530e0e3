/*
 * Wraps LibraryModel calls so that each request method returns a fresh MutableLiveData, which is
 * filled asynchronously once the model answers. Callers observe that LiveData for the result. Two
 * small helpers return an empty video list and ten placeholder person entries.
 */
package com.melsato.drama.view.library.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.ArtistBean
import com.melsato.drama.bean.DramaPersonBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.LibraryListBean
import com.melsato.drama.bean.VideoBean
import model.LibraryModel

class LibraryViewModel : BaseViewModel<LibraryModel>() {

    override fun createModel(): LibraryModel {
        return LibraryModel()
    }

    //戏班查询
    fun requestArtists(params: Map<String, Any>): MutableLiveData<HttpResponBean<List<ArtistBean>>> {
        // A new LiveData is created per call, so each observer receives only the response to its
        // own request.
        val result = MutableLiveData<HttpResponBean<List<ArtistBean>>>()
        launchSafely {
            val bean = model.getArtists(params)
            // postValue works from a background thread and delivers the value on the main thread.
            result.postValue(bean)
        }
        return result
    }

    //戏曲列表
    fun requestNewList(): MutableLiveData<LibraryListBean> {
        val params = HashMap<String, Any>()
        val result = MutableLiveData<LibraryListBean>()
        // The third lambda posts null on failure, so observers can receive a null LibraryListBean.
        launchOnlyResult({ model.getNewList(params) }, { result.postValue(it) }, { result.postValue(null) })
        return result
    }

    fun emptyVideoList(): List<VideoBean> {
        return arrayListOf<VideoBean>()
    }

    fun mockPersons(): List<DramaPersonBean> {
        val list = mutableListOf<DramaPersonBean>()
        // The range 0..9 is inclusive, which gives ten entries named name0 through name9 that
        // share the same category and image.
        for (i in 0..9) {
            list.add(
                DramaPersonBean(
                    "name${i}", "京剧",
                    "http://www.wanandroid.com/blogimgs/8876bcc1-7d12-4443-bf95-3f9a698685a6.png"
                )
            )
        }
        return list
    }
}
