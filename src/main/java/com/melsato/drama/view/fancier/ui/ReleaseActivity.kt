/*
 * Lets the user write a post from text, picked media and chosen tags, uploads any media through
 * the Alibaba VOD upload client, and then submits the post through FancieViewModel. All setup runs
 * from applyToolbarPadding: the image grid, the preview-delete receiver, the uploader, the input
 * listeners and the tag request. On release, a single video is uploaded once with a video
 * credential. Images are uploaded one at a time, each with its own credential, and the uploader's
 * success callback advances currentIndex. Text-only posts skip uploading. The shared uploadAuth
 * and uploadAddress fields must be set before each start call, because onUploadStarted reads them,
 * and submitPost finally sends content, type, ids and tags, then closes the screen.
 */
package com.melsato.drama.view.fancier.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.luck.picture.lib.broadcast.BroadcastManager
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.TagList
import com.melsato.drama.bean.UploadImageResponseBean
import com.melsato.drama.databinding.ActivityReleaseBinding
import com.melsato.drama.event.RefreshFancierListEvent
import com.melsato.drama.manager.FullyGridLayoutManager
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.fancier.viewmodel.FancieViewModel
import com.melsato.drama.widget.CustomToolBar
import com.melsato.drama.widget.GridImageAdapter
import com.melsato.drama.widget.pop.ReleaseBackPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus
import photoshow.PhotoShowManager

class ReleaseActivity : BaseActivity<FancieViewModel, ActivityReleaseBinding>() {

    private var inflater: LayoutInflater? = null
    private var popup: ReleaseBackPopup? = null
    /**
     * Created in initUploader, then stopped and set to null in onDestroy; every call uses a safe
     * call, so later callbacks do nothing once it is null.
     */
    private var uploader: VODUploadClientImpl? = null
    private lateinit var imageAdapter: GridImageAdapter
    private var selectionListener: GridImageAdapter.AddClickListener? = null
    private var tagAdapter: TagAdapter<TagList>? = null
    /**
     * Shared by the image credential, video credential and token refresh requests; the video path
     * adds filename and title, and token refresh adds videoId.
     */
    private val uploadParams = HashMap<String, Any>()
    /**
     * Body of the final post; "type" is 1 for a single video, 0 for images and 2 for text only.
     */
    private val postParams = HashMap<String, Any>()
    private val userInfo = AppHelp.getInstance()
    private val addPicListener = GridImageAdapter.RefreshListener {
        onImageListChanged()
    }

    /**
     * Filled from the latest credential response and read by onUploadStarted; each file overwrites
     * them, so they must be set before uploader.start.
     */
    private var uploadAuth: String? = ""
    private var uploadAddress: String? = ""
    private var videoId: String? = ""
    /**
     * Image ids gathered from each credential response in upload order and sent as "list"; for a
     * video post, submitPost appends the video id instead.
     */
    private val imageIds = mutableListOf<String>()
    private val tagIds = mutableListOf<String>()
    /**
     * Index of the image now uploading; -1 means no image upload has begun, and onReleaseClick
     * moves it to 0.
     */
    private var currentIndex = -1

