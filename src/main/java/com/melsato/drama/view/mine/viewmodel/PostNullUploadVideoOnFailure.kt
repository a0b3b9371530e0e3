/*
 * Failure callback for video uploads: the ApiException is discarded and null is posted, so
 * observers see a null response instead of an error.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.UploadVideoResponseBean

class PostNullUploadVideoOnFailure(private val liveData: MutableLiveData<UploadVideoResponseBean>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(null)
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
