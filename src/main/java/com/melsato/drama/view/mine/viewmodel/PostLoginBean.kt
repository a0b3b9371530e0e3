/*
 * Posts each LoginBean it receives to the LiveData with postValue; invoke just delegates to
 * onSuccess so the object serves as a lambda.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.LoginBean

class PostLoginBean(private val liveData: MutableLiveData<LoginBean>) : (LoginBean) -> Unit {
    fun onSuccess(it: LoginBean) {
        liveData.postValue(it)
    }

    override fun invoke(it: LoginBean) {
        onSuccess(it)
    }
}
