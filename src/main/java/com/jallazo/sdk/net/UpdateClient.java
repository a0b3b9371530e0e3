package com.jallazo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jallazo.sdk.bean.AdConfigBean;
import com.jallazo.sdk.bean.UpdateData;
import com.jallazo.sdk.utils.AdConfigStore;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateClient {

    private final UpdateRequestBuilder apiClient;
    private final AdConfigStore configManager;
    private final Handler mainHandler;
    private Call call;

    public interface UpdateCallback {
        void onUpdateLoaded(AdConfigBean adConfigBean);

        void onUpdateError(int code, String msg);
    }


    private UpdateClient(UpdateRequestBuilder apiClient) {
        this.apiClient = apiClient;
        this.configManager = AdConfigStore.getInstance();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void checkUpdate(final UpdateCallback callback) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();

        FormBody formBody = new FormBody.Builder()
                .add("packageName", apiClient.packageName)
                .add("ver", apiClient.versionCode+"")
                .add("versionName", apiClient.versionName)
                .add("uuid", emptyIfNull(apiClient.uuid))
                .add("appid", emptyIfNull(apiClient.appId))
                .add("timestamp", System.currentTimeMillis()+"")
                .add("ch", emptyIfNull(apiClient.channel))
                .add("ckey", emptyIfNull(apiClient.channel))
                .add("imei", emptyIfNull(apiClient.imei))
                .add("apl", "0,1,2")
                .add("support", ""+1)
                .build();
        String url = apiClient.url;
        if (TextUtils.isEmpty(url)) {
            url = "http://config.example/up.php";
        }
        url = SdkConfig2.server(url);
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        Call call = setCall(client.newCall(request));

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null) {
                            callback.onUpdateError(0, "网络出错");
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String result = AdApiClient.readBody(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result == null) {
                                throw new IOException("response body unreadable");
                            }
                            AdConfigBean listBean = new Gson().fromJson(result, AdConfigBean.class);

                            if (listBean.code == 0) {
                                UpdateClient.this.deliverUpdate(listBean.data);
                                if(callback != null) {
                                    callback.onUpdateLoaded(listBean);
                                }
                            } else {
                                UpdateClient.this.deliverUpdate(null);
                                if(callback != null) {
                                    callback.onUpdateError(listBean.code, listBean.message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(callback != null) {
                                callback.onUpdateError(-1, "数据异常");
                            }
                        }
                    }
                });
            }
        });
    }

    private String emptyIfNull(String str) {
        if(TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    private void saveUpdate(UpdateData result) {
        configManager.saveUpdateData(result);
    }
    
    public static final class UpdateRequestBuilder {
        private final Context context;
        private final String packageName;
        private final int versionCode;
        private final String versionName;
        private final String uuid;

        private String appId;
        private String channel;
        private String imei;
        private String url;

        
        public UpdateRequestBuilder(Context context, String packageName
                , int versionCode, String versionName, String uuid) {
            this.context = context;
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.uuid = uuid;
        }

        /**
         * server host url. 不传则用默认地址
         */
        public UpdateRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }


        /**
         * appid.
         */
        public UpdateRequestBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 渠道号
         */
        public UpdateRequestBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }


        /**
         * 设备imei
         */
        public UpdateRequestBuilder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public UpdateClient build2() {
            return new UpdateClient(this);
        }
        
    }


    private void deliverUpdate(UpdateData data) {
        saveUpdate(data);
    }

    private Call setCall(Call call) {
        this.call = call;
        return call;
    }

}
