/*
 * Posts null, not an empty list, to the wrapped VideoBean list LiveData for any ApiException, so
 * observers must handle null.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.VideoBean

internal class NullVideoListOnError(private val liveData: MutableLiveData<List<VideoBean>>) :
    (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        liveData.postValue(null)
    }
}
