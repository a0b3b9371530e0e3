/*
 * Each invocation posts the constant 0 to the LiveData. The BaseBean argument is accepted but
 * never read.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

class PostZeroOnBeanOk(private val liveData: MutableLiveData<Int>) : (BaseBean) -> Unit {
    fun onSuccess(it: BaseBean) {
        liveData.postValue(0)
    }

    override fun invoke(it: BaseBean) {
        onSuccess(it)
    }
}
