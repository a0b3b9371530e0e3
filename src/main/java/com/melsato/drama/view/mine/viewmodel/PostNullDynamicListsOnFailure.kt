/*
 * On failure, posts null to the DynamicListsBean LiveData, so observers must treat a null value as
 * the failed-load signal.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.DynamicListsBean

class PostNullDynamicListsOnFailure(private val liveData: MutableLiveData<DynamicListsBean>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(null)
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
