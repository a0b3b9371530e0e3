/*
 * Lets the user pick a new profile picture from the gallery or camera, crop it to a circle,
 * preview it and upload it. Setup runs in applyToolbarPadding: it builds the picker styles, shows
 * the stored avatar and wires the buttons. Tapping the avatar opens PictureSelector with request
 * code 188, and onActivityResult stores the returned local path in avatarPath and shows it. The OK
 * button sends that file as a multipart part through MineViewModel. On a non-null avatar URL in
 * the reply, it saves the URL in AppHelp, returns result code 200 and closes.
 */
package com.melsato.drama.view.mine.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.databinding.ActivityModifyAvatarBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.mine.viewmodel.MineViewModel
import com.melsato.drama.widget.GridImageAdapter
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * @Desc: 修改头像
 */
class ModifyAvatarActivity : BaseActivity<MineViewModel, ActivityModifyAvatarBinding>() {

    //主题
    private var themeStyle = 0
    /**
     * Filled with the default UI style in applyToolbarPadding and handed to setPictureUIStyle, so
     * the picker should only open after that setup has run.
     */
    private var uiStyle: PictureSelectorUIStyle? = null

    //自定义主题、裁剪主题、样式相关
    private var parameterStyle: PictureParameterStyle? = null
    /**
     * Assigned only as a side effect of buildPictureStyle, not by its return value.
     */
    private var cropStyle: PictureCropParameterStyle? = null

    //绿色风格：true、原生风格：false
    private var weChatStyle = false

    private val language = -1

    private val recyclerAnimationMode = -1

    /**
     * Together with aspectRatioY it is passed to withAspectRatio, so 1 and 1 give a square crop
     * box, which the circular dimmed layer shows as a circle.
     */
    private var aspectRatioX = 1

    private var aspectRatioY = 1

    private val mimeType: Int = PictureMimeType.ofImage()

    /**
     * A val with no initializer, so it must be assigned in the init block below before the picker
     * can read it.
     */
    private val windowAnimationStyle: PictureWindowAnimationStyle

    /**
     * Passed to maxSelectNum, so at most one item comes back, and onActivityResult reads only
     * index 0.
     */
    private val maxSelectNum = 1

    /**
     * Shared store that supplies the current avatar URL at startup and takes the new URL after a
     * successful upload.
     */
    private val userStore = AppHelp.getInstance()

    /**
     * Starts empty, so the OK button refuses to upload until onActivityResult has set a picked
     * file path.
     */
    private var avatarPath: String? = ""

    init {
        windowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()
    }


    /**
     * The setup runs here whatever the enable flag is: padding on the root layout, picker styles,
     * the current avatar and the click handlers.
     */
    override fun applyToolbarPadding(enable: Boolean) {
        setTopPadding(findViewById<ConstraintLayout>(R.id.cons))
        themeStyle = R.style.picture_default_style
        themeStyle = R.style.picture_default_style
        // default theme style
        weChatStyle = false

        // Also fills cropStyle as a side effect.
        parameterStyle = buildPictureStyle()

        uiStyle = PictureSelectorUIStyle.ofDefaultStyle()

        // Runs only when a URL is stored; with none, the image view keeps whatever the layout
        // gives it.
        userStore.avatar?.let { url ->
            ImageLoader.getInstance().displayImage(mContext, url, findViewById<ImageView>(R.id.user_img))
        }

        bindClickListeners()
    }


    override fun getLayoutId(): Int = R.layout.activity_modify_avatar

