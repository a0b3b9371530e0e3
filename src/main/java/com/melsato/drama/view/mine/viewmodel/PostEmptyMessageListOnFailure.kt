/*
 * On an ApiException, ignores the exception and posts an empty list instead of null. Observers
 * then get a list they can render as empty.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.MessageListBean

class PostEmptyMessageListOnFailure(private val liveData: MutableLiveData<List<MessageListBean>>) : (ApiException) -> Unit {
    fun onFailure(it: ApiException) {
        liveData.postValue(emptyList())
    }

    override fun invoke(it: ApiException) {
        onFailure(it)
    }
}
