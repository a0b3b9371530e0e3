/*
 * Groups the integer codes used across the SDK into nested interfaces: ad network, ad format,
 * click action, feed template layout and download state.
 */
package com.sy.adsdk.api;

public interface SYConstant {

    interface AdnType {
        int Adn_Adx = 0;
        int Adn_Ylh = 1;
    }

    interface AdType {
        /**
         * 信息流 (渲染)
         */
        int FeedExpress = 1;
        /**
         * 开屏
         */
        int Splash = 2;
        /**
         * 横幅
         */
        int Banner = 3;
        /**
         * 插屏
         */
        int Interstitial = 4;
        /**
         * 激励
         */
        int Reward = 5;
        /**
         * 原生 (自渲染)
         */
        int Native = 6;
    }

    /**
     * Action codes start at 0, with the landing page as the 0 value.
     */
    interface AdActionType {
        /**
         * 落地页
         */
        int LandingPage = 0;
        /**
         * 深度链接
         */
        int Deeplink = 1;
        /**
         * 应用下载
         */
        int Download = 2;
        /**
         * 微信小程序
         */
        int Wxapp = 3;
    }


    /**
     * Layout codes run from 1 to 6 for image and text arrangements, with video set apart at 100.
     */
    interface AdTemplateType {
        int IMAGE_TOP_TEXT = 1;
        int TEXT_TOP_IMAGE = 2;
        int IMAGE_LEFT_TEXT = 3;
        int TEXT_LEFT_IMAGE = 4;
        /**
         * 5组图
         */
        int GROUP_IMAGE = 5;
        /**
         * 6大图
         */
        int LARGE_IMG = 6;
        /**
         * 100视频
         */
        int VIDEO = 100;

    }

    /**
     * Download states start at 1, so 0 matches none of these constants.
     */
    interface DownloadStatus {
        /**
         * 未开始下载
         */
        int PENDING = 1;
        /**
         * 下载中
         */
        int DOWNLOADING = 2;
        /**
         * 暂停
         */
        int PAUSED = 3;
        /**
         * 完成
         */
        int COMPLETED = 4;
        /**
         * 失败
         */
        int FAILED = 5;
    }
}
