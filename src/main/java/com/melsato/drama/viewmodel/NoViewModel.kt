/*
 * requestData returns an empty MutableLiveData at once and fills it later from a coroutine started
 * with launchGO. It posts a value only if both the model and its data are non-null.
 */
package com.melsato.drama.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.NoBean
import model.NoModel

class NoViewModel : BaseViewModel<NoModel>() {

    override fun createModel(): NoModel = NoModel()

    fun requestData(): MutableLiveData<NoBean> {
        val result = MutableLiveData<NoBean>()
        launchGO {
            model?.getNoData()?.let { result.postValue(it) }
        }
        return result
    }
}
