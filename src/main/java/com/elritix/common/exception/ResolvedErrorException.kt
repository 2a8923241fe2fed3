package com.elritix.common.exception

/**
 * An error resolved to the server's code and text; httpCode is the HTTP status (or the code
 * itself for local errors) and the original throwable is kept where there was one.
 */
class ResolvedErrorException(
    val code: Int,
    val desc: String,
    val httpCode: Int = code,
    private val throwable: Throwable? = null,
) : RuntimeException(desc, throwable) {
    fun getThrowable(): Throwable? = throwable
}
