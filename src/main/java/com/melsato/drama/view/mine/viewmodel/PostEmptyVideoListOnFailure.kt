/*
 * Turns any ApiException into an empty video list posted to the LiveData. Observers cannot tell
 * this failure apart from a genuinely empty result.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.VideoBean

class PostEmptyVideoListOnFailure(private val liveData: MutableLiveData<List<VideoBean>>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(emptyList())
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
