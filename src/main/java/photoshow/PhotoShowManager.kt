/*
 * Opens the PictureSelector library's gallery picker and its external preview screens with one
 * shared set of styling and selection options, and hands the picks back to a GridImageAdapter. A
 * single shared PhotoShowManager holds fixed option fields that every picker launch reads.
 * createGalleryLauncher does not open anything itself: it returns a click listener that builds and
 * starts a new picker each time it fires, then routes the result through WeakResultCallback into
 * the adapter. openPreview and openPreviewFragment build a parameter style first, then choose a
 * video, audio or image preview from the MIME type.
 */
package photoshow

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.melsato.drama.R
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.widget.GridImageAdapter
import java.lang.ref.WeakReference
import kotlin.jvm.Synchronized

/**
 * Callers get the shared object through getInstance; the constructor is still public, so a
 * separate instance would not share field changes with the shared one.
 */
class PhotoShowManager {
    companion object {
        private var instance: PhotoShowManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PhotoShowManager {
            if (null == instance) {
                instance = PhotoShowManager()
            }
            // instance is a mutable property, so Kotlin cannot smart-cast it to non-null after the
            // check; the explicit cast does that, and it cannot fail because the branch above has
            // just assigned it.
            return instance as PhotoShowManager
        }
    }

    private var weChatStyle = false
    /**
     * Set as a side effect of createParameterStyle, so it holds whatever the latest preview call
     * built.
     */
    private var cropStyle: PictureCropParameterStyle? = null
    /**
     * ofAll lets the gallery list images, videos and audio together.
     */
    private val mediaType = PictureMimeType.ofAll()
    private var uiStyle = PictureSelectorUIStyle.ofDefaultStyle()
    private var themeResId: Int = R.style.picture_default_style
    private val animationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()

    /**
     * =============================================================================================
     *
     *
     * 一些独立功能，可以单独调用
     * =============================================================================================
     *
     *
     *
     * 选择相册
     *
     * @param imgResultRefresh 刷新回调
     */
    fun createGalleryLauncher(
        activity: Activity,
        mAdapter: GridImageAdapter,
        imgResultRefresh: GridImageAdapter.RefreshListener,
        multiple: Boolean,
        maxImage: Int,
        maxVideo: Int
    ): GridImageAdapter.AddClickListener {
        // For example, multiple = true gives PictureConfig.MULTIPLE, and false gives SINGLE.
        val selectionMode =
            if (multiple) PictureConfig.MULTIPLE else PictureConfig.SINGLE
        val max = maxImage

        // The options are read when the add button is clicked, not when the listener is created.
        // Each click starts with the adapter's current data, so items already chosen show as
        // preselected. For example, with maxImage = 9, maxVideo = 1 and isWithVideoImage(false),
        // the user can pick up to nine images or one video, but not a mix of both.
        return GridImageAdapter.AddClickListener {
            PictureSelector.create(activity)
                .openGallery(mediaType)
                .imageEngine(ImageLoader.getInstance())
                .setPictureUIStyle(uiStyle)
                .setPictureWindowAnimationStyle(animationStyle) // 自定义相册启动退出动画
                .isWeChatStyle(weChatStyle) // 是否开启微信相册风格
                .isUseCustomCamera(false) // 是否使用自定义相机
                .setLanguage(languageCode) // 设置语言
                .isPageStrategy(true) // 是否开启分页策略
                .setRecyclerAnimationMode(recyclerAnimationMode)  // 列表动画效果
                .isWithVideoImage(false) // 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true) // 是否开启数量蒙层
                .maxSelectNum(max) // 最大图片选择数量
                .minSelectNum(0) // 最小选择数量
                .maxVideoSelectNum(maxVideo) // 视频最大选择数量
                .minVideoSelectNum(0) // 视频最小选择数量
                .imageSpanCount(4) // 每行显示个数
                .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置屏幕方向
                .isOriginalImageControl(false) // 是否显示原图控制按钮，如果设置为true则用户可以自己切换是否使用原图
                .selectionMode(selectionMode) // 多选 or 单选
                .isSingleDirectReturn(false) // 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isEnableCrop(false) // 是否裁剪
                .isCompress(true) // 是否压缩
                .synOrAsy(false) // 开启同步true或异步false压缩
                // 裁剪功能需要配置以下字段
                .withAspectRatio(aspectRatioX, aspectRatioY) // 裁剪比例
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
                .circleDimmedLayer(false) // 是否圆形裁剪
                .showCropFrame(true) // 是否显示裁剪矩形边框
                .showCropGrid(true) // 是否显示裁剪矩形网格
                .isOpenClickSound(false) // 是否开启点击声音
                .selectionData(mAdapter.getData()) // 传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(WeakResultCallback(mAdapter, imgResultRefresh))
        }
    }

