/*
 * Posts 404 to the wrapped Int LiveData for any ApiException, whatever the exception itself holds.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.ApiException

internal class PersonalHome404OnError(private val liveData: MutableLiveData<Int>) :
    (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        liveData.postValue(404)
    }
}
