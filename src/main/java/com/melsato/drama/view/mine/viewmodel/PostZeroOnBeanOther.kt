/*
 * Signals completion by posting 0 to the Int LiveData; the BaseBean passed to invoke is not
 * inspected.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

class PostZeroOnBeanOther(private val liveData: MutableLiveData<Int>) : (BaseBean) -> Unit {
    fun onSuccess(it: BaseBean) {
        liveData.postValue(0)
    }

    override fun invoke(it: BaseBean) {
        onSuccess(it)
    }
}
