/*
 * Wraps UserApiService calls so that each method returns a new MutableLiveData for a screen to
 * observe. Each method passes launchOnlyResult a request lambda and a success lambda, and only
 * these lambdas write to that LiveData.
 */
package com.melsato.drama.view.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.LoginBean
import repository.UserApiService

class LoginViewModel : BaseViewModel<UserApiService>() {
    override fun createModel(): UserApiService = UserApiService()

    /**
     * On error this posts null, so observers must treat a null LoginBean as a failed login.
     */
    fun login(params: Map<String, Any>): MutableLiveData<LoginBean> = MutableLiveData<LoginBean>().also { data ->
        launchOnlyResult(
            {
                model.login(params)
            },
            {
                data.postValue(it)
            },
            error = {
                data.postValue(null)
            }
        )
    }

    fun bindMobile(params: Map<String, Any>): MutableLiveData<Int> = MutableLiveData<Int>().also { data ->
        launchOnlyResult(
            {
                model.bindMobile(params)
            },
            {
                // Success is reported as 0 and the response is ignored. With no error lambda, a
                // failure leaves the LiveData empty.
                data.value = 0
            }
        )
    }

    fun getCode(params: Map<String, Any>): MutableLiveData<Int> = MutableLiveData<Int>().also { data ->
        launchOnlyResult(
            {
                model.getCode(params)
            },
            {
                data.value = 0
            }
        )
    }

    fun updateUserInfo(params: Map<String, Any>): MutableLiveData<Int> = MutableLiveData<Int>().also { data ->
        launchOnlyResult(
            {
                model.updateUserInfo(params)
            },
            {
                // Posts the response's code rather than a fixed 0.
                data.postValue(it.code)
            }
        )
    }
}
