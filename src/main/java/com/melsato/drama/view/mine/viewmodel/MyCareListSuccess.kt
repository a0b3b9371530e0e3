/*
 * Posts each received MyCareListBean list unchanged to the wrapped LiveData, and postValue
 * delivers it to observers on the main thread.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.MyCareListBean

internal class MyCareListSuccess(private val liveData: MutableLiveData<List<MyCareListBean>>) :
    (List<MyCareListBean>) -> Unit {
    override fun invoke(it: List<MyCareListBean>) {
        liveData.postValue(it)
    }
}
