/*
 * Wraps repository requests as ViewModel calls that each hand back a LiveData. Every method
 * creates a new MutableLiveData and passes a suspending repository call to launchOnlyResult,
 * inherited from BaseViewModel. It posts the outcome from the success or error callback and
 * returns the LiveData at once, before any value has arrived. The repository instance comes from
 * createModel and is reached as model. On failure a method either posts null, posts an empty list,
 * posts the Int 404 against 0 for success, or passes no error callback at all.
 */
package com.melsato.drama.view.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.DynamicListsBean
import com.melsato.drama.bean.LoginBean
import com.melsato.drama.bean.MessageListBean
import com.melsato.drama.bean.MyCareListBean
import com.melsato.drama.bean.PersonalHomeInfoBean
import com.melsato.drama.bean.UpdateMyAvatarBean
import com.melsato.drama.bean.UploadImageResponseBean
import com.melsato.drama.bean.UploadVideoResponseBean
import com.melsato.drama.bean.VideoBean
import com.melsato.drama.bean.VideoListBean
import okhttp3.MultipartBody
import app.repository.VideoRepository

/**
 * VideoRepository is the type argument of BaseViewModel, and createModel at the end builds the
 * instance that every method reaches through model.
 */
class MineViewModel : BaseViewModel<VideoRepository>() {

    fun getUploadImageResponse(params: Map<String, Any>): MutableLiveData<UploadImageResponseBean> {

        // A new LiveData is made on each call, so each upload has its own result stream, and an
        // observer of an earlier call's LiveData never sees a later upload's result.
        val uploadImageResponseBean = MutableLiveData<UploadImageResponseBean>()

        // Both callbacks use postValue, which may be called from any thread and delivers on the
        // main thread; if two values are posted before delivery, observers see only the last. The
        // error branch posts null, so observers must null-check even though the declared element
        // type is non-null.
        launchOnlyResult(block = {

            model.uploadImage(params)

        }, success = {

            uploadImageResponseBean.postValue(it)

        }, error = {

            uploadImageResponseBean.postValue(null)

        }, isNetCache = false)

        // The LiveData is returned before the request finishes, so callers must observe it rather
        // than read its value straight away.
        return uploadImageResponseBean
    }

    fun getUploadVideoResponse(params: Map<String, Any>): MutableLiveData<UploadVideoResponseBean> {

        val uploadVideoResponseBean = MutableLiveData<UploadVideoResponseBean>()

        // Same pattern as the image upload: the result on success, null on error, with isNetCache
        // passed as false.
        launchOnlyResult(block = {

            model.uploadVideo(params)

        }, success = {

            uploadVideoResponseBean.postValue(it)

        }, error = {

            uploadVideoResponseBean.postValue(null)

        }, isNetCache = false)

        return uploadVideoResponseBean
    }

    fun refreshUploadVideo(params: Map<String, Any>): MutableLiveData<UploadVideoResponseBean> {

        val uploadVideoResponseBean = MutableLiveData<UploadVideoResponseBean>()

        // Mirrors getUploadVideoResponse and returns the same result type, but sends the params to
        // model.uploadVideoPart instead of uploadVideo.
        launchOnlyResult(block = {

            model.uploadVideoPart(params)

        }, success = {

            uploadVideoResponseBean.postValue(it)

        }, error = {

            uploadVideoResponseBean.postValue(null)

        }, isNetCache = false)

        return uploadVideoResponseBean
    }

    /*个人主页信息*/
    fun getUserInfo(params: Map<String, Any>): MutableLiveData<PersonalHomeInfoBean> {

        val personalHomeInfoBean = MutableLiveData<PersonalHomeInfoBean>()

        // Posts the profile bean on success and null on error, so an observer receiving null
        // should treat the load as failed.
        launchOnlyResult(block = {

            model.getPersonalHomeInfo(params)

        }, success = {

            personalHomeInfoBean.postValue(it)

        }, error = {

            personalHomeInfoBean.postValue(null)

        }, isNetCache = false)

        return personalHomeInfoBean
    }

    /*个人主页获取动态*/
    fun getMyHomeDynamic(params: Map<String, Any>): MutableLiveData<DynamicListsBean> {

        val dynamicListsBean = MutableLiveData<DynamicListsBean>()

        // Here isShowToast is passed as false and isNetCache is left out, so BaseViewModel's
        // defaults decide caching for this request.
        launchOnlyResult(block = {

            model.getHomeDynamics(params)

        }, success = {

            dynamicListsBean.postValue(it)

        }, error = {

            dynamicListsBean.postValue(null)

        }, isShowToast = false)

        return dynamicListsBean
    }

