/*
 * Answers any ApiException by posting an empty list to the wrapped LiveData, ignoring the
 * exception, so observers receive a list, never null.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.MyCareListBean

internal class EmptyCareListOnError(private val liveData: MutableLiveData<List<MyCareListBean>>) :
    (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        liveData.postValue(listOf())
    }
}
