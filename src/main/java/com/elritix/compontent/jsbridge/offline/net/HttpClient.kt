/*
 * Sends asynchronous requests through one lazily built OkHttpClient and adds a fixed set of app
 * headers from ApiConfig to each request. The caller's Callback, such as DownloadCallback,
 * receives the result.
 */
package com.elritix.compontent.jsbridge.offline.net

import app.network.ApiConfig
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient {

    /**
     * Built on the first enqueue and reused by every later call on this instance.
     */
    private val okClient by lazy { OkHttpClient.Builder().build() }

    fun enqueue(url: String, callback: Callback) {
        okClient.newCall(Request.Builder().apply {
            url(url)
            // header() replaces any earlier value with the same name.
            header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            header("User-Agent", ApiConfig.UA)
            header("X-App-Version", ApiConfig.APP_VERSION)
            header("X-App-Fc", ApiConfig.CHANNEL_NAME)
            header("Device-Uuid", ApiConfig.DEVICE_ID)
            header("Accept-Language", ApiConfig.LANG)
            header("X-TIMEZONE", ApiConfig.TIMEZONE)
            header("X-OPERATOR", ApiConfig.OPERATOR_INFO)
        }.build()).enqueue(callback)
    }
}
