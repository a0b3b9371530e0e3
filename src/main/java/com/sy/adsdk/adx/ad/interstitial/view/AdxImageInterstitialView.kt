/*
 * Renders an interstitial made of one sized image, an interaction widget, a compliance strip and a
 * close icon, all inflated from a layout in the constructor. The constructor wires every listener.
 * Each action calls showAd with its own code and then dismiss. A compliance click reports
 * onInterstitialAdClick for a valid ad and then dismisses, and the close icon dismisses directly.
 * setData runs after construction and loads the first image, reporting success through
 * onRenderSuccess or failure to the ad's listener. It also configures the interaction widget and
 * shows compliance details only when the ad allows them.
 */
package com.sy.adsdk.adx.ad.interstitial.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.sy.adsdk.R
import com.sy.adsdk.adx.ui.view.AdxComplianceView
import com.sy.adsdk.adx.ui.view.AdxInteractionView
import com.sy.adsdk.api.ad.AdError
import com.sy.adsdk.api.ad.SYAdComplianceInfo
import com.sy.adsdk.pkg.AdInfo
import com.sy.adsdk.pkg.DensityUtil
import com.sy.adsdk.pkg.ImageLoadCallback
import com.sy.adsdk.pkg.Logger

class AdxImageInterstitialView : AdxBaseInterstitialView {
    lateinit var imageView: ImageView
    lateinit var actionView: AdxInteractionView
    lateinit var complianceView: AdxComplianceView

    /**
     * Delegates with a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as root attaches the children, so the findViewById calls below
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.syad_layout_interstitial_ad_image_view, this)

        actionView = findViewById(R.id.syad_action_view)
        actionView.setOnActionListener(object : AdxInteractionView.ImageLoading {
            override fun onPrimaryAction() {
                showAd(0)
                dismiss()
            }

            override fun onDefaultAction() {
                showAd(1)
                dismiss()
            }

            override fun onTertiaryAction() {
                showAd(2)
                dismiss()
            }

            override fun onSecondaryAction() {
                showAd(3)
                dismiss()
            }

            override fun onCancel() {
              
            }
        })

        complianceView = findViewById(R.id.syad_compliance_view)
        // The lambda reads clickInfo each time it is called, so the compliance view gets the value
        // current at click time.
        complianceView.setOnGetClickInfo { clickInfo }
        // The click is reported only when the ad is non-null, valid and has a listener, but
        // dismiss runs in every case.
        complianceView.setOnClickCallback {
            val ad = adInfo
            if (ad != null && ad.isValid) {
                val adInteractionListener = ad.interactionListener
                if (adInteractionListener != null) {
                    adInteractionListener.onInterstitialAdClick(ad)
                }
            }
            dismiss()
        }

        val resources = context.resources
        // The orientation is read once here and captured by the posted sizing block below.
        val orientation = resources.configuration.orientation
        Logger.log("orientation=$orientation")
        imageView = findViewById(R.id.syad_iv_interstitial_image)
        // The size keeps a 9:16 portrait ratio. Portrait example: a 1080 px width at density 3
        // loses (120*3+0.5).toInt()=360, giving 720 wide and 720*16/9=1280 high. Landscape
        // example: a 1080 px height at density 3 loses 120, giving 960 high and 960*9/16=540 wide.
        imageView.post {
            var width: Int
            var height: Int
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                height = DensityUtil.getScreenHeight(context)
                height -= (40 * Resources.getSystem().displayMetrics.density + 0.5).toInt()
                width = (height * 9 / 16f).toInt()
            } else {
                width = DensityUtil.getScreenWidth(context)
                width -= (120 * Resources.getSystem().displayMetrics.density + 0.5).toInt()
                height = (width * 16 / 9f).toInt()
            }
            Logger.log("width=$width, height=$height")
            Logger.log(
                "realWidth=" + DensityUtil.getScreenWidth(context) + ", realHeight=" + DensityUtil.getScreenHeight(
                    context
                )
            )

            val params = imageView.layoutParams
            // When the image has no layout params, no size is applied and the layout's own size
            // stands.
            if (params != null) {
                params.width = width
                params.height = height
                imageView.setLayoutParams(params)
            }
        }
        findViewById<ImageView>(R.id.syad_iv_close).setOnClickListener { dismiss() }
        actionView.post {
            actionView.setTextSizeSp(16f)
            // Converts 15 dp to pixels, rounding to nearest, and applies it as the text margin.
            actionView.setClickTextMargin((15 * Resources.getSystem().displayMetrics.density + 0.5).toInt())
        }
    }

    /**
     * The load-failure callback reads this view's adInfo property, not this parameter, when it
     * reports to the listener.
     */
    override fun setData(adInfo: AdInfo) {
        super.setData(adInfo)
        Logger.log("image= " + adInfo.adBean.getFirstImage()?.url)
        val firstImage = adInfo.adBean.getFirstImage()
        // When there is no first image, nothing is loaded, and neither render success nor render
        // failure is reported.
        if (firstImage != null) {
            AdxInteractionView.ImageLoading.load(
                imageView,
                firstImage.url,
                object : ImageLoadCallback {
                    override fun onSuccess(bitmap: Bitmap?) {
                        onRenderSuccess()
                    }

                    override fun onFail() {
                        // A download failure is reported to the ad's listener if one exists, and
                        // the view itself stays open.
                        val error = AdError(AdError.ERROR_INTERSTITIAL_RENDER_TEMP_IMAGE_DLD_FAIL)
                        val ad = this@AdxImageInterstitialView.adInfo
                        if (ad != null) {
                            val adInteractionListener = ad.interactionListener
                            if (adInteractionListener != null) {
                                adInteractionListener.onInterstitialAdRenderFail(ad, error)
                            }
                        }
                    }
                })
        }
        actionView.setShakeSensitivity(adInfo.adBean.getShakeSensitivity())
        actionView.setSlideMinDistance(adInfo.adBean.getSlideMinDistance())
        // 配置的交互类型不为0时覆盖默认交互类型，出错时为0
        var interactType: Int
        // Example: interactType 2 with setting.value 0 stays 2; setting.value 5 gives 5; any
        // exception while reading gives 0.
        try {
            interactType = adInfo.adBean.interactType
            val setting = adInfo.adBean.setting
            if (setting != null) {
                val value = setting.value
                if (value != 0) {
                    interactType = value
                }
            }
        } catch (e: Exception) {
            Logger.log(e)
            interactType = 0
        }
        actionView.setInteractionType(
            interactType,
            adInfo.adBean.isShakeEnabled(),
            adInfo.adBean.isComplianceVisible()
        )
        val appInfo = adInfo.adBean.appInfo
        // The ad icon is turned off on every call, whether or not compliance is shown.
        complianceView.setNeedAdIcon(false)
        // Compliance details need both app info and the visibility flag; otherwise the strip is
        // set to GONE and takes no space.
        if (appInfo != null && adInfo.adBean.isComplianceVisible()) {
            complianceView.setVisibility(View.VISIBLE)
            val info = SYAdComplianceInfo(
                appInfo.appName,
                appInfo.packageName,
                appInfo.appVersion,
                appInfo.descUrl,
                appInfo.privacyUrl,
                appInfo.permissionUrl,
                appInfo.developer,
                appInfo.appFiling
            )
            complianceView.setAdsBean(adInfo.adBean)
            complianceView.setComplianceInfo(info)
        } else {
            complianceView.setVisibility(View.GONE)
        }
    }

    companion object {
        const val INDEX: Int = 0
    }
}