    /**
     * 构建图片选择风格
     * @return
     */
    private fun buildPictureStyle(): PictureParameterStyle {
        // A new style object is built on every call; nothing is cached between calls.
        val mPictureParameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false

        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // 图片列表标题, 图片预览界面的背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(
            mContext, R.color.black
        )
        // 相册标题展开/收起箭头图标
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
        // 设置相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(
            mContext, R.color.picture_color_white
        )
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(
            mContext, R.color.picture_color_white
        )
        // 选择相册目录背景
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(
            mContext, R.color.picture_color_grey
        )
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(
            mContext, R.color.picture_color_fa632d
        )
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(
            mContext, R.color.picture_color_white
        )
        // 相册列表已完成按钮字体颜色(已完成按钮可点击的色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(
            mContext, R.color.picture_color_fa632d
        )
        // 相册列表未完成按钮字体颜色(已完成按钮不可点击的色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(
            mContext, R.color.picture_color_white
        )
        // 图片预览底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(
            mContext, R.color.picture_color_grey
        )
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(
            mContext, R.color.white
        )
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true
        // 设置NavigationBar 背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")
        // 专辑列表文字色值
        mPictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d")
        // 专辑列表文字大小
        mPictureParameterStyle.folderTextSize = 16

        // 裁剪主题
        cropStyle = PictureCropParameterStyle(
            ContextCompat.getColor(mContext, R.color.gray),
            ContextCompat.getColor(mContext, R.color.gray),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(mContext, R.color.white),
            mPictureParameterStyle.isChangeStatusBarFontColor
        )

        // Besides this return value, the call has left cropStyle using the same status-bar font
        // flag, false, as the returned style.
        return mPictureParameterStyle
    }

    /**
     * A single-method listener used directly by the avatar click rather than through a grid
     * adapter. The 188 passed to forResult must match the check in onActivityResult, or the picked
     * image is never read.
     */
    private val imagePicker = GridImageAdapter.AddClickListener {
        //相册选择器
        PictureSelector.create(this)
            .openGallery(mimeType)
            .imageEngine(ImageLoader.getInstance())
            .setPictureUIStyle(uiStyle)
            .setPictureWindowAnimationStyle(windowAnimationStyle)
            .isWeChatStyle(weChatStyle)
            .isUseCustomCamera(false) //是否使用自定义相机
            .setLanguage(language)
            .isPageStrategy(true)
            .setRecyclerAnimationMode(recyclerAnimationMode) //动画效果
            .isWithVideoImage(true)
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(maxSelectNum) // 最大图片选择数量 int
            .minSelectNum(1) // 最小选择数量 int
            .maxVideoSelectNum(1) // 视频最大选择数量
            .imageSpanCount(4) // 每行显示个数 int
            .isReturnEmpty(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .isOriginalImageControl(false) //原图功能
            .selectionMode(2) // 多选 or 单选
            .isSingleDirectReturn(false) //单选模式下是否直接返回
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isEnablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isEnableCrop(true)
            .isCompress(true)
            .synOrAsy(false)
            .withAspectRatio(aspectRatioX, aspectRatioY)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
            .circleDimmedLayer(true) // 是否圆形裁剪
            .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false)
            .cutOutQuality(90) // 裁剪输出质量
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .rotateEnabled(false)
            .forResult(188) //结果回调onActivityResult code
    }

    private fun bindClickListeners() {
        // 更换头像
        findViewById<ImageView>(R.id.user_img).setOnClickListener {
            // Opens the gallery and picker configured in imagePicker.
            imagePicker.onAddClick()
        }
        // 取消保留
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            finishActivity()
        }
        // 更换头像
        findViewById<TextView>(R.id.ok).setOnClickListener {
            // TextUtils.isEmpty is true for null as well as for an empty string, so the non-null
            // assertion below cannot meet a null.
            if (TextUtils.isEmpty(avatarPath)) {
                ToastUtils2.show("点击头像选择图片")
                return@setOnClickListener
            }
            val file = File(avatarPath!!)
            // Sends the file body with the wildcard image media type, and the form field is named
            // file, using the file's own name.
            val aFile =
                file.asRequestBody("image/*".toMediaTypeOrNull())
            val formData = MultipartBody.Part
                .createFormData("file", file.name, aFile)

            // If viewModel is null, the safe calls make the tap do nothing. Otherwise the returned
            // LiveData is observed for this activity's lifecycle.
            viewModel?.updateMyAvatar(formData)?.observe(this) {
                val avatarUrl = it?.avatar
                // Success is judged only by a non-null avatar URL in the reply; a null reply or a
                // missing URL both show the failure toast.
                if (avatarUrl != null){
                    userStore.setAvatar(avatarUrl)
                    ToastUtils2.show("修改成功")
                    // Result code 200 tells the caller that the avatar changed, so it can refresh.
                    setResult(200)
                    finishActivity()
                }else{
                    ToastUtils2.show("修改失败")
                }

            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's request code 188 is handled here; other results pass through to the
        // super call alone.
        if (requestCode == 188) {
            val result = PictureSelector.obtainMultipleResult(data)
            // An empty result list leaves avatarPath and the preview unchanged.
            if (result.isNotEmpty()) {
                val media = result[0]

                //裁剪图片
                avatarPath = when {
                    // Trace: cut but not compressed gives cutPath. Cut and compressed fails this
                    // test and falls to the next branch, giving compressPath. Neither flag set
                    // gives the original path.
                    media.isCut && !media.isCompressed -> {
                        // 裁剪过
                        media.cutPath
                    }
                    // The check is true whenever isCompressed is set, so any compressed item uses
                    // compressPath whether or not it was also cut.
                    media.isCompressed || media.isCut && media.isCompressed -> {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        media.compressPath
                    }
                    else -> {
                        // 原图
                        media.path
                    }
                }
                // Shows the same local file that the OK button would upload, so the preview
                // matches what is sent.
                ImageLoader.getInstance()
                    .displayImage(this, avatarPath!!, findViewById<ImageView>(R.id.user_img))
            }
        }
    }
}
