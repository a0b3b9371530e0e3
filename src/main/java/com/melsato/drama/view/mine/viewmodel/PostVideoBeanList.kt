/*
 * Success callback for a VideoBean list: invoke forwards to onSuccess, which posts the list
 * unchanged so main-thread observers receive it.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.VideoBean

class PostVideoBeanList(private val liveData: MutableLiveData<List<VideoBean>>) : (List<VideoBean>) -> Unit {
    fun onSuccess(it: List<VideoBean>) {
        liveData.postValue(it)
    }

    override fun invoke(it: List<VideoBean>) {
        onSuccess(it)
    }
}
