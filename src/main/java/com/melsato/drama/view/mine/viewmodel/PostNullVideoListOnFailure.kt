/*
 * On an ApiException, posts null rather than an empty list to the video list LiveData. Observers
 * must therefore null-check before iterating.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.VideoListBean

class PostNullVideoListOnFailure(private val liveData: MutableLiveData<List<VideoListBean>>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(null)
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
