/*
 * Reruns a loader whenever its key is invalidated. Each emitter passed to subscribe listens on a
 * shared subject for its own key. invalidate pushes a key into that subject, and every live
 * emitter with that key then sends a token. createFlowable's chain turns each token it receives
 * into a fresh action result and drops null results.
 */
package com.elritix.common.transform

import app.framework.common.ui.gift.giftwall.ClickDispatcher
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * 处理rxjava flowable invalidation问题的store
 *
 * createFlowable返回的flowable在订阅时执行一次action，之后每次对应的key被invalidate时重新执行action，
 * action返回null时不发射数据
 */
object RxStore {
    /** The object itself, as the Java adapters read it (a decompiler marker). */
    @JvmField
    val instance = this


    /**
     * Invalidating a key that has no live emitter has no later effect.
     */
    private val keySubject = PublishSubject.create<String>()

    // 占位符，所有flowable都发射这个token，它会被map替换为action的结果
    private val token = Any()

    @JvmStatic
    fun <T> createFlowable(key: String, action: () -> T?): Flowable<T> {
        // With LATEST, only the newest pending token waits while action runs on the io scheduler,
        // so repeated invalidations collapse into one rerun.
        return Flowable
            .create(ClickDispatcher(key, 6), BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .map { Holder(action.invoke()) }
            .filter { it.value != null }
            .map { it.value!! }
    }

    /** Runs for each new subscriber of the flowable [createFlowable] returns for [key]. */
    @JvmStatic
    fun subscribe(key: String, emitter: FlowableEmitter<Any>) {
        // 当这个key被修改的时候，就说明数据过期了，可以重新加载
        // 此时会再次发射token，重新执行action
        if (!emitter.isCancelled) {
            emitter.trackInvalidation(key)
        }

        // 初始化的时候发送一个非空对象，加载缓存数据
        if (!emitter.isCancelled) {
            emitter.onNext(token)
        }
    }

    @JvmStatic
    fun invalidate(key: String) {
        keySubject.onNext(key)
    }

    private fun FlowableEmitter<Any>.trackInvalidation(key: String) {
        val disposable = keySubject.hide()
            .filter { it == key }
            .doOnNext { this.onNext(token) }
            .subscribe()
        // Cancelling the emitter also disposes its subject subscription.
        this.setDisposable(Disposables.fromRunnable { disposable.dispose() })
    }

    /**
     * Wraps a result that may be null, because RxJava 2 rejects null values from map; the filter
     * then drops empty holders.
     */
    class Holder<T>(val value: T?)
}
