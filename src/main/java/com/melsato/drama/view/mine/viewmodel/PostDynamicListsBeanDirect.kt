/*
 * Posts each DynamicListsBean to the LiveData via postValue. If several arrive before the main
 * thread runs, observers see only the last one.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.DynamicListsBean

class PostDynamicListsBeanDirect(private val liveData: MutableLiveData<DynamicListsBean>) : (DynamicListsBean) -> Unit {
    fun onSuccess(it: DynamicListsBean) {
        liveData.postValue(it)
    }

    override fun invoke(it: DynamicListsBean) {
        onSuccess(it)
    }
}
