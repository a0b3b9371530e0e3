/*
 * Binds one banner ad's data into an inflated layout and reports its click, close and show events
 * to the ad's listener. A subclass supplies the layout through getLayoutId, and the base
 * constructor inflates it and wires the callbacks. setData then fills the views and registers the
 * view for exposure. Exposure ends in startDownload, which reports the show, while the button and
 * compliance taps both reach onAdReady. The clicked and exposed flags on BannerAdInfo make each
 * report fire at most once per ad object.
 */
package com.sy.adsdk.adx.ad.banner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sy.adsdk.R
import com.sy.adsdk.adx.ui.view.AdxClickButton
import com.sy.adsdk.adx.ui.view.AdxComplianceView
import com.sy.adsdk.adx.ui.view.AdxContainerView
import com.sy.adsdk.adx.ui.view.AdxInteractionView
import com.sy.adsdk.api.ad.SYAdComplianceInfo
import com.sy.adsdk.pkg.BannerAdInfo
import com.sy.adsdk.pkg.ClickTouchListener
import com.sy.adsdk.pkg.ExposureManager
import com.sy.adsdk.pkg.Logger

abstract class AdxBaseBannerView : AdxContainerView {
    
    /**
     * Stays null until setData, so the three report methods reach no listener before then.
     */
    protected var adInfo: BannerAdInfo? = null
    
    protected var complianceView: AdxComplianceView? = null
    protected var tvTitle: TextView? = null      //标题
    protected var tvDesc: TextView? = null       //描述
    protected var ivImage: ImageView? = null     //图标
    protected var btnAction: AdxClickButton? = null     //点击按钮
    protected var ivClose: ImageView? = null       //关闭广告的按钮
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    
    /**
     * Runs inside this base constructor, so getLayoutId is called before subclass properties are
     * initialized and must not depend on them.
     */
    init {
        initViews()
    }
    
    protected open fun initViews() {
        val layoutId = getLayoutId()
        // A zero id skips inflation and leaves every view field null, so all the later ?. calls on
        // those views do nothing.
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this)

            //合规信息相关
            complianceView = findViewById(R.id.syad_compliance_view)

            tvTitle = findViewById(R.id.syad_tv_banner_ad_title)
            tvDesc = findViewById(R.id.syad_tv_banner_ad_desc)
            ivImage = findViewById(R.id.syad_iv_banner_ad_icon)
            btnAction = findViewById(R.id.syad_btn_action)
            ivClose = findViewById(R.id.syad_iv_ad_close)
        }

        //广告点击按钮
        btnAction?.setOnClickCallback {
            onAdReady()
        }

        //合规信息按钮
        complianceView?.run {
            // Click info is pulled from this view only when the compliance view asks for it, not
            // copied in advance.
            setOnGetClickInfo {
                this@AdxBaseBannerView.getClickInfo()
            }
            setOnClickCallback {
                this@AdxBaseBannerView.onAdReady()
            }
        }

        //广告关闭按钮
        ivClose?.setOnClickListener {
            reportClose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
    
    /**
     * Both the action button and the compliance view call this, but the clicked flag lets only the
     * first tap on a given adInfo reach onBannerAdClick.
     */
    override fun onAdReady() {
        adInfo?.apply {
            if (!clicked) {
                clicked = true
                listener?.onBannerAdClick(this)
            }
        }
    }

    override fun reportClose() {
        // The base close handling runs before the listener hears onBannerAdClose.
        super.reportClose()
        adInfo?.apply {
            listener?.onBannerAdClose(this)
        }
    }

    /**
     * Reached from the exposure callback registered in setData; the exposed flag turns repeated
     * exposure callbacks into one onBannerAdShow per BannerAdInfo.
     */
    override fun startDownload() {
        super.startDownload()
        adInfo?.apply {
            if (!exposed) {
                exposed = true
                listener?.onBannerAdShow(this)
            }
        }
    }

    abstract fun getLayoutId(): Int

    open fun setData(ad: BannerAdInfo) {
        adInfo = ad
        // adsBean is the inherited field that the compliance view is given below.
        adsBean = ad.adBean

        //按钮数据设置
        btnAction?.setAdsBean(ad.adBean)
        
        //合规信息设置
        val appInfo = ad.adBean.appInfo
        complianceView?.setNeedAdIcon(false)
        // Both conditions must hold for the compliance view to show; a null appInfo or a false
        // hasAppInfo hides it with GONE, so it takes no space.
        if (appInfo != null && ad.adBean.hasAppInfo()) {
            complianceView?.visibility = View.VISIBLE
            val complianceInfo = SYAdComplianceInfo(
                appInfo.appName,          // 软件名称
                appInfo.packageName,      // 应用包名
                appInfo.appVersion,       // 软件版本号
                appInfo.descUrl,          // 功能详情页
                appInfo.privacyUrl,       // 隐私协议
                appInfo.permissionUrl,    // 权限列表
                appInfo.developer,        // 开发者
                appInfo.appFiling         // 备案号
            )
            complianceView?.setAdsBean(adsBean)
            complianceView?.setComplianceInfo(complianceInfo)
        }else{
            complianceView?.visibility = View.GONE
        }
        
        tvTitle?.text = ad.adBean.getTitle()
        tvDesc?.text = ad.adBean.getDesc()
        ivImage?.let {
            // An ad without an image passes an empty string to the loader.
            AdxInteractionView.ImageLoader.loadImage(it, ad.adBean.getImage()?.url ?: "", null)
        }

        // 注册曝光
        ExposureManager.ExposureHolder.instance().register(this, ad.adBean.hashCode().toString()){
            Logger.log("banner收到曝光回调")
            startDownload()
        }

        //是否启用触摸事件
        if(ad.adBean.isTouchEnabled){
            val touchListener = ClickTouchListener()
            touchListener.callback = {
                showAd()
            }
            setOnTouchListener(touchListener)
        }
    }
}