    /*个人主页获取看过*/
    fun getMyHomeWatched(params: Map<String, Any>): MutableLiveData<List<VideoBean>> {

        val videoBeanList = MutableLiveData<List<VideoBean>>()

        // The list from model.getVideoList is posted unchanged on success; null, not an empty
        // list, is posted on error.
        launchOnlyResult(block = {

            model.getVideoList(params)

        }, success = {

            videoBeanList.postValue(it)

        }, error = {

            videoBeanList.postValue(null)

        }, isShowToast = false)

        return videoBeanList
    }

    /*个人主页获取喜欢或者历史*/
    fun requestLikeOrHisList(
        params: Map<String, Any>,
        isNetCache: Boolean = true
    ): MutableLiveData<List<VideoBean>> {

        val videoBeanList = MutableLiveData<List<VideoBean>>()

        // Unlike the other list loaders, isNetCache is caller-controlled and defaults to true. The
        // error branch posts emptyList, so an observer always receives a non-null list, for
        // example an empty one when the request fails.
        launchOnlyResult(block = {

            model.getVideoFeed(params)

        }, success = {

            videoBeanList.postValue(it)

        }, error = {

            videoBeanList.postValue(emptyList())

        }, isNetCache = isNetCache)

        return videoBeanList
    }

    /*我的主页删除喜欢或者删除历史*/
    fun deleteVideoInfo(bean: VideoListBean? = null): MutableLiveData<Int> {
        // Posts 0 only on success. There is no error callback, so on failure observers are never
        // called.
        val action = MutableLiveData<Int>()

        // bean defaults to null and is forwarded as given to model.deleteVideo without any check
        // here.
        launchOnlyResult(block = {
            model.deleteVideo(bean)
        }, success = {
            action.postValue(0)
        })

        return action
    }

    /*我的清空历史*/
    fun userVideoDelHistory(): MutableLiveData<Int> {

        // The map stays empty, so model.deleteComment is called with no parameters.
        val map: HashMap<String, Any> = hashMapOf()
        val action = MutableLiveData<Int>()
        launchOnlyResult({
            model.deleteComment(map)
        }, success = {
            action.postValue(0)
        })
        return action
    }

    /*我的下载*/
    fun requestDownloadList(): MutableLiveData<List<VideoListBean>> {
        val videoListBeans = MutableLiveData<List<VideoListBean>>()
        // Takes no parameters; posts the downloaded list on success and null on error, with
        // launchOnlyResult's defaults for the other options.
        launchOnlyResult(block = {
            model.getDownloadedVideos()
        }, success = {
            videoListBeans.postValue(it)
        }, error = {
            videoListBeans.postValue(null)
        })
        return videoListBeans
    }

    /*获取动态列表*/
    fun getDynamicLists(params: Map<String, Any>): MutableLiveData<DynamicListsBean> {
        val dynamicListsBean = MutableLiveData<DynamicListsBean>()
        // Posts the list bean on success and null on error, like getMyHomeDynamic, but without
        // overriding isShowToast.
        launchOnlyResult(block = {
            model.getDynamicList(params)
        }, success = {
            dynamicListsBean.postValue(it)
        }, error = {
            dynamicListsBean.postValue(null)
        })

        return dynamicListsBean
    }

    /*视频操作*/
    fun userVideoOperate(
        params: Map<String, Any>
    ): MutableLiveData<Int> {
        // Emits 0 on success and nothing on failure, so callers cannot react to an error through
        // this LiveData.
        val action = MutableLiveData<Int>()

        launchOnlyResult(block = {
            model.bindPhone(params)
        }, success = {
            action.postValue(0)
        })

        return action
    }

    /*更新头像*/
    fun updateMyAvatar(body: MultipartBody.Part): MutableLiveData<UpdateMyAvatarBean> {
        val updateMyAvatarBean = MutableLiveData<UpdateMyAvatarBean>()
        // No error callback is passed, so only a successful request posts a value through this
        // LiveData.
        launchOnlyResult(block = {
            model.updateAvatar(body)
        }, success = {
            updateMyAvatarBean.postValue(it)
        })

        return updateMyAvatarBean
    }

    /*操作动态*/
    fun setOperateDynamic(params: Map<String, Any>): MutableLiveData<Int> {
        // Emits 0 on success and 404 on failure, so observers get a value either way.
        val action = MutableLiveData<Int>()
        launchOnlyResult(block = {
            model.updateProfile(params)
        }, success = {
            action.postValue(0)
        }, error = {
            action.postValue(404)
        }, isNetCache = false)
        return action
    }

