/*
 * Success callback that posts the received UpdateMyAvatarBean unchanged to the LiveData via
 * postValue; invoke only delegates to onSuccess.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.UpdateMyAvatarBean

class PostUpdateMyAvatarBean(private val liveData: MutableLiveData<UpdateMyAvatarBean>) : (UpdateMyAvatarBean) -> Unit {
    fun onSuccess(it: UpdateMyAvatarBean) {
        liveData.postValue(it)
    }

    override fun invoke(it: UpdateMyAvatarBean) {
        onSuccess(it)
    }
}
