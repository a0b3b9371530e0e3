/*
 * Works as an (ApiException) -> Unit failure callback that discards the exception and posts an
 * empty care list, keeping the observed value non-null.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.MyCareListBean

class PostEmptyMyCareListOnFailure(private val liveData: MutableLiveData<List<MyCareListBean>>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(emptyList())
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
