/*
 * Posts the Int 0 to the LiveData whenever invoked, whatever the BaseBean holds. The bean's
 * contents are never read.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

class PostZeroOnBeanFallback(private val liveData: MutableLiveData<Int>) : (BaseBean) -> Unit {
    fun onSuccess(it: BaseBean) {
        liveData.postValue(0)
    }

    override fun invoke(it: BaseBean) {
        onSuccess(it)
    }
}