    /**
     * Receives the picker's result and pushes it into the adapter, holding the adapter only weakly
     * so that a pending selection does not keep it, or the screen that owns it, in memory.
     */
    open class WeakResultCallback(
        adapter: GridImageAdapter?,
        myResultRefresh: GridImageAdapter.RefreshListener
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * If the adapter has been garbage-collected by the time the result arrives, onResult does
         * nothing: the data is not set and refresh is not called.
         */
        private val adapterRef: WeakReference<GridImageAdapter?> = WeakReference(adapter)

        /**
         * Held strongly, unlike the adapter, so the refresh target stays reachable for as long as
         * this callback is.
         */
        private val refreshCallback: GridImageAdapter.RefreshListener

        init {
            refreshCallback = myResultRefresh
        }

        /**
         * The returned list replaces the adapter's data rather than being added to it. This works
         * because the picker was seeded with the old data through selectionData. The order
         * matters: data is set, then the list is redrawn, then the listener is told, so the
         * listener already sees the new items.
         */
        override fun onResult(result: MutableList<LocalMedia?>) {
            if (adapterRef.get() != null) {
                adapterRef.get()!!.setData(result)
                adapterRef.get()!!.notifyDataSetChanged()
                refreshCallback.refresh()
            }
        }

        /**
         * Cancelling leaves the adapter's existing data untouched.
         */
        override fun onCancel() {
            // 取消
        }
    }

    /**
     * Passed unchanged to setLanguage on every gallery launch.
     */
    private val languageCode = -1 // 语言
    /**
     * Passed unchanged to setRecyclerAnimationMode on every gallery launch.
     */
    private val recyclerAnimationMode = -1 // 列表动画效果
    /**
     * This and aspectRatioY go to withAspectRatio, giving a 1:1 ratio, but cropping is switched
     * off by isEnableCrop(false) in the same chain.
     */
    private var aspectRatioX = 1 // 裁剪比例
    private var aspectRatioY = 1 // 裁剪比例

