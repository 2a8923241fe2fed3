package com.elritix.common.network

/** Creates Retrofit services and exposes the interceptor that carries the session token. */
interface ServiceFactory {
    fun <T> createService(service: Class<T>): T

    fun authInterceptor(): AuthInterceptor
}
