package app.http

import app.config.ApiConfig
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The one Retrofit of the app: ApiConfig's base URL, fastjson for bodies, RxJava 2 for calls.
 * It is built again only when the base-URL setting has changed.
 */
object RetrofitHttpRequest {

    private var retrofit: Retrofit? = null

    /**
     * Synchronized so concurrent callers share one check-and-build of the cached instance.
     */
    @Synchronized
    fun get(): Retrofit {
        val baseUrl = ApiConfig.INSTANCE.baseUrl
        // Reused only while the setting string exactly equals the parsed base URL's text.
        retrofit?.let { if (it.baseUrl().toString() == baseUrl) return it }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
