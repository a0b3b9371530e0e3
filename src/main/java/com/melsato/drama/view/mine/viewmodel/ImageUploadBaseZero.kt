/*
 * Posts 0 to the wrapped LiveData for any BaseBean, without reading the bean's contents.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.bean.BaseBean

internal class ImageUploadBaseZero(private val liveData: MutableLiveData<Int>) :
    ((BaseBean) -> Unit) {
    override fun invoke(it: BaseBean) {
        liveData.postValue(0)
    }
}
