/*
 * Wraps each call on the repository in a background launch and hands the caller a fresh
 * MutableLiveData that is returned at once and filled later through postValue. List requests go
 * through launchWithResult with success and failure callbacks, so a failure posts an empty list.
 * Requests that return a response wrapper go through launchSafely and post the repository result
 * as it is. Nothing is cached, so each call starts a new request with its own LiveData, and
 * observers must subscribe to the returned instance.
 */
package com.melsato.drama.view.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.ConfigBean
import com.melsato.drama.bean.HisOrHotSearchBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.OperasTypeBean
import com.melsato.drama.bean.RegisterBean
import com.melsato.drama.bean.VideoBean
import repository.DramaApiRepository

class HomeViewModel : BaseViewModel<DramaApiRepository>() {

    /**
     * The base class uses this repository; every method below reaches it through getModel().
     */
    override fun createModel() = DramaApiRepository()

    /**
     * 清除用户信息
     */
    fun delUser(): MutableLiveData<HttpResponBean<BaseBean>> {
        val result = MutableLiveData<HttpResponBean<BaseBean>>()
        // showLoading is passed as false here and in most launchSafely calls. postValue is used
        // because the block may not run on the main thread.
        launchSafely({
            // The string "{}" sends an empty JSON object as the request body.
            result.postValue(getModel().fetchBase("{}"))
        }, showLoading = false)

        return result
    }

    fun getMarkList(params: Map<String, Any>): MutableLiveData<List<VideoBean>> {
        val result = MutableLiveData<List<VideoBean>>()
        launchWithResult({
            getModel().fetchVideos(params)
        }, {
            result.postValue(it)
        }, {
            // Posting an empty list on failure means observers always receive a value, but they
            // cannot tell a failed request from an empty result.
            result.postValue(emptyList())
        })
        return result
    }

    /**
     * 剧本类型
     */
    fun getOperasType(params: Map<String, Any>): MutableLiveData<List<OperasTypeBean>> {
        val result = MutableLiveData<List<OperasTypeBean>>()
        launchWithResult({
            getModel().fetchOperasTypes(params)
        }, {
            result.postValue(it)
        }, {
            result.postValue(emptyList())
        }, false)
        return result
    }

    /**
     * 搜索结果
     */
    fun getSearchList(params: Map<String, Any>): MutableLiveData<List<VideoBean>> {
        val result = MutableLiveData<List<VideoBean>>()
        launchWithResult({
            getModel().fetchVideoPage(params)
        }, {
            result.postValue(it)
        }, {
            result.postValue(emptyList())
        })
        return result
    }

    /**
     * 分类视频列表
     */
    fun getTypeVideoList(params: Map<String, Any>): MutableLiveData<List<VideoBean>> {
        val result = MutableLiveData<List<VideoBean>>()
        launchWithResult({
            getModel().fetchVideoRanking(params)
        }, {
            result.postValue(it)
        }, {
            result.postValue(emptyList())
        })
        return result
    }

    /**
     * 获取应用配置信息
     */
    fun oCONFIG(): MutableLiveData<HttpResponBean<ConfigBean>> {
        val result = MutableLiveData<HttpResponBean<ConfigBean>>()
        launchSafely({
            result.postValue(getModel().fetchAppConfig("{}"))
        }, showLoading = false)
        return result
    }

    /**
     * 注册
     */
    fun register(json: String): MutableLiveData<HttpResponBean<RegisterBean>> {
        val result = MutableLiveData<HttpResponBean<RegisterBean>>()
        launchSafely({
            result.postValue(getModel().fetchRegister(json))
        }, showLoading = false)
        return result
    }

    /**
     * 上报日志
     */
    fun reportingLogs(params: HashMap<String, Any>): MutableLiveData<HttpResponBean<BaseBean>> {
        val result = MutableLiveData<HttpResponBean<BaseBean>>()
        launchSafely({
            // The params map is handed to submitForm unchanged.
            result.postValue(getModel().submitForm(params))

        }, showLoading = false)
        return result
    }

    /**
     * 热搜接口
     */
    fun requestHotSearch(): MutableLiveData<HisOrHotSearchBean> {
        // This map is never filled, so the request carries no parameters.
        val param = HashMap<String, Any>()
        val result = MutableLiveData<HisOrHotSearchBean>()
        // This is the only launchSafely call that does not pass showLoading = false, so it takes
        // the base class default.
        launchSafely({
            result.postValue(getModel().fetchSearchHistory(param))
        })
        return result
    }

    /**
     * 商店上架检测
     */
    fun storeCheck(): MutableLiveData<HttpResponBean<ConfigBean>> {
        val result = MutableLiveData<HttpResponBean<ConfigBean>>()
        launchSafely({
            result.postValue(getModel().fetchConfigItem("{}"))
        }, showLoading = false)
        return result
    }
}
