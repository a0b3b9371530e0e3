/*
 * Works as a (List<VideoListBean>) -> Unit callback that posts the list unchanged to the LiveData,
 * callable from any thread.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.VideoListBean

class PostVideoList(private val liveData: MutableLiveData<List<VideoListBean>>) : (List<VideoListBean>) -> Unit {
    fun onSuccess(it: List<VideoListBean>) {
        liveData.postValue(it)
    }

    override fun invoke(it: List<VideoListBean>) {
        onSuccess(it)
    }
}
