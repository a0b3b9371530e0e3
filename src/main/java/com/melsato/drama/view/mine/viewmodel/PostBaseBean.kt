/*
 * Forwards each BaseBean it is invoked with to the LiveData through postValue, so it works as a
 * (BaseBean) -> Unit callback.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

class PostBaseBean(private val liveData: MutableLiveData<BaseBean>) : (BaseBean) -> Unit {
    fun onSuccess(it: BaseBean) {
        liveData.postValue(it)
    }

    override fun invoke(it: BaseBean) {
        onSuccess(it)
    }
}
