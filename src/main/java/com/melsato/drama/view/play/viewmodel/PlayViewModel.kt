/*
 * Wraps calls on the PlayApi model from createModel in launchOnlyResult and passes results to the
 * UI through LiveData. Each getter builds a new MutableLiveData per call, so callers must observe
 * the returned instance; none of these calls shows a loading dialog.
 */
package com.melsato.drama.view.play.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.VideoBean
import repository.PlayApi

class PlayViewModel : BaseViewModel<PlayApi>() {
    override fun createModel(): PlayApi {
        return PlayApi()
    }

    /**
     * 用户关注列表
     */
    fun getNowWatch(params: Map<String, Any?>): MutableLiveData<List<MyCareListBean>> {
        val livedata = MutableLiveData<List<MyCareListBean>>()
        // A failure posts an empty list, so observers get a value whether the request succeeds or
        // not.
        launchOnlyResult({
            model.getNowWatch(params)
        }, success = {
            livedata.postValue(it)
        }, error = {
            livedata.postValue(emptyList())
        }, isShowDialog = false)
        return livedata
    }

    fun getXgMark(params: Map<String, Any?>): MutableLiveData<List<VideoBean>> {
        val livedata = MutableLiveData<List<VideoBean>>()
        launchOnlyResult({
            model.getXgMark(params)
        }, success = {
            livedata.postValue(it)
        }, error = {
            livedata.postValue(emptyList())
        }, isShowDialog = false)
        return livedata
    }

    /**
     * 修改观影计划
     */
    fun updateVideoPlan(params: Map<String, Any?>) {
        // Result and error are both ignored, so callers get no signal of the outcome.
        launchOnlyResult({
            model.updateVideoPlan(params)
        }, success = {

        }, error = {

        }, isShowDialog = false)
    }

    fun userVideoOperate(params: Map<String, Any?>): MutableLiveData<Int> {
        val livedata = MutableLiveData<Int>()
        // Posts 0 only on success; with no error handler and isShowError false, a failed request
        // leaves this LiveData without any value.
        launchOnlyResult({
            model.userVideoOperate(params)
        }, success = {
            livedata.postValue(0)
        }, isShowDialog = false, isShowError = false)
        return livedata
    }
}
