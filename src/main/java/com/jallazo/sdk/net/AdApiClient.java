package com.jallazo.sdk.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.jallazo.sdk.ad.manager.SceneControlManager;
import com.jallazo.sdk.bean.AdConfigBean;
import com.jallazo.sdk.bean.AdConfigPosBean;
import com.jallazo.sdk.bean.AdSceneControlConfigBean;
import com.jallazo.sdk.bean.AdTrackRequest;
import com.jallazo.sdk.bean.AppConfigBean;
import com.jallazo.sdk.bean.RegDeviceRequest;
import com.jallazo.sdk.bean.UpdateData;
import com.jallazo.sdk.utils.AdConfigStore;
import com.jallazo.sdk.utils.AppInfoUtils;
import com.jallazo.sdk.utils.DeviceInfoStore;
import com.jallazo.sdk.utils.LogUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *
 * 接口管理类
 * 获取sdk 配置数据
 * 报告广告数据
 */
public class AdApiClient {

    private static volatile AdApiClient instance;
    private static AdConfigStore configManager;
    private static Handler mainHandler;
    private Call call;

    private AdApiClient() {
    }

    public static AdConfigStore getConfigManager() {
        return configManager;
    }

    /**
     * 保存后台配置的广告位数据.
     *
     * @param result ArrayList<AdConfigPosBean> 数据
     */
    private void savePositions(ArrayList<AdConfigPosBean> result) {
        configManager.saveAdPositions(result);
    }

    /**
     * 保存后台配置的包名数据.
     *
     * @param result ArrayList<AppConfigBean.AppListBean> 数据
     */
    private void saveAppList(ArrayList<AppConfigBean.AppListBean> result) {
        configManager.saveAppList(result);
    }

    /**
     * 保存后台配置的升级数据.
     *
     * @param update UpdateData 数据
     */
    private void saveUpdateData(UpdateData update) {
        configManager.saveUpdateData(update);
    }

