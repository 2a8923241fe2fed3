/*
 * Builds one Retrofit instance on first use and hands out service proxies cached per interface
 * class. Retrofit runs over an OkHttp client with a 15 s connect timeout, a 30 s read timeout and
 * the shared AuthInterceptor.
 */
package com.elritix.common.network

import app.network.ApiConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit over OkHttp and Moshi against ApiConfig.baseUrl. Services are built once per type.
 */
open class NetworkClient : ServiceFactory {
    private val auth = AuthInterceptor()
    private val services = HashMap<Class<*>, Any>()

    val moshi: Moshi = Moshi.Builder().build()

    /**
     * This is lazy, so ApiConfig.baseUrl is read when the first service is created, and a later
     * change has no effect on this client.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(auth)
            .build()
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    override fun authInterceptor(): AuthInterceptor = auth

    /**
     * Synchronized because the HashMap is not thread-safe; asking twice for the same class returns
     * the same proxy.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T> createService(service: Class<T>): T =
        services.getOrPut(service) { retrofit.create(service) as Any } as T

    fun <T> create(service: Class<T>): T = createService(service)
}
