/*
 * On any ApiException, posts the fixed Int 404 to the LiveData. The exception's own code and
 * message are ignored.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException

class PostNotFoundOnFailure(private val liveData: MutableLiveData<Int>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(404)
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
