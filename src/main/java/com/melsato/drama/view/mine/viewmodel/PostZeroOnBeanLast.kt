/*
 * Ignores the BaseBean's contents and posts 0 to the Int LiveData through postValue on every call.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

class PostZeroOnBeanLast(private val liveData: MutableLiveData<Int>) : (BaseBean) -> Unit {
    fun onSuccess(it: BaseBean) {
        liveData.postValue(0)
    }

    override fun invoke(it: BaseBean) {
        onSuccess(it)
    }
}