    public static AdApiClient getInstance() {
        if (instance == null) {
            synchronized (AdApiClient.class) {
                if (instance == null) {
                    instance = new AdApiClient();
                    configManager = AdConfigStore.getInstance();
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return instance;
    }

    /**
     * 接口请求回调
     */
    public interface RequestCallback {
        /**
         * 网络请求成功返回数据
         *
         * @param result 数据
         */
        void onSuccess(String result);

        /**
         * 网络请求失败或接口返回数据异常
         */
        void onFailure();
    }

    /**
     * 接口请求网络回调
     */
    public interface DeviceRegisterCallback {

        /**
         * 设备信息注册
         */
        void onRegisterRequest(String imeiAndroidId);
    }

    /**
     * 广告配置回调
     */
    public interface ConfigCallback {

        /**
         * 后台配置数据成功后回调
         *
         * @param adConfigBean 后台配置数据
         */
        void onConfigLoaded(AdConfigBean adConfigBean);

        /**
         * 后台配置数据失败后回调
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void onConfigError(int code, String msg);
    }

    /**
     * 设备注册
     *
     * @param callback 设备注册回调
     */
    public void registerDevice(final DeviceRegisterCallback callback) {
        RegDeviceRequest regDeviceRequest = new RegDeviceRequest();
        callback.onRegisterRequest(new Gson().toJson(regDeviceRequest));
    }

    /**
     * 设置当前请求句柄
     *
     * @param instance 客户端实例
     * @param call     call handle
     */
    /** Reads the body on the calling (OkHttp) thread; null if it can't be read. */
    static String readBody(Response response) {
        try {
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Call setCall(AdApiClient instance, Call call) {
        instance.call = call;
        return call;
    }

    /**
     * 网络请求
     *
     * @param url          接口地址
     * @param formBody     请求body
     * @param requestCallback 请求回调
     */
    private void postRequest(String url, RequestBody formBody
            , final RequestCallback requestCallback) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)// 设置连接超时时间
                .addInterceptor(new SignInterceptor());// 注册sign拦截器
        //非调试模式下不使用代理
        if (!SdkConfig2.INSTANCE.isDebugEnabled()) {
            clientBuilder.proxy(Proxy.NO_PROXY);
        }

        OkHttpClient client = clientBuilder.build();

        Request request = new Request.Builder().url(SdkConfig2.server(url)).post(formBody).build();
        Call call = setCall(this, client.newCall(request));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestCallback != null) {
                            requestCallback.onFailure();
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String result = readBody(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result == null) {
                                throw new IOException("response body unreadable");
                            }

                            if (requestCallback != null) {
                                requestCallback.onSuccess(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            if (requestCallback != null) {
                                requestCallback.onFailure();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化设备ID和广告配置平台
     *
     * @param context          上下文
     * @param appId            appId
     * @param appKey           appKey
     * @param appName          应用名称
     * @param packageName      包名
     * @param channel          渠道
     * @param deviceRegCallback 设备注册回调
     */
    public void initSdk(Context context, String appId, String appKey, int channel
            , String appName, String packageName, final DeviceRegisterCallback deviceRegCallback) {
        configManager.init(context);
        //打印log
        LogUtils.setDebug(SdkConfig2.INSTANCE.isDebugEnabled());

        //Android 6.0以上初始化相关信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DeviceInfoStore.getInstance().init(context, appId, appName, packageName, appKey
                    , channel, 1);
        }

        initDeviceId(context, deviceRegCallback);
    }

    private void initDeviceId(final Context context
            , final DeviceRegisterCallback deviceRegCallback) {
        String oaid = DeviceInfoStore.getInstance().getOaid();
        if (!AppInfoUtils.isEmpty(oaid)) {
            registerDevice(deviceRegCallback);
            return;
        }
        // 获取oaid
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                onOaidReceived(deviceRegCallback, oaid);
            }
        });
    }

    private void onOaidReceived(DeviceRegisterCallback deviceRegCallback, String oaid) {
        DeviceInfoStore.getInstance().setOaid(oaid);
        registerDevice(deviceRegCallback);
    }

    /**
     * 广告配置统一管理
     *
     * @param configCallback 配置回调
     */
    public void fetchAdConfig(final ConfigCallback configCallback) {
        FormBody formBody = new FormBody.Builder().build();
        this.postRequest(SdkConfig2.adConfigUrl, formBody, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                AdSceneControlConfigBean config
                        = new Gson().fromJson(result, AdSceneControlConfigBean.class);
                if (config.code == 0) {
                    //保存配置
                    AdApiClient.getConfigManager().saveSceneConfig(result);
                    //初始化全局配置
                    SceneControlManager.getInstance().sceneControlConfig = config;
                } else {
                    //配置获取错误，重置
                    AdApiClient.getConfigManager().saveSceneConfig(null);
                    if (configCallback != null) {
                        configCallback.onConfigError(config.code, config.message);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (configCallback != null) {
                    configCallback.onConfigError(-1, "ad数据异常");
                }
            }
        });
    }

    /**
     * 请求广点通后台配置数据
     */
    public void fetchDeflectorConfig(final ConfigCallback configCallback) {
        FormBody formBody = new FormBody.Builder().build();
        this.postRequest(SdkConfig2.deflectorUrl, formBody, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                AdConfigBean adConfigBean = new Gson().fromJson(result, AdConfigBean.class);
                if (adConfigBean.code == 0) {
                    AdApiClient.getConfigManager().saveGdtAverages(adConfigBean.gdtAverageVideo
                            , adConfigBean.gdtAverageInterstitial
                            , adConfigBean.gdtAverageSplash
                            , adConfigBean.gdtAverageNative);
                    AdApiClient.this.savePositions(adConfigBean.rts);
                    if (configCallback != null) {
                        configCallback.onConfigLoaded(adConfigBean);
                    }
                } else {
                    AdApiClient.this.savePositions(null);
                    if (configCallback != null) {
                        configCallback.onConfigError(adConfigBean.code, adConfigBean.message);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (configCallback != null) {
                    configCallback.onConfigError(-1, "ad数据异常");
                }
            }
        });
    }

    /**
     * 请求分流包名数据
     */
    public void fetchDiversion() {
        FormBody formBody = new FormBody.Builder().build();
        this.postRequest(SdkConfig2.diversionUrl, formBody, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                AppConfigBean appConfigBean = new Gson().fromJson(result, AppConfigBean.class);
                if (appConfigBean.code == 0) {
                    AdApiClient.this.saveAppList(appConfigBean.rts);
                } else {
                    AdApiClient.this.saveAppList(null);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 报告广告信息
     *
     * @param request 请求包{@link AdTrackRequest}
     */
    public void reportTrack(AdTrackRequest request) {
        String toJSON = new Gson().toJson(request);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody formBody = RequestBody.create(mediaType, toJSON);
        this.postRequest(SdkConfig2.adReportUrl, formBody, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 取消当前网络请求
     */
    public void cancelRequest() {
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
        }
    }
}
