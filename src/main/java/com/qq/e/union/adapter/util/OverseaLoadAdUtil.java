/*
 * Gates an ad load on two checks before telling the caller it may go ahead. An optional
 * ThrottleUtil can drop the request when loads come too fast. Otherwise the caller's InitCallBack
 * is resolved against the overseas SDK's init state from an InitManager. If the SDK is not yet
 * initialised, the callback is handed to the manager to fire later.
 */
package com.qq.e.union.adapter.util;

import android.content.Context;
import android.util.Log;

public class OverseaLoadAdUtil {

    private static final String TAG = "OverseaLoadAdUtil";

    /**
     * 境外 SDK 初始化状态
     */
    public enum InitStatus {
        /**
         * 未初始化
         */
        UN_INIT,

        /**
         * 初始化成功
         */
        INIT_SUCCESS,

        /**
         * 初始化失败
         */
        INIT_FAIL
    }


    public interface InitCallBack {
        /**
         * 初始化成功
         */
        void onInitSuccess();

        /**
         * 初始化失败
         */
        void onInitFail();

    }

    /**
     * initCallBack and initManager must be non-null because both are dereferenced. Passing a null
     * throttleUtil skips throttling.
     */
    public static void load(
            InitCallBack initCallBack
            , InitManager initManager
            , ThrottleUtil throttleUtil) {

        // When throttled, only a log line is written and no callback ever fires, so the caller
        // gets no failure notice.
        if (null != throttleUtil
                && throttleUtil.isThrottling()) {
            Log.e(TAG, "拉取广告频率过高！");
            return;
        }

        // Each of the three InitStatus values leads to one outcome: register for later, succeed
        // now, or fail now. A null status would throw.
        InitStatus initStatus = initManager.getSdkInitStatus();
        if (initStatus.equals(InitStatus.UN_INIT)) {
            initManager.registerInitCallback(initCallBack);
        } else if (initStatus.equals(InitStatus.INIT_SUCCESS)) {
            initCallBack.onInitSuccess();
        } else {
            initCallBack.onInitFail();
        }
    }

    /**
     * 境外 SDK 初始化
     */
    public interface InitManager {

        /**
         * 获取初始化状态
         *
         * @return 初始化状态
         */
        InitStatus getSdkInitStatus();

        /**
         * 境外 SDK 初始化
         *
         * @param context context
         * @param appId   appId
         */
        void init(Context context, String appId);

        /**
         * 注册初始化回调通知
         *
         * @param initCallBack callback
         */
        void registerInitCallback(InitCallBack initCallBack);
    }
}