    /**
     * Receives the picture library's delete-from-preview broadcast so the grid drops the same
     * item; it is registered and unregistered under the same action string.
     */
    private val deleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                val bundle = intent.extras
                if (bundle != null) {
                    val position = bundle.getInt("position")
                    imageAdapter.removeItem(position)
                    imageAdapter.notifyItemRemoved(position)
                    refreshReleaseButton()
                }
            }
        }
    }

    /**
     * Dims the button to 0.44 alpha only when the text and the media are both empty; the button
     * stays clickable, so onReleaseClick checks again, and that check trims the text.
     */
    private fun refreshReleaseButton() {
        if (findViewById<EditText>(R.id.content_text).text.toString().isEmpty() && imageAdapter.data.size == 0) {
            findViewById<TextView>(R.id.release).alpha = .44f
        } else {
            findViewById<TextView>(R.id.release).alpha = 1f
        }
    }

    /**
     * Asks for a new image credential for the item at currentIndex and passes it to
     * onImageUploadAuth; an index past the end returns at once, and a null response ends the flow
     * with a failure toast.
     */
    private fun uploadCurrentImage() {
        if (currentIndex >= imageAdapter.data.size) {
            return
        }
        viewModel?.getUploadImageResponse(uploadParams)?.observe(this) {
            if (it == null) {
                dismissLoading()
                ToastUtils2.showToast("发布失败，请重新发布")
                finishActivity()
                return@observe
            }
            onImageUploadAuth(it)
        }
    }

    /**
     * Records the image id, stores the credential for onUploadStarted, and queues the file at
     * currentIndex's realPath under a title of the form "<tab name>-<uuid>-<millis>".
     */
    private fun onImageUploadAuth(uploadBean: UploadImageResponseBean) {
        uploadAuth = uploadBean.uploadAuth
        uploadAddress = uploadBean.uploadAddress
        imageIds.add(uploadBean.uploadImageId)
        val currentImagePath = imageAdapter.data[currentIndex].realPath
        val request = com.alibaba.sdk.android.vod.upload.model.VodInfo()
        request.setTitle(getString(R.string.tab_fancier) + "-" + userInfo.uuid + "-" + System.currentTimeMillis())
        uploader?.addFile(currentImagePath, request)
        uploader?.start()
    }

    /**
     * The TipsAdapter bound here is also read by onReleaseClick to turn selected tag positions
     * back into tag ids.
     */
    private fun observeTags() {
        viewModel?.requestFancieTips()?.observe(this) {
            tagAdapter = TipsAdapter(it, this)
            findViewById<TagFlowLayout>(R.id.flowlayout)?.setAdapter(tagAdapter)
        }
    }

    private fun onImageListChanged() {
        refreshReleaseButton()
    }

    /**
     * Must run before setListeners and the RecyclerView setup, since both use the lateinit
     * imageAdapter.
     */
    private fun initImageAdapter() {
        imageAdapter = GridImageAdapter(this, addPicListener)
        selectionListener = PhotoShowManager.getInstance()
            .createGalleryLauncher(this, imageAdapter, addPicListener, true, 9, 1)
        imageAdapter.setAddClickListener(selectionListener)
    }

    private fun setListeners() {
        findViewById<EditText>(R.id.content_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                refreshReleaseButton()
            }
        })
        imageAdapter.setOnItemClickListener { v, position ->
            onImageItemClick(v, position)
        }
        findViewById<TextView>(R.id.release).setOnClickListener {
            onReleaseClick(it)
        }
        findViewById<CustomToolBar>(R.id.toolbar).setLeftLayoutClickListener {
            onBackClick(it)
        }
    }

    /**
     * Opens the preview on the whole selection at the tapped position, using the Android Q copy
     * path when it is present and the plain path otherwise.
     */
    private fun onImageItemClick(v: View?, position: Int) {
        val selectedImages = imageAdapter.data
        if (selectedImages.size > 0) {
            val media = selectedImages[position]
            val model = media.getMimeType()
            val currentMediaPath = if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                media.path
            } else {
                media.getAndroidQToPath()
            }
            PhotoShowManager.getInstance()
                .openPreview(this, mContext, model, currentMediaPath, selectedImages, true, position)
        }
    }

    private fun onReleaseClick(v: View?) {
        if (findViewById<EditText>(R.id.content_text).text.toString().trim().isEmpty() && imageAdapter.data.size == 0) {
            showToast("发布内容不能为空")
            return
        }
        showLoadingMessage("正在发布，请稍后")
        // Turns each selected flow-layout position into its tag id through tagAdapter.
        findViewById<TagFlowLayout>(R.id.flowlayout).getSelectedList().forEach {
            val id = tagAdapter?.getItem(it)?.id
            tagIds.add(id.toString())
        }

        // Only a lone item whose mime type contains "video" takes the video path; a video among
        // several items falls through to the image loop below.
        if (imageAdapter.data.size == 1) {
            val model = imageAdapter.data[0].mimeType
            if (model.contains("video")) {
                postParams["type"] = 1
                val media = imageAdapter.data[0]
                if (media == null) {
                    ToastUtils2.showToast("发布失败，请重新发布")
                    return
                }
                // The same title is used for the upload request and the VOD file; when the media
                // has no file name, it also serves as the filename.
                val title = getString(R.string.tab_fancier) + "-" + userInfo.uuid + "-" + System.currentTimeMillis()
                if (!TextUtils.isEmpty(imageAdapter.data[0].fileName)) {
                    uploadParams["filename"] = imageAdapter.getData()[0].fileName
                } else {
                    uploadParams["filename"] = title
                }
                uploadParams["title"] = title

                // The returned video id is kept both for submitPost and for a token refresh.
                viewModel?.getUploadVideoResponse(uploadParams)?.observe(this) {
                    if (it == null) {
                        ToastUtils2.showToast("发布失败，请重新发布")
                        finishActivity()
                        return@observe
                    }
                    uploadAuth = it.uploadAuth
                    uploadAddress = it.uploadAddress
                    videoId = it.uploadVideoId
                    val realPath = media.realPath
                    val request = com.alibaba.sdk.android.vod.upload.model.VodInfo()
                    request.setTitle(title)
                    uploader?.addFile(realPath, request)
                    uploader?.start()
                }
                // Returns so the image path is not also started; submitPost is reached later from
                // onUploadSucceed.
                return
            }
        }

        // Moves currentIndex from -1 to 0; with three images, successes move it to 1 and then 2,
        // and the third success submits.
        if (imageAdapter.data.size > 0) {
            postParams["type"] = 0
            currentIndex++
            uploadCurrentImage()
        } else { // When imageAdapter.data.size == 0, meaning no media.
            postParams["type"] = 2
            submitPost()
        }
    }

    /**
     * Closes at once only when the text and the media are both empty; otherwise the popup asks
     * first, and its confirm action calls finishActivity.
     */
    private fun onBackClick(v: View?) {
        if (findViewById<EditText>(R.id.content_text).text.toString().isEmpty()) {
            if (imageAdapter.data.size == 0) {
                finishActivity()
                return
            }
        }
        popup?.showPopupWindow()
    }

    private fun initUploader() {
        uploader = VODUploadClientImpl(this)
        val listener: com.alibaba.sdk.android.vod.upload.VODUploadCallback = object : com.alibaba.sdk.android.vod.upload.VODUploadCallback() {
            // Called for each queued file; the credential is attached here, which is why the
            // fields are filled before start.
            override fun onUploadStarted(error: com.alibaba.sdk.android.vod.upload.model.UploadFileInfo?) {
                super.onUploadStarted(error)
                uploader?.setUploadAuthAndAddress(error, uploadAuth, uploadAddress)
            }

            override fun onUploadSucceed(error: com.alibaba.sdk.android.vod.upload.model.UploadFileInfo?) {
                super.onUploadSucceed(error)
                // Moves to the UI thread before touching the adapter, the LiveData observers and
                // the views.
                runOnUiThread {
                    // A currentIndex of -1 (the video path) or the last image index leads to
                    // submitPost; with two images, success at 0 advances to 1, and success at 1
                    // submits.
                    if (currentIndex != -1 && currentIndex < imageAdapter.data.size - 1) {
                        currentIndex++
                        uploadCurrentImage()
                        return@runOnUiThread
                    }
                    // All files are uploaded; submit the post.
                    submitPost()
                }
            }

            override fun onUploadFailed(
                info: com.alibaba.sdk.android.vod.upload.model.UploadFileInfo?,
                code: String?,
                message: String?
            ) {
                super.onUploadFailed(info, code, message)
                // Any failed file stops the whole post: loading is dismissed and the screen closes
                // without submitting.
                runOnUiThread {
                    dismissLoading()
                    ToastUtils2.showToast("发布失败，请重新发布")
                    finishActivity()
                }
            }

            // Requests a refreshed credential for the stored videoId and resumes the paused upload
            // with the new auth only; the address is not replaced.
            override fun onUploadTokenExpired() {
                super.onUploadTokenExpired()
                runOnUiThread {
                    uploadParams["videoId"] = videoId!!
                    viewModel?.refreshUploadVideo(uploadParams)?.observe(this@ReleaseActivity) {
                        uploadAuth = it.uploadAuth
                        uploader?.resumeWithAuth(uploadAuth)
                    }
                }
            }
        }
        uploader?.init(listener)
    }

    private fun submitPost() {
        postParams["content"] = findViewById<EditText>(R.id.content_text).text.toString().trim()
        // For a video post, the video id is added to the id list so the post refers to the
        // uploaded video.
        if (postParams["type"] == 1) {
            videoId?.let { imageIds.add(it) }
        }
        postParams["list"] = imageIds
        postParams["tag"] = tagIds
        viewModel?.releaseDynamic(postParams)?.observe(this) {
            dismissLoading()
            // Only a result of exactly 0 counts as success; null or any other value shows failure,
            // and either way the list refresh event is posted and the screen closes.
            if (it != null && it == 0) {
                showToast("发布成功")
                MobclickAgent.onEvent(mContext, "post")
            } else {
                showToast("发布失败")
            }
            EventBus.getDefault().post(RefreshFancierListEvent())
            finishActivity()
        }
    }

    /**
     * Creates one TextView per tag with the activity's inflater; the flow layout is passed only as
     * the layout-params parent, with attachToRoot false.
     */
    class TipsAdapter(datas: List<TagList>?, var activity: ReleaseActivity)
        : TagAdapter<TagList>(datas) {
        override fun getView(parent: FlowLayout?, position: Int, t: TagList?): View {
            val tv = activity.inflater?.inflate(
                R.layout.item_tips_tv,
                activity.findViewById(R.id.flowlayout),
                false) as TextView
            tv.text = t?.name
            return tv
        }
    }

    /**
     * Stops any running upload and unregisters the receiver that applyToolbarPadding registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        uploader?.stop()
        uploader = null
        BroadcastManager.getInstance(getContext()).unregisterReceiver(
            deleteReceiver,
            "com.luck.picture.lib.action.delete_preview_position"
        )
    }

    /**
     * Catches the hardware back key under the same rule as onBackClick; returning true keeps the
     * activity open while the popup is shown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<EditText>(R.id.content_text).text.toString().isNotEmpty() || imageAdapter.data.size > 0) {
                // Text or media is present: ask before leaving
                popup?.showPopupWindow()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Acts as the setup entry point; the order matters: the inflater must exist before tags load,
     * and imageAdapter must exist before the RecyclerView and listeners use it.
     */
    override fun applyToolbarPadding(applyPadding: Boolean) {
        setTopPadding(findViewById<ConstraintLayout>(R.id.cons))
        inflater = LayoutInflater.from(this)
        popup = ReleaseBackPopup(this) { finishActivity() }
        initImageAdapter()
        val manager = FullyGridLayoutManager(this, 3, 1, false)
        findViewById<RecyclerView>(R.id.rec).run {
            setLayoutManager(manager)
            setAdapter(imageAdapter)
        }
        BroadcastManager.getInstance(getContext()).registerReceiver(
            deleteReceiver,
            "com.luck.picture.lib.action.delete_preview_position"
        )
        initUploader()
        setListeners()
        observeTags()
    }

    override fun getLayoutId() = R.layout.activity_release

}
