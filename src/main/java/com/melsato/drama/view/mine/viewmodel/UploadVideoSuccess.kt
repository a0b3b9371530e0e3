/*
 * Posts each received UploadVideoResponseBean unchanged to the wrapped LiveData, and postValue
 * hands it to observers on the main thread.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.UploadVideoResponseBean

internal class UploadVideoSuccess(private val liveData: MutableLiveData<UploadVideoResponseBean>) :
    (UploadVideoResponseBean) -> Unit {
    override fun invoke(it: UploadVideoResponseBean) {
        liveData.postValue(it)
    }
}
