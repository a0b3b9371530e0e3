/*
 * Ignores the incoming BaseBean's contents and posts the value 0 to the wrapped LiveData every
 * time.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

internal class ZeroFromBaseBean(private val liveData: MutableLiveData<Int>) :
    ((BaseBean) -> Unit) {
    override fun invoke(it: BaseBean) {
        liveData.postValue(0)
    }
}
