/*
 * Gives one entry point for each kind of ad. Each method fetches the ration list for a fixed
 * AdPosition key from RationConfigLoader and passes it, with the caller's listener, to one
 * AdDispatcher call. Methods that take a size write that width and height into every Ration first,
 * so the size travels to the dispatcher with the config. Splash calls use 1-1, banner calls use
 * 3-1 and interstitial calls use 7-1. loadNativeAd uses 4-1 and loadFeedAd uses 5-1.
 */
package com.jallazo.sdk.ad.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.jallazo.sdk.ad.AdCallbacks
import com.jallazo.sdk.ad.AdDispatcher
import com.jallazo.sdk.ad.RationConfigLoader
import com.jallazo.sdk.bean.Ration
import com.jallazo.sdk.utils.AdUtils
import com.jallazo.sdk.utils.DeviceUtils
import com.jallazo.sdk.utils.LogUtils

/***************
 *
 * @Desc 调取广告接单类
 */
object AdLoader {


    /**
     * 预加载启动页广告
     * @param activity
     */
    fun preloadSplashAd(activity: Activity) {
        LogUtils.print("----------preLoadSplashAd ----------")
        // Fetches the same 1-1 list as the splash show methods and passes a null listener, so the
        // preload reports to no caller.
        AdDispatcher.preLoadSplash(activity, RationConfigLoader.getRationList(activity, AdPosition.P_1_1.toString()), null)
    }

    /**
     * 加载插屏广告
     * @param activity
     * @param listener  广告回调
     */
    fun loadInterstitialAd(activity: AppCompatActivity, listener: AdCallbacks.AdListenerAdapter) {
        AdDispatcher.loadFullScreenBidding(activity, RationConfigLoader.getRationList(activity, AdPosition.P_7_1.toString()), listener)
    }

    /**
     * 加载banner模版广告
     * @param activity
     * @param group   广告位置
     * @param listener  广告回调
     */
    fun loadBannerAd(activity: AppCompatActivity, group: ViewGroup, listener: AdCallbacks.ExtendedAdListener) {
        // Reads the container's size at the time of the call, which is 0×0 if the view has not
        // been laid out yet; these values are passed on unchanged.
        val width = group.width
        val height = group.height
        loadAd(activity, group, AdPosition.P_3_1, width, height, listener)
    }

    /**
     * All banner methods go through here. It overwrites width and height on every Ration for the
     * position and then starts the native bidding load into layout, which may be null. An empty
     * list makes the loop do nothing, and the dispatcher gets the empty list.
     */
    private fun loadAd(context: AppCompatActivity, layout: ViewGroup?, position: AdPosition, width: Int, height: Int, adListener: AdCallbacks.ExtendedAdListener) {
        val list: List<Ration> = RationConfigLoader.getRationList(context, position.toString())
        for (rationBean in list) {
            rationBean.width = width
            rationBean.height = height
        }
        AdDispatcher.loadNativeAdBidding(context, list, layout, adListener)
    }

    /**
     * 加载信息流信息
     * @param activity
     * @param listener  广告回调
     */
    fun loadFeedAd(activity: AppCompatActivity, listener: AdCallbacks.RewardAdListener) {
        // Sends position 5-1 to AdDispatcher.loadInterstitialBidding with a RewardAdListener,
        // whatever the method name suggests.
        AdDispatcher.loadInterstitialBidding(
            activity,
            RationConfigLoader.getRationList(
                activity,
                AdPosition.P_5_1.toString()
            ),
            listener
        )
    }

    /**
     * 加载冷启动
     *
     * @param activity
     * @param viewGroup
     * @param listener  广告回调
     */
    fun showSplashAd(activity: AppCompatActivity, viewGroup: ViewGroup, listener: AdCallbacks.MinimalAdListener) {
        AdDispatcher.showSplashAd(activity, RationConfigLoader.getRationList(activity, AdPosition.P_1_1.toString()), viewGroup, listener)
    }

