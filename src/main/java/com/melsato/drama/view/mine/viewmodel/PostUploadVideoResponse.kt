/*
 * Posts each UploadVideoResponseBean to the LiveData with postValue, so it can be invoked from a
 * background thread as a plain function value.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.UploadVideoResponseBean

class PostUploadVideoResponse(private val liveData: MutableLiveData<UploadVideoResponseBean>) : (UploadVideoResponseBean) -> Unit {
    fun onSuccess(it: UploadVideoResponseBean) {
        liveData.postValue(it)
    }

    override fun invoke(it: UploadVideoResponseBean) {
        onSuccess(it)
    }
}