    /*用户登录*/
    fun login(params: Map<String, Any>): MutableLiveData<LoginBean> {
        val loginBean = MutableLiveData<LoginBean>()

        launchOnlyResult(block = {
            model.login(params)
        }, success = {
            loginBean.postValue(it)
        }, error = {
            loginBean.postValue(null)
        })

        return loginBean
    }

    /*反馈*/
    fun serviceReport(params: Map<String, Any>): MutableLiveData<Int> {

        val action = MutableLiveData<Int>()

        // 404 here is a literal posted by this method on error, not a status read from a response;
        // 0 means success.
        launchOnlyResult(block = {
            model.collectVideo(params)
        }, success = {
            action.postValue(0)
        }, error = {
            action.postValue(404)
        }, isNetCache = false)
        return action
    }

    /*退出登录*/
    fun loginout(): MutableLiveData<BaseBean> {
        val baseBean = MutableLiveData<BaseBean>()
        // The map is built inside the block, so each run of the request gets a new empty map. Only
        // success posts the returned BaseBean.
        launchOnlyResult(block = {
            val map: HashMap<String, Any> = hashMapOf()
            model.submitFeedback(map)
        }, success = {
            baseBean.postValue(it)
        })

        return baseBean
    }

    /*注销账号*/
    fun cancelAccount(): MutableLiveData<BaseBean> {
        val baseBean = MutableLiveData<BaseBean>()
        // Goes to model.client.deleteUser directly rather than through a repository wrapper,
        // passing the empty map through model.toJson2 first. Only success posts a value.
        launchOnlyResult(block = {
            val map: HashMap<String, Any> = hashMapOf()
            model.client.deleteUser(model.toJson2(map))
        }, success = {
            baseBean.postValue(it)
        })
        return baseBean
    }

    /*重设信息*/
    fun setResetMsg(params: Map<String, Any>): MutableLiveData<Int> {

        val action = MutableLiveData<Int>()
        // Same 0-or-404 convention as setOperateDynamic and serviceReport, with isNetCache passed
        // as false.
        launchOnlyResult(block = {
            model.blockUser(params)
        }, success = {
            action.postValue(0)
        }, error = {
            action.postValue(404)
        }, isNetCache = false)
        return action
    }

    /*屏蔽作品*/
    fun setShieldDynamic(params: Map<String, Any>): MutableLiveData<Int> {

        val action = MutableLiveData<Int>()
        // No error callback is given, so only success posts 0.
        launchOnlyResult(block = {
            model.reportVideo(params)
        }, success = {
            action.postValue(0)
        })
        return action
    }

    /*设置是否公开*/
    fun setMyDynamicIsShow(params: Map<String, Any>): MutableLiveData<Int> {
        val action = MutableLiveData<Int>()
        // As in setShieldDynamic, only success posts 0, since no error callback is given.
        launchOnlyResult(block = {
            model.followUser(params)
        }, success = {
            action.postValue(0)
        })
        return action
    }

    /*获取消息*/
    fun getMessage(params: Map<String, Any>): MutableLiveData<List<MessageListBean>> {
        val action = MutableLiveData<List<MessageListBean>>()
        // The error branch posts a new empty mutable list, so observers of this LiveData never get
        // null from a failed request.
        launchOnlyResult(block = {
            model.getMessageList(params)
        }, success = {
            action.postValue(it)
        }, error = {
            //空列表
            val list = mutableListOf<MessageListBean>()
            action.postValue(list)
        })
        return action
    }

    /*设置操作关注*/
    fun setOperateCare(params: Map<String, Any>): MutableLiveData<List<MyCareListBean>> {

        // Posts null on error, so observers can tell a failed follow or unfollow from success.
        val action = MutableLiveData<List<MyCareListBean>>()
        launchOnlyResult(block = {
            model.getFollowList(params)
        }, success = {
            action.postValue(it)
        }, error = {
            action.postValue(null)
        })
        return action
    }


    /*我的关注*/
    fun getMyCareList(): MutableLiveData<List<MyCareListBean>> {

        val map: HashMap<String, Any> = hashMapOf()
        val action = MutableLiveData<List<MyCareListBean>>()
        // The map stays empty, so model.getMyCareList is called with no parameters; on error an
        // empty list is posted, as in getMessage.
        launchOnlyResult(block = {
            model.getMyCareList(map)
        }, success = {
            action.postValue(it)
        }, error = {
            //空列表
            val list = mutableListOf<MyCareListBean>()
            action.postValue(list)
        })
        return action
    }

    /**
     * Builds a new VideoRepository on every call; this method keeps no cached instance.
     */
    override fun createModel(): VideoRepository {
        return VideoRepository()
    }
}
