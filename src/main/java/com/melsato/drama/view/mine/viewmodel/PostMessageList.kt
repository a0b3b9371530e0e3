/*
 * Success callback for a message list: the received list is posted unchanged to the LiveData via
 * postValue and is callable off the main thread.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.MessageListBean

class PostMessageList(private val liveData: MutableLiveData<List<MessageListBean>>) : (List<MessageListBean>) -> Unit {
    fun onSuccess(it: List<MessageListBean>) {
        liveData.postValue(it)
    }

    override fun invoke(it: List<MessageListBean>) {
        onSuccess(it)
    }
}
