/*
 * Sets 0 with setValue instead of postValue, so it must run on the main thread, and observers are
 * notified synchronously.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

class SetZeroOnBeanSuccess(private val liveData: MutableLiveData<Int>) : (BaseBean) -> Unit {
    fun onSuccess(it: BaseBean) {
        liveData.value = 0
    }

    override fun invoke(it: BaseBean) {
        onSuccess(it)
    }
}
