/*
 * Posts null to the LoginBean LiveData on any ApiException. An observer reading the value has to
 * handle null before using the bean.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.LoginBean

class PostNullLoginBeanOnFailure(private val liveData: MutableLiveData<LoginBean>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(null)
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
