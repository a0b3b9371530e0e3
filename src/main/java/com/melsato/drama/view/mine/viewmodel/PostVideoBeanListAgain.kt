/*
 * Posts the received VideoBean list to the LiveData with postValue. Rapid repeated posts may
 * collapse into a single observer update.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.VideoBean

class PostVideoBeanListAgain(private val liveData: MutableLiveData<List<VideoBean>>) : (List<VideoBean>) -> Unit {
    fun onSuccess(it: List<VideoBean>) {
        liveData.postValue(it)
    }

    override fun invoke(it: List<VideoBean>) {
        onSuccess(it)
    }
}