    /**
     * 加载冷启动
     *
     * @param coverView
     * @param activity
     * @param viewGroup
     * @param listener  广告回调
     */
    fun showSplashCoverAd(coverView: View, activity: AppCompatActivity, viewGroup: ViewGroup, listener: AdCallbacks.MinimalAdListener) {
        // Uses the bidding splash path, which also gets coverView and two
        // DeviceUtils.getScreenSize results, called with selectors 1 and 2.
        AdDispatcher.showSplashBidding(
            coverView, activity, RationConfigLoader.getRationList(activity, AdPosition.P_1_1.toString()), DeviceUtils.getScreenSize(activity, 1), DeviceUtils.getScreenSize(
                activity, 2
            )
            , viewGroup, listener
        )
    }

    /**
     * 加载banner模版广告带padding
     * @param activity
     * @param group   广告位置
     * @param listener   广告回调
     */
    fun loadBannerAdWithMargin(activity: AppCompatActivity, group: ViewGroup?, listener: AdCallbacks.ExtendedAdListener) {
        // The height is fixed at 0, and the width is getScreenSize(activity, 1) minus 10dp in
        // pixels. For example, a result of 1080 and dpToPx(10f) = 30 give 1050.
        loadAd(activity, group, AdPosition.P_3_1, DeviceUtils.getScreenSize(activity, 1) - AdUtils.dpToPx(activity, 10f), 0, listener)
    }

    /**
     * 加载原生广告
     * @param activity
     * @param width
     * @param height
     * @param listener   广告回调
     */
    fun loadNativeAd(activity: AppCompatActivity, width: Int, height: Int, listener: AdCallbacks.AdListenerAdapter) {
        // Uses position 4-1 and the non-bidding AdDispatcher.loadFullScreen, unlike the
        // interstitial methods, which use loadFullScreenBidding.
        val list: List<Ration> =
            RationConfigLoader.getRationList(activity, AdPosition.P_4_1.toString())
        for (item in list) {
            item.width = width
            item.height = height
        }
        AdDispatcher.loadFullScreen(activity, list, listener)
    }

    /**
     * 加载banner模版广告
     * @param activity
     * @param group   广告位置
     * @param listener  广告回调
     */
    fun loadBannerAdSized(activity: AppCompatActivity, group: ViewGroup?, width: Int, height: Int, listener: AdCallbacks.ExtendedAdListener) {
        // Takes 10dp off each dimension. With dpToPx(10f) = 30, a request of 600×300 reaches the
        // Rations as 570×270.
        loadAd(activity, group, AdPosition.P_3_1, width - AdUtils.dpToPx(activity, 10f), height - AdUtils.dpToPx(activity, 10f), listener)
    }

    /**
     * 加载插屏广告
     * @param activity
     * @param width
     * @param height
     * @param listener  广告回调
     */
    fun loadInterstitialAdSized(activity: AppCompatActivity, width: Int, height: Int, listener: AdCallbacks.AdListenerAdapter) {
        // Same dispatch as loadInterstitialAd, except that the caller's size is first stamped onto
        // each 7-1 Ration.
        val list: List<Ration> = RationConfigLoader.getRationList(
            activity, AdPosition.P_7_1.toString()
        )
        for (item in list) {
            item.width = width
            item.height = height
        }
        AdDispatcher.loadFullScreenBidding(
            activity, list, listener
        )
    }

    /**
     * 加载banner模版广告
     * @param activity
     * @param group   广告位置
     * @param listener   广告回调
     */
    fun loadBannerAdInset(activity: AppCompatActivity, group: ViewGroup?, width: Int, height: Int, listener: AdCallbacks.ExtendedAdListener) {
        // Computes the same inset size as loadBannerAdSized and makes the same call.
        loadAd(activity, group, AdPosition.P_3_1, width - AdUtils.dpToPx(activity, 10f), height - AdUtils.dpToPx(activity, 10f), listener)
    }
}
