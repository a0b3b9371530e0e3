/*
 * Same behaviour as the other null-on-failure dynamic list callback: any ApiException is dropped
 * and null is posted, which observers must null-check.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.DynamicListsBean

class PostNullDynamicListsOnFault(private val liveData: MutableLiveData<DynamicListsBean>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(null)
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
