/*
 * Builds a feedback or report screen where the user picks a report type tag, writes text and
 * attaches media, then uploads the media through the VOD upload client before submitting the
 * report. Tapping the right toolbar button picks a route: a single video item gets a video upload
 * token, while image items are uploaded one at a time. For images, currentIndex selects the item
 * and requestImageToken fetches a token and starts the client. Each token response fills
 * uploadAuth, uploadAddress and uploadId, which onUploadStarted reads. onUploadSucceed either
 * moves on to the next image or calls submitFeedbackRequest, which sends feedbackParams.
 */
package com.melsato.drama.view.mine.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ToastUtils
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivityFeedbackBinding
import com.melsato.drama.manager.FullyGridLayoutManager
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.melsato.drama.widget.GridImageAdapter
import com.melsato.drama.widget.pop.ReleaseBackPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_feedback.*
import photoshow.PhotoShowManager

class FeedbackActivity : BaseActivity<MineViewModel, ActivityFeedbackBinding>() {
    private lateinit var adapter: GridImageAdapter
    private var inflater: LayoutInflater? = null
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * Request map shared by the video token, image token and token refresh calls.
     */
    private val videoParams = HashMap<String, Any>()
    /**
     * Body for serviceReport, filled with type, id, suppliestype, suppliesId and content.
     */
    private val feedbackParams: HashMap<String, Any> =  HashMap()
    private val appInfo: AppHelp = AppHelp.getInstance()
    private var uploadManager: VODUploadClientImpl? = null
    private var exitPopup: ReleaseBackPopup? = null
    private var pickerListener: GridImageAdapter.AddClickListener? = null
    private val addClickListener = GridImageAdapter.RefreshListener {}
    /**
     * Set by the latest token response and read in onUploadStarted, so each file uses the
     * credentials requested just before it.
     */
    private var uploadAuth: String? = ""
    private var uploadAddress: String? = ""
    private var uploadId: String? = ""
    /**
     * Ids of files that finished uploading, in the order they finished; they become suppliesId.
     */
    private val uploadIds = mutableListOf<String>()
    /**
     * -1 while no image sequence is running; otherwise the adapter index of the image being
     * uploaded. The video route leaves it at -1.
     */
    private var currentIndex = -1
    /**
     * Removes the grid item at the position sent when an image is deleted from the preview screen.
     */
    private val deleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                val extras = intent.extras
                if (extras != null) {
                    val position = extras.getInt("position")
                    ToastUtils.s(getContext(), "delete image index:$position")
                    adapter.removeItem(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * The values are 1-based positions of the tags added in initTypeTags; initTypeTags selects tag
     * type - 1.
     */
    companion object {
        const val CONTENT_REPORT_TYPE = 1
        const val RELEASE_REPORT_TYPE = 2
        const val COMMENT_REPORT_TYPE = 3
        const val USER_REPORT_TYPE = 4
        const val USE_SUGGEST_TYPE = 5
    }

    /**
     * The adapter must exist before the gallery launcher is created, because the launcher is given
     * the adapter.
     */
    private fun initAdapter() {
        adapter = GridImageAdapter(this, addClickListener)
        val galleryLauncherUtil = PhotoShowManager.getInstance()
        pickerListener = galleryLauncherUtil.createGalleryLauncher(
            this, adapter, addClickListener, true, 9, 1
        )
        adapter.setAddClickListener(pickerListener)
    }


    private fun initTypeTags() {
        inflater = LayoutInflater.from(this)
        // A missing type defaults to USE_SUGGEST_TYPE, which selects the fifth tag (index 4). A
        // missing id is stored as the Int -1, while a present id is stored as a String.
        val type = intent.getIntExtra("type", USE_SUGGEST_TYPE)
        val id = intent.getStringExtra("id")
        feedbackParams["type"] = type
        if(id == null) {
            feedbackParams["id"] = -1
        } else {
            feedbackParams["id"] = id
        }

        val arrayList = ArrayList<String>()
        arrayList.add(getString(R.string.content_report))
        arrayList.add(getString(R.string.release_report))
        arrayList.add(getString(R.string.comment_report))
        arrayList.add(getString(R.string.user_report))
        arrayList.add(getString(R.string.use_suggest))
        tagAdapter = FeedbackTypeAdapter(arrayList, this)

        flowlayout?.adapter = tagAdapter
        tagAdapter?.setSelectedList(type - 1)
    }

    /**
     * Inflates one text view per tag using the activity's inflater, which initTypeTags sets before
     * it assigns this adapter to the flow layout.
     */
    class FeedbackTypeAdapter(
        items: List<String>,
        private val activity: FeedbackActivity
    ) : TagAdapter<String>(items) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            val view = activity.inflater?.inflate(
                R.layout.item_feedback_type_tv,
                activity.flowlayout,
                false
            ) as TextView
            view.text = t
            return view
        }

    }

