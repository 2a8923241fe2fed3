/*
 * Maps stream errors to a ResolvedErrorException with a numeric code and a message.
 * toResolvedError does the mapping, and the transformers here and the ErrorResolverLambda objects
 * route errors through it. When an HTTP error body carries a code from 5003 to 5999, that code and
 * its message are also pushed to a shared subject. Callbacks registered through
 * registerExpiredCallback then receive the code and message as a Message once five quiet seconds
 * have passed.
 */
package com.elritix.common.transform

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import app.model.Notice as Message
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import mapper.toMessage
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 通用错误处理
 */
object ExceptionTransform {

    private val serializer: Moshi by lazy { Moshi.Builder().build() }
    /**
     * This subject keeps no history, so codes pushed before a callback is registered never reach
     * that callback.
     */
    private val expiredSubject: PublishSubject<MessageModel> =
        PublishSubject.create<MessageModel>()

    @JvmStatic
    fun toResolvedError(e: Throwable): ResolvedErrorException {
        // Every error is printed before mapping, including errors that are already resolved.
        e.printStackTrace()
        return when (e) {
            // JSON错误
            is JsonDataException ->
                ResolvedErrorException(-4, e.message ?: "UNKNOWN ERROR", -4, e)
            // 请求http错误
            is HttpException ->
                try {
                    val responseError = e.response()
                    if (responseError != null) {
                        val code = responseError.raw().code
                        // The error body can be read only once. A missing body becomes an empty
                        // string, and any failure while reading or parsing it is caught below and
                        // mapped to -2.
                        val json = responseError.errorBody()?.string() ?: ""
                        val adapter = ErrorModelJsonAdapter(serializer)
                        val error = adapter.fromJson(json)
                        if (error != null) {
                            val errorCode = error.code
                            // For example, a body code of 5005 is broadcast and also returned; a
                            // code of 5002 or 6000 is only returned.
                            if (errorCode in 5003..5999) {
                                expiredSubject.onNext(MessageModel(errorCode, error.message))
                            }
                            // Keeps the body's code and message, and passes the HTTP status code
                            // as the third argument.
                            ResolvedErrorException(error.code, error.message, code)
                        } else {
                            ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
                        }
                    } else {
                        ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
                    }
                } catch (exception: Exception) {
                    ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
                }

            // 网络错误
            is IOException ->
                ResolvedErrorException(-1, "SERVER CONNECTION FAILED", -1)

            // 系统内部错误
            is ResolvedErrorException ->
                e

            // 系统未知错误
            else ->
                ResolvedErrorException(-2, e.message ?: "UNKNOWN ERROR", -2)
        }
    }

    /** Resolves a Single's error with toResolvedError, for compose(). */
    @JvmStatic
    fun <T> single(): SingleTransformer<T, T> =
        SingleTransformer { upstream -> upstream.onErrorResumeNext { e: Throwable -> Single.error(toResolvedError(e)) } }

    /** single() under the name ParagraphCommentsCallable calls. */
    @JvmStatic
    fun <T> singleTransformer(): SingleTransformer<T, T> = single()

    /** Resolves a Completable's error with toResolvedError, for compose(). */
    @JvmStatic
    fun completable(): CompletableTransformer =
        CompletableTransformer { upstream -> upstream.onErrorResumeNext { e -> Completable.error(toResolvedError(e)) } }

    /**
     * debounce passes on only the last code of a burst: three codes within five seconds call
     * action once, five seconds after the last one. Disposing the returned Disposable stops the
     * callback.
     */
    fun registerExpiredCallback(action: (Message) -> Unit): Disposable {
        return expiredSubject.hide()
            .debounce(5, TimeUnit.SECONDS)
            .doOnNext { action(it.toMessage()) }
            .subscribe()
    }
}
