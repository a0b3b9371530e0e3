/*
 * Posts each received UploadImageResponseBean unchanged to the wrapped LiveData, and postValue
 * hands it to observers on the main thread.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.UploadImageResponseBean

internal class UploadImageSuccess(private val liveData: MutableLiveData<UploadImageResponseBean>) :
    (UploadImageResponseBean) -> Unit {
    override fun invoke(it: UploadImageResponseBean) {
        liveData.postValue(it)
    }
}