    private fun initListeners() {
        adapter.setOnItemClickListener { v: View?, position: Int ->
            val selectList: List<LocalMedia> = adapter.data
            // Previews the tapped item, using androidQToPath when it is not empty and the plain
            // path otherwise.
            if (selectList.size > 0) {
                val media = selectList[position]
                //点击预览
                val galleryLauncherUtil = PhotoShowManager.getInstance()
                galleryLauncherUtil.openPreview(
                    this@FeedbackActivity,
                    mContext,
                    media.mimeType,
                    if (TextUtils.isEmpty(media.androidQToPath)
                    ) media.path else media.androidQToPath,
                    selectList,
                    true,
                    position
                )
            }
        }

        // Closes at once when there is no text and no media; otherwise it asks for confirmation.
        // onKeyDown applies the same rule to the back key.
        toolbar.setLeftLayoutClickListener{
            if (content_text.text.isEmpty() && adapter.data.size == 0) {
                finishActivity()
            } else {
                exitPopup?.showPopupWindow()
            }
        }

        toolbar.setRightTvClickListener {
            // Blank or whitespace-only text stops the submission before any upload starts.
            if (content_text.text.toString().trim().isEmpty()) {
                showToast("反馈内容不能为空")
            } else {
                showLoadingMessage("正在上传，请稍后")
                // The video route applies only when exactly one item is selected and its mime type
                // contains "video". Any other selection with media goes through the image
                // sequence, with suppliestype 2.
                if (adapter.data.size == 1) {
                    if(adapter.data[0].mimeType.contains("video")) {
                        feedbackParams["suppliestype"] = 1
                        val media = adapter.data[0]
                        if (media == null) {
                            ToastUtils2.e("发布失败，请重新发布")
                            return@setRightTvClickListener
                        }
                        // The name is built from the report label, the device uuid and the current
                        // time. It becomes the upload title, and it is also the filename when the
                        // media has no name of its own.
                        val fileName: String = getString(R.string.report_feedback) + "-" + appInfo.uuid + "-" + System.currentTimeMillis()
                        if(!TextUtils.isEmpty(adapter.data[0].fileName)) {
                            videoParams["filename"] = adapter.data[0].fileName
                        } else {
                            videoParams["filename"] = fileName
                        }
                        videoParams["title"] = fileName
                        // A null token response ends the screen. Otherwise the video is queued
                        // with the new credentials and the client is started; onUploadStarted then
                        // applies those credentials.
                        viewModel?.getUploadVideoResponse(videoParams)?.observe(this@FeedbackActivity) {
                            if(it == null) {
                                ToastUtils2.e("发布失败，请重新发布")
                                finishActivity()
                                return@observe
                            }
                            uploadAuth = it.uploadAuth
                            uploadAddress = it.uploadAddress
                            uploadId = it.uploadVideoId

                            //准备好上传视频
                            val filePath = media.realPath
                            val request = com.alibaba.sdk.android.vod.upload.model.VodInfo()
                            //上传视频的标题
                            request.setTitle(fileName)
                            //上传的视频的文件路径
                            uploadManager?.addFile(filePath, request)
                            uploadManager?.start()
                        }
                        // Returning here keeps the image branch below from also running for the
                        // video.
                        return@setRightTvClickListener
                    }
                }
                //上传图片
                if (adapter.data.size > 0) {
                    feedbackParams["suppliestype"] = 2
                    // Moves currentIndex from -1 to 0, so the first image is uploaded first.
                    currentIndex++
                    requestImageToken()
                } else {
                    // With no media, the report is sent straight away with suppliestype 0.
                    feedbackParams["suppliestype"] = 0
                    submitFeedbackRequest()
                }
            }
        }

    }

    private fun initRecyclerView() {
        // Shows the grid in three columns, then registers the delete receiver and creates the
        // upload client, so the client exists before any submit tap.
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        rec.layoutManager = manager
        rec.adapter = adapter

        //注册广播
        BroadcastManager.getInstance(getContext()).registerReceiver(
            deleteReceiver,
            "com.luck.picture.lib.action.delete_preview_position"
        )
        //初始化视频上传
        initUploadManager()
    }

