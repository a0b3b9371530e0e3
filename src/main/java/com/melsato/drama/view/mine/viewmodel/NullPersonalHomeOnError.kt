/*
 * Posts null to the wrapped PersonalHomeInfoBean LiveData for any ApiException, ignoring the
 * exception, so observers of that LiveData must handle null.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException
import com.melsato.drama.bean.PersonalHomeInfoBean

internal class NullPersonalHomeOnError(private val liveData: MutableLiveData<PersonalHomeInfoBean>) :
    (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        liveData.postValue(null)
    }
}
