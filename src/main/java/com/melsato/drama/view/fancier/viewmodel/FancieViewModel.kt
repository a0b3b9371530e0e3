/*
 * Wraps DramaApi requests for the fancier screens and hands each result to the UI through
 * LiveData. Every public method builds a fresh MutableLiveData, starts the request through the
 * inherited launchOnlyResult with a request block, a success handler and a failure handler, and
 * returns the LiveData right away, before any value exists. The value arrives later through
 * postValue, which may be called from any thread. Callers must observe the returned instance,
 * since later calls create new ones. On failure, object results post null, the tag list posts an
 * empty list, and the Int-returning actions post 404 instead of 0.
 */
package com.melsato.drama.view.fancier.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.DramaApi
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.Dlist
import com.melsato.drama.bean.DynamicListsBean
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.TagList
import com.melsato.drama.bean.UploadImageResponseBean
import com.melsato.drama.bean.UploadVideoResponseBean
import com.melsato.drama.bean.VideoBean

class FancieViewModel : BaseViewModel<DramaApi>() {
    /**
     * Returns a new DramaApi on every call.
     */
    override fun createModel(): DramaApi {
        return DramaApi()
    }

    /**
     * Posts the fetchDramaList result, or null on failure, so observers have to handle a null
     * Dlist.
     */
    fun getDynamicInfo(params: Map<String, Any>): MutableLiveData<Dlist> {
        val mutableLiveData = MutableLiveData<Dlist>()
        launchOnlyResult(
            { model.fetchDramaList(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                mutableLiveData.postValue(null)
            }
        )
        return mutableLiveData
    }

    /**
     * Follows the same pattern as getDynamicInfo, using fetchDynamicLists, and posts null on
     * failure.
     */
    fun getDynamicLists(params: Map<String, Any>): MutableLiveData<DynamicListsBean> {
        val mutableLiveData = MutableLiveData<DynamicListsBean>()
        launchOnlyResult(
            { model.fetchDynamicLists(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                mutableLiveData.postValue(null)
            }
        )
        return mutableLiveData
    }

    /**
     * Posts the fetchVideo result as a VideoBean, or null when the request fails.
     */
    fun getFansLookingList(params: Map<String, Any>): MutableLiveData<VideoBean> {
        val mutableLiveData = MutableLiveData<VideoBean>()
        launchOnlyResult(
            { model.fetchVideo(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                mutableLiveData.postValue(null)
            }
        )
        return mutableLiveData
    }

    /**
     * Unlike the fetch methods above, it passes an extra false argument to launchOnlyResult.
     */
    fun getUploadImageResponse(params: Map<String, Any>): MutableLiveData<UploadImageResponseBean> {
        val mutableLiveData = MutableLiveData<UploadImageResponseBean>()
        launchOnlyResult(
            { model.uploadImage(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                mutableLiveData.postValue(null)
            },
            false
        )
        return mutableLiveData
    }

    /**
     * Posts null on failure, so an observer tells a failed upload from a successful one by a null
     * check.
     */
    fun getUploadVideoResponse(params: Map<String, Any>): MutableLiveData<UploadVideoResponseBean> {
        val mutableLiveData = MutableLiveData<UploadVideoResponseBean>()
        launchOnlyResult(
            { model.uploadVideo(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                mutableLiveData.postValue(null)
            },
            false
        )
        return mutableLiveData
    }

    /**
     * Uses uploadVideoChunk but posts the same UploadVideoResponseBean type as
     * getUploadVideoResponse, so one observer can handle both.
     */
    fun refreshUploadVideo(params: Map<String, Any>): MutableLiveData<UploadVideoResponseBean> {
        val mutableLiveData = MutableLiveData<UploadVideoResponseBean>()
        launchOnlyResult(
            { model.uploadVideoChunk(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                mutableLiveData.postValue(null)
            },
            false
        )
        return mutableLiveData
    }

    /**
     * Ignores the reportAction result and posts a status code instead: a successful call emits 0
     * and a failed one emits 404.
     */
    fun releaseDynamic(params: Map<String, Any>): MutableLiveData<Int> {
        val mutableLiveData = MutableLiveData<Int>()
        launchOnlyResult(
            { model.reportAction(params) },
            { result ->
                mutableLiveData.postValue(0)
            },
            {
                mutableLiveData.postValue(404)
            },
            false
        )
        return mutableLiveData
    }

    fun requestFancieTips(): MutableLiveData<List<TagList>> {
        // Sends an empty parameter map, so fetchTagList receives no filters from this call.
        val params = HashMap<String, Any>()
        val mutableLiveData = MutableLiveData<List<TagList>>()
        launchOnlyResult(
            { model.fetchTagList(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                // An empty list here looks the same to observers as a successful response with no
                // tags.
                mutableLiveData.postValue(emptyList())
            }
        )
        return mutableLiveData
    }

    /**
     * Posts the fetchMyCareList result unchanged.
     */
    fun setOperateCare(params: Map<String, Any>): MutableLiveData<List<MyCareListBean>> {
        val mutableLiveData = MutableLiveData<List<MyCareListBean>>()
        launchOnlyResult(
            { model.fetchMyCareList(params) },
            { result ->
                mutableLiveData.postValue(result)
            },
            {
                // Failure posts null, so it is not mistaken for an empty care list.
                mutableLiveData.postValue(null)
            }
        )
        return mutableLiveData
    }

    /**
     * Uses the same 0 or 404 status pattern as releaseDynamic, with postStatusUpdate as the
     * request.
     */
    fun setOperateDynamic(params: Map<String, Any>): MutableLiveData<Int> {
        val mutableLiveData = MutableLiveData<Int>()
        launchOnlyResult(
            { model.postStatusUpdate(params) },
            { result ->
                mutableLiveData.postValue(0)
            },
            {
                mutableLiveData.postValue(404)
            },
            false
        )
        return mutableLiveData
    }

    /**
     * Posts 0 once submitRequest succeeds and 404 if it fails, and discards the response body.
     */
    fun setOperateRemark(params: Map<String, Any>): MutableLiveData<Int> {
        val mutableLiveData = MutableLiveData<Int>()
        launchOnlyResult(
            { model.submitRequest(params) },
            { result ->
                mutableLiveData.postValue(0)
            },
            {
                mutableLiveData.postValue(404)
            },
            false
        )
        return mutableLiveData
    }

}
