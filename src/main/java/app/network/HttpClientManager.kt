package app.network

import app.constants.ApiPaths
import com.melsato.drama.net.suppot.SignInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit/OkHttp client of the app. String bodies go out as they are (scalars), Map
 * bodies and every reply go through Gson, downloadFile is an Rx call.
 */
class HttpClientManager private constructor() {
    private val apiService: ApiService = Retrofit.Builder()
        .baseUrl(ApiPaths.server(ApiPaths.BASE_URL))
        .client(
            OkHttpClient.Builder()
                // Every URL, also an absolute one like the linkage host, follows the drama.server
                // setting at the time of the request.
                .addInterceptor { it.proceed(it.request().newBuilder().url(ApiPaths.server(it.request().url.toString())).build()) }
                .addInterceptor(SignInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    fun getApiService(): ApiService = apiService

    companion object {
        private val manager by lazy { HttpClientManager() }

        @JvmStatic
        fun getInstance(): HttpClientManager = manager
    }
}
