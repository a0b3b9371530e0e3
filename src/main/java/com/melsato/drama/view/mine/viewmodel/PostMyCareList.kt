/*
 * Success callback for a care list: invoke hands the list to onSuccess, which posts it unchanged
 * to the LiveData for main-thread observers.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.MyCareListBean

class PostMyCareList(private val liveData: MutableLiveData<List<MyCareListBean>>) : (List<MyCareListBean>) -> Unit {
    fun onSuccess(it: List<MyCareListBean>) {
        liveData.postValue(it)
    }

    override fun invoke(it: List<MyCareListBean>) {
        onSuccess(it)
    }
}
