/*
 * Posts each received PersonalHomeInfoBean unchanged to the wrapped LiveData, and postValue hands
 * it to observers on the main thread.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.PersonalHomeInfoBean

internal class PersonalHomeSuccess(private val liveData: MutableLiveData<PersonalHomeInfoBean>) :
    (PersonalHomeInfoBean) -> Unit {
    override fun invoke(it: PersonalHomeInfoBean) {
        liveData.postValue(it)
    }
}
