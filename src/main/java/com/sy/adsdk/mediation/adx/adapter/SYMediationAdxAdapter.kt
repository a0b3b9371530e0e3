/*
 * Registers itself through AutoService as an ad SDK adapter that turns numeric ad types into
 * concrete adapter objects and runs one-time SDK setup. createAdapter picks an adapter for adType
 * 1 through 6 and returns null for any other type. init runs only while SdkGlobals.initialized is
 * false. It stores the config, sets the screen density, then sets up the download dispatcher, init
 * manager, service manager, module and context provider in that order, and finally sets the flag.
 */
package com.sy.adsdk.mediation.adx.adapter

import android.app.Application
import com.google.auto.service.AutoService
import com.sy.adsdk.api.SYAdInitConfig
import com.sy.adsdk.api.SYAdSdkInitCallback
import com.sy.adsdk.pkg.AdAdapter
import com.sy.adsdk.pkg.AdConfig
import com.sy.adsdk.pkg.AdSdkAdapter
import com.sy.adsdk.pkg.AdxProvider
import com.sy.adsdk.pkg.AppContextHolder
import com.sy.adsdk.pkg.DensityUtil
import com.sy.adsdk.pkg.DownloadDbHelper
import com.sy.adsdk.pkg.DownloadDispatcher
import com.sy.adsdk.pkg.Logger
import com.sy.adsdk.pkg.SdkGlobals
import com.sy.adsdk.pkg.SdkInitManager
import com.sy.adsdk.pkg.SdkModule
import com.sy.adsdk.pkg.SdkServiceManager
import com.sy.adsdk.pkg.TypeFiveAdapter
import com.sy.adsdk.pkg.TypeFourAdapter
import com.sy.adsdk.pkg.TypeOneAdapter
import com.sy.adsdk.pkg.TypeSixAdapter
import com.sy.adsdk.pkg.TypeThreeAdapter
import com.sy.adsdk.pkg.TypeTwoAdapter

@AutoService(AdSdkAdapter::class)
public class SYMediationAdxAdapter: AdSdkAdapter {

    public override fun createAdapter(adConfig: AdConfig): AdAdapter? {
        return when(adConfig.adType) {
            1-> TypeOneAdapter(adConfig)
            2-> TypeTwoAdapter(adConfig)
            3-> TypeThreeAdapter(adConfig)
            4-> TypeFourAdapter(adConfig)
            5-> TypeFiveAdapter(adConfig)
            6-> TypeSixAdapter(adConfig)
            else-> null
        }
    }

    public override fun init(application: Application?, config: SYAdInitConfig, callback: SYAdSdkInitCallback?) {
        if (!SdkGlobals.initialized) {
            Logger.log("syadx begin init")
            // A missing application throws before any state changes, so the flag stays false and a
            // later call can try again.
            if (application == null) {
                throw IllegalArgumentException("Context is null, please check.")
            } else if (config == null) {
                throw IllegalArgumentException("SYAdInitConfig is null, please check.")
            } else {
                try {
                    SdkGlobals.config = config
                    if (application.getResources().getDisplayMetrics() != null) {
                        DensityUtil.setDensity(application.getResources().getDisplayMetrics().density)
                    }

                    // The notification setting from the config is copied onto the database helper
                    // before the dispatcher receives that helper.
                    val dbHelper = DownloadDbHelper()
                    dbHelper.allowNotification = config.getAllowShowNotification()
                    DownloadDispatcher.Companion
                        .getInstance()
                        .init(application, dbHelper)
                    SdkInitManager.Companion
                        .getInstance()
                        .init(application)
                    SdkServiceManager.Companion
                        .getInstance()
                        .init(application)
                    SdkModule.Companion
                        .init(application)
                    AppContextHolder.Companion
                        .register(AdxProvider())
                } catch (e: Exception) {
                    Logger.logException(e)
                } finally {
                    // This runs in finally, so an exception from any step above is only logged,
                    // and every later call still skips the whole setup.
                    SdkGlobals.initialized = true
                }

            }
        }
    }

    public override fun getPlatformType(): Int {
        return 0
    }
}
