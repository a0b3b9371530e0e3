/*
 * Collects picture-selector options as mutable properties and turns them into a PictureSelector
 * gallery request whose result is delivered under the given request code. The constructor clears
 * the picture cache and creates the selector. openGallery then reads every property at call time,
 * so options must be set before it is called. previewPictures reuses the same selector to show an
 * outside list of media.
 */
package com.melsato.drama.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.melsato.drama.R
import java.util.Objects

/**
 * 图片选择器工具类
 *
 */
class PictureSelectorConfig {
    var mediaType = PictureMimeType.ofAll()

    /**
     * openGallery applies maxSelectNum and a minimum of one only when this equals 2; any other
     * value leaves both limits unset.
     */
    var selectionMode = 1

    var isCamera = false

    var isCrop = false

    var isDragFrame = false

    var isCompress = true

    var minimumCompressSize = 100

    var isFreeStyleCrop = false

    /**
     * Both ratio parts have private setters, so they change only together through setAspectRatio
     * and reach withAspectRatio on the next openGallery call.
     */
    var aspectRatioX = 1
        private set

    var aspectRatioY = 1
        private set

    var maxSelectNum = 1

    /**
     * Handed to selectionData on each openGallery call.
     */
    var selectedMedia: List<LocalMedia>? = null
    private var selector: PictureSelector?=null

    constructor(activity: Activity?, fragment: Fragment?) {
        if (activity == null) {
            // Throws a NullPointerException with this message when both arguments are null.
            Objects.requireNonNull(fragment, "activity和fragment不可以都为空")
        }
        if (activity != null) {
            PictureFileUtils.deleteAllCacheDirFile(activity)
            selector = PictureSelector.create(activity)
        }
        // Runs after the activity branch, so when both are given the selector is built from the
        // fragment's activity.
        if (fragment != null) {
            PictureFileUtils.deleteAllCacheDirFile(fragment.context)
            selector = PictureSelector.create(fragment.activity)
        }
    }

    fun previewPictures(position: Int, list: List<LocalMedia>?) {
        selector?.externalPicturePreview(position, list, 0)
    }

    fun setAspectRatio(x: Int, y: Int) {
        aspectRatioX = x
        aspectRatioY = y
    }

    fun openGallery(requestCode: Int) {
        val model = selector!!.openGallery(mediaType)
        if (selectionMode == 2) {
            model?.maxSelectNum(maxSelectNum)
                ?.minSelectNum(1)
        }
        model?.theme(R.style.picture_WeChat_style)
            ?.imageSpanCount(4)
            ?.selectionMode(selectionMode)
            ?.isPreviewImage(true)
            ?.isPreviewVideo(true)
            ?.isEnablePreviewAudio(true)
            ?.isCamera(isCamera)
            ?.isZoomAnim(true)
            ?.setOutputCameraPath("/DCIM")
            ?.isEnableCrop(isCrop)
            ?.isCompress(isCompress)
            ?.withAspectRatio(aspectRatioX, aspectRatioY)
            ?.hideBottomControls(true)
            ?.isGif(false)
            ?.freeStyleCropEnabled(isFreeStyleCrop)
            ?.circleDimmedLayer(false)
            ?.showCropFrame(true)
            ?.showCropGrid(false)
            ?.rotateEnabled(false)
            ?.scaleEnabled(true)
            ?.isDragFrame(isDragFrame)
            ?.isOpenClickSound(false)
            ?.selectionData(selectedMedia)
            ?.isPreviewEggs(true)
            ?.cutOutQuality(90)
            ?.compressQuality(80)
            ?.minimumCompressSize(minimumCompressSize)
            ?.synOrAsy(true)
            ?.videoQuality(1)
            ?.videoMaxSecond(15)
            ?.videoMinSecond(10)
            ?.recordVideoSecond(60)
            ?.imageEngine(ImageLoader.getInstance())
            ?.isUseCustomCamera(true)
            ?.isMaxSelectEnabledMask(true)
            ?.isAutomaticTitleRecyclerTop(true)
            ?.forResult(requestCode)
    }
}