    private fun initUploadManager() {
        //初始化视频上传
        uploadManager = VODUploadClientImpl(this)
        // Each callback that touches views or LiveData runs its work through runOnUiThread.
        uploadManager?.init(object : VODUploadCallback() {
            override fun onUploadTokenExpired() {
                //重新获取上传凭证
                super.onUploadTokenExpired()
                // Gets fresh credentials for the current uploadId and resumes the paused upload
                // with the new auth.
                runOnUiThread {
                    videoParams["videoId"] = uploadId!!
                    viewModel?.refreshUploadVideo(videoParams)?.observe(this@FeedbackActivity){
                        uploadAuth = it.uploadAuth
                        uploadManager?.resumeWithAuth(uploadAuth)
                    }
                }

            }

            override fun onUploadSucceed(info: com.alibaba.sdk.android.vod.upload.model.UploadFileInfo?) {
                super.onUploadSucceed(info)
                runOnUiThread {
                    // Example with three images: after index 0 succeeds, 0 < 2, so index 1 is
                    // requested next. After index 2 succeeds, 2 < 2 is false, so the report is
                    // submitted. A video upload leaves currentIndex at -1, so it goes straight to
                    // submission.
                    uploadId?.let { uploadIds.add(it) }
                    //查看是否还需要上传反馈图片
                    if(currentIndex != -1 && currentIndex < adapter.data.size - 1) {
                        currentIndex++
                        requestImageToken()
                    } else {
                        submitFeedbackRequest()
                    }
                }
            }

            override fun onUploadFailed(
                info: com.alibaba.sdk.android.vod.upload.model.UploadFileInfo?,
                code: String?,
                message: String?
            ) {
                super.onUploadFailed(info, code, message)
                runOnUiThread {
                    // Resets the sequence and the collected ids, so the next submit tap starts
                    // again from the first item.
                    currentIndex = -1
                    uploadIds.clear()
                    dismissLoading()
                    showToast("反馈失败")
                }
            }

            override fun onUploadStarted(
                info: com.alibaba.sdk.android.vod.upload.model.UploadFileInfo?
            ) {
                //设置上传凭证和地址
                super.onUploadStarted(info)
                // Supplies the credentials from the most recent token response to the client for
                // the file that is starting.
                uploadManager?.setUploadAuthAndAddress(info, uploadAuth, uploadAddress)
            }
        })
    }

    /**
     * Fetches an image upload token, then queues the item at currentIndex under a fresh
     * timestamped title and starts the client. The index guard skips the request once the index
     * passes the end of the list.
     */
    private fun requestImageToken() {
        if (currentIndex < adapter.data.size) {
            viewModel?.getUploadImageResponse(videoParams)?.observe(this) {
                if(it == null) {
                    ToastUtils2.e("发布失败，请重新发布")
                    finishActivity()
                    return@observe
                }
                uploadAuth = it.uploadAuth
                uploadAddress = it.uploadAddress
                uploadId = it.uploadImageId

                //准备好上传图片
                val filePath = adapter.data[currentIndex].realPath
                val request = com.alibaba.sdk.android.vod.upload.model.VodInfo()
                //上传图片的标题
                request.setTitle(
                    getString(R.string.report_feedback) + "-" + appInfo.uuid + "-" + System.currentTimeMillis()
                )
                //上传图片的文件路径
                uploadManager?.addFile(filePath, request)
                uploadManager?.start()
            }
        }

    }

    private fun submitFeedbackRequest() {
        // suppliesId takes the ids of the uploaded files, comma-separated in upload order.
        uploadId?.let {
            // When uploadIds is empty, the single latest uploadId is used instead.
            feedbackParams["suppliesId"] = if (uploadIds.isEmpty()) it else uploadIds.joinToString(",")
        }
        feedbackParams["content"] = content_text.text.toString().trim()
        //提交反馈
        viewModel?.serviceReport(feedbackParams)?.observe(this) {
            dismissLoading()
            // A result of exactly 0 counts as success. Either way, the loading dialog is hidden
            // and the screen closes.
            if (it != null && it == 0) {
                showToast("反馈成功")
            } else {
                showToast("反馈失败")
            }
            finishActivity()
        }
    }

    /**
     * Used as the setup hook. The popup and adapter must exist before the tags, grid and listeners
     * are set up, because those steps read the adapter and the popup.
     */
    override fun applyToolbarPadding(isSetPadding: Boolean) {
        super.applyToolbarPadding(isSetPadding)
        exitPopup = ReleaseBackPopup(this@FeedbackActivity) {
            finishActivity()
        }
        initAdapter()
        initTypeTags()
        initRecyclerView()
        initListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running upload and drops the client, then unregisters the receiver under the
        // same action it was registered with.
        uploadManager?.stop()
        uploadManager = null
        //销毁广播
        BroadcastManager.getInstance(getContext()).unregisterReceiver(
            deleteReceiver,
            "com.luck.picture.lib.action.delete_preview_position"
        )
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With no text and no media, back behaves normally. Otherwise the confirmation popup is
        // shown and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (content_text.text.isEmpty() && adapter.data.size == 0) {
               return super.onKeyDown(keyCode, event)
            } else {
                exitPopup?.showPopupWindow()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