    /**
     * Builds a new style object on each call, so one preview's settings never carry over into the
     * next. Colours come either from fixed hex strings or from app color resources resolved
     * against the given context. The boolean decides whether the external preview shows a delete
     * button.
     */
    private fun createParameterStyle(
        context: Context,
        pictureExternalPreviewGonePreviewDelete: Boolean
    ): PictureParameterStyle {
        // 动态自定义相册主题
        val parameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白切换)
        parameterStyle.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)风格
        parameterStyle.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        parameterStyle.isOpenCheckNumStyle = false
        // 状态栏背景色
        parameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 相册列表标题栏背景色
        parameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // 相册父容器背景色
        parameterStyle.pictureContainerBackgroundColor =
            ContextCompat.getColor(context, R.color.black)
        // 相册列表标题栏右侧上拉箭头
        parameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up
        // 相册列表标题栏右侧下拉箭头
        parameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down
        // 相册文件夹列表选中图标样式
        parameterStyle.pictureFolderCheckedDotStyle =
            R.drawable.picture_orange_oval
        // 相册返回箭头
        parameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back
        // 标题栏字体颜色
        parameterStyle.pictureTitleTextColor =
            ContextCompat.getColor(context, R.color.picture_color_white)
        // 相册右侧取消按钮字体颜色
        parameterStyle.pictureCancelTextColor =
            ContextCompat.getColor(context, R.color.picture_color_white)
        // 标题栏列表按钮
        parameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg

        // 相册列表勾选按钮样式
        parameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector

        // 相册列表底部背景色
        parameterStyle.pictureBottomBgColor =
            ContextCompat.getColor(context, R.color.picture_color_grey)
        // 已选数量圆点背景样式
        parameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        parameterStyle.picturePreviewTextColor =
            ContextCompat.getColor(context, R.color.picture_color_fa632d)
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        parameterStyle.pictureUnPreviewTextColor =
            ContextCompat.getColor(context, R.color.picture_color_white)
        // 相册列表底下完成文字色值(完成按钮可点击时的色值)
        parameterStyle.pictureCompleteTextColor =
            ContextCompat.getColor(context, R.color.picture_color_fa632d)
        // 相册列表底下不可完成文字色值(完成按钮不可点击时的色值)
        parameterStyle.pictureUnCompleteTextColor =
            ContextCompat.getColor(context, R.color.picture_color_white)
        // 相册列表预览标题背景色
        parameterStyle.picturePreviewBottomBgColor =
            ContextCompat.getColor(context, R.color.picture_color_grey)
        // 外部预览界面删除按钮样式
        parameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        parameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
        // 原图文字颜色  需设置.isOriginalImageControl(true); 才有效
        parameterStyle.pictureOriginalFontColor =
            ContextCompat.getColor(context, razerdp.library.R.color.white)
        // 外部预览界面是否显示删除按钮
        parameterStyle.pictureExternalPreviewGonePreviewDelete =
            pictureExternalPreviewGonePreviewDelete
        // 设置NavBar Color
        parameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")
        // 相册文件夹列表条目样式
        parameterStyle.folderTextColor = Color.parseColor("#4d4d4d")
        // The value is a plain number, so it is passed on without any unit conversion here.
        parameterStyle.folderTextSize = 16

        // 裁剪主题
        cropStyle = PictureCropParameterStyle(
            ContextCompat.getColor(context, R.color.gray),
            ContextCompat.getColor(context, R.color.gray),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(context, razerdp.library.R.color.white),
            parameterStyle.isChangeStatusBarFontColor
        )
        // Before returning, the crop style above has also been stored in the cropStyle field,
        // taking its status-bar font flag from this style.
        return parameterStyle
    }

    /**
     * The mimeType string picks the branch: media is the single path used for video and audio,
     * while localMediaList and position are used only by the image branch.
     */
    fun openPreview(
        activity: Activity,
        context: Context,
        mimeType: String,
        media: String,
        localMediaList: List<LocalMedia>,
        pictureExternalPreviewGonePreviewDelete: Boolean,
        position: Int
    ) {
        // The style is built before the type check, so the crop-style field is updated on every
        // call; the audio branch does not apply this style.
        val parameterStyle = createParameterStyle(context, pictureExternalPreviewGonePreviewDelete)
        //预览
        val mType = PictureMimeType.getMimeType(mimeType)
        // PictureMimeType.getMimeType turns the MIME string into one of PictureConfig's type
        // constants. For example, a video MIME string leads here and plays media; an image string
        // falls through to the last branch.
        if (mType == PictureConfig.TYPE_VIDEO) {
            PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .setPictureStyle(parameterStyle) // 设置相册Style
                .externalPictureVideo(media)
        } else if (mType == PictureConfig.TYPE_AUDIO) {
            // Audio opens with the library defaults: no theme, no style and no image engine.
            PictureSelector.create(activity)
                .externalPictureAudio(media)
        } else {
            // Shows the whole list, starting at position, so the user can swipe through the other
            // items. isNotPreviewDownload(true) is set on this image branch only.
            PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .setPictureStyle(parameterStyle) // 设置相册Style
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .imageEngine(ImageLoader.getInstance())
                .openExternalPreview(position, localMediaList)
        }
    }

    /**
     * Works like openPreview but is launched from a Fragment instead of an Activity. Its branches
     * and options match openPreview, so a change to one should be made in the other too.
     */
    fun openPreviewFragment(
        fragment: Fragment,
        context: Context,
        mimeType: String,
        media: String,
        localMediaList: List<LocalMedia>,
        pictureExternalPreviewGonePreviewDelete: Boolean,
        position: Int
    ) {
        // context supplies the colour resources for the style, while the fragment is only used to
        // start the preview.
        val parameterStyle = createParameterStyle(context, pictureExternalPreviewGonePreviewDelete)
        //预览
        val mType = PictureMimeType.getMimeType(mimeType)
        if (mType == PictureConfig.TYPE_VIDEO) {
            PictureSelector.create(fragment)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .setPictureStyle(parameterStyle) // 设置相册Style
                .externalPictureVideo(media)
        } else if (mType == PictureConfig.TYPE_AUDIO) {
            PictureSelector.create(fragment)
                .externalPictureAudio(media)
        } else {
            PictureSelector.create(fragment)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .setPictureStyle(parameterStyle) // 设置相册Style
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .imageEngine(ImageLoader.getInstance())
                .openExternalPreview(position, localMediaList)
        }
    }
}
