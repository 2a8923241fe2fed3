/*
 * Stamps every outgoing request with the client headers from ApiConfig and, once a token is set,
 * an Authorization header. It also records how far the server clock is from the local one.
 */
package com.elritix.common.network

import app.network.ApiConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session token and the ApiConfig values to every request.
 */
class AuthInterceptor : Interceptor {
    /**
     * Read on OkHttp's threads; each new value is mirrored into ApiConfig.TOKEN.
     */
    @Volatile
    var token: String = ""
        set(value) {
            field = value
            ApiConfig.TOKEN = value
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("ua", ApiConfig.UA)
            .header("device-id", ApiConfig.DEVICE_ID)
            .header("lang", ApiConfig.LANG)
            .header("timezone", ApiConfig.TIMEZONE)
            .header("operator", ApiConfig.OPERATOR_INFO)
            .header("version", ApiConfig.APP_VERSION)
            .header("channel", ApiConfig.CHANNEL_NAME)
        if (token.isNotEmpty()) request.header("Authorization", token)
        val response = chain.proceed(request.build())
        response.headers.getDate("Date")?.let {
            // The offset is in whole seconds, server minus local: a Date of 10:00:05 against a
            // local 10:00:00 gives 5.
            ApiConfig.SERVER_TIME_OFFSET = (it.time - System.currentTimeMillis()) / 1000
        }
        return response
    }
}
