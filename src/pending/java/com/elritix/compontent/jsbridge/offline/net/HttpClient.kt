package com.elritix.compontent.jsbridge.offline.net

import config.AppConfig
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient {

    /**
     * Built on the first enqueue, then reused for every request from this instance.
     */
    private val okClient by lazy { OkHttpClient.Builder().build() }

    /**
     * The request is sent asynchronously, so OkHttp calls the callback on its own thread, not on
     * the caller's.
     */
    fun enqueue(url: String, callback: Callback) {
        okClient.newCall(Request.Builder().apply {
            url(url)
            a("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            a("User-Agent", AppConfig.UA)
            a("X-App-Version", AppConfig.APP_VERSION)
            a("X-App-Fc", AppConfig.appFc)
            a("Device-Uuid", AppConfig.DEVICE_ID)
            a("Accept-Language", AppConfig.LANG)
            a("X-TIMEZONE", AppConfig.TIMEZONE)
            a("X-OPERATOR", AppConfig.OPERATOR_INFO)
        }.build()).enqueue(callback)
    }
}
