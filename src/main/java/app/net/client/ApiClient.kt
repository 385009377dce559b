/*
 * Creates one ApiService from the shared Retrofit request object; release does nothing.
 */
package app.net.client

import app.api.ApiService
import app.http.RetrofitHttpRequest

/**
 * 用途：统一管理http请求。
 */
open class ApiClient {

    val api: ApiService = RetrofitHttpRequest.get().create(ApiService::class.java)

    fun release() {

    }
}
