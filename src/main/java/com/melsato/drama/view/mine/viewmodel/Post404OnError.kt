/*
 * Posts 404 to the wrapped Int LiveData on every ApiException, leaving the exception's details
 * unread.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException

internal class Post404OnError(private val liveData: MutableLiveData<Int>) :
    (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        liveData.postValue(404)
    }
}
