package com.melsato.drama

import android.app.Application
import com.jallazo.sdk.ad.manager.ActivityLifecycleTracker
import com.jallazo.sdk.net.AdApiClient
import com.jallazo.sdk.net.SdkConfig2
import com.melsato.drama.base.AppHelp
import com.melsato.drama.utils.AppUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure

/**
 * The app: sets up AppHelp's store before anything reads it, umeng, the WeChat API and the ad SDK's
 * activity tracking. The SDKs that collect device data start in startSdk, once the user has agreed.
 */
class MainApplication : Application() {
    lateinit var wxApi: IWXAPI

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppHelp.getInstance().init(this)
        UMConfigure.preInit(this, UMENG_APP_KEY, AppUtils.getChannel())
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true)
        wxApi.registerApp(WECHAT_APP_ID)
        SdkConfig2.INSTANCE.setApplication(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    /**
     * Starts umeng and the ad SDK; the SDK hands the device request to registerCallback.
     */
    fun startSdk(registerCallback: AdApiClient.DeviceRegisterCallback) {
        UMConfigure.init(this, UMENG_APP_KEY, AppUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
        AdApiClient.getInstance().initSdk(
            this, SdkConfig2.appId, SdkConfig2.appKey, SdkConfig2.channel.toIntOrNull() ?: 0,
            getString(R.string.app_name), packageName, registerCallback
        )
    }

    companion object {
        const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        lateinit var instance: MainApplication

        val mApp: MainApplication
            get() = instance

        val preferencesHelper: MainApplication
            get() = instance
    }
}
