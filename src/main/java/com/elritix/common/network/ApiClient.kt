package com.elritix.common.network

/** The client MatrixApplication builds and hands to the stores. */
class ApiClient : NetworkClient() {
    fun <T> service(service: Class<T>): T = createService(service)
}
