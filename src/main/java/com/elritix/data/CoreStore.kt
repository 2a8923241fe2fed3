/*
 * Holds one session's state (token, user, login flag) with the cache, local database and remote
 * providers, and starts its subscriptions as soon as it is built. Tokens that the database's token
 * stream emits are copied into the token field and the remote provider. Both clear() and the
 * expiry callback wipe the session. Three keyed RxStore streams feed balance, VIP and points
 * refreshes. Every subscription is added to disposables, and nothing in this class disposes it.
 */
package com.elritix.data

import android.content.Context
import androidx.appcompat.widget.f_2
import app.model.ChapterDetail
import app.model.User
import app.network.ApiConfig
import com.elritix.common.network.NetworkClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.AppDatabaseHolder
import com.elritix.data.database.LocalProvider
import com.elritix.data.network.RemoteProvider
import com.elritix.data.transform.RefreshBalanceFlowableTransformer
import com.elritix.data.transform.RefreshPointsFlowableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class CoreStore(context: Context, networkClient: NetworkClient) {
    /**
     * Only clear() writes this here, setting it back to 0.
     */
    var tokenVersion: Int = 0
    var token: String? = null
    var user: User? = null
    var isLoggedIn: Boolean = false

    /**
     * Wraps the CacheClient built from the context; other classes reach the CacheClient again
     * through this wrapper's n field.
     */
    @JvmField var cache = f_2(CacheClient(context))
    @JvmField var localProvider = LocalProvider(AppDatabaseHolder(context))
    @JvmField var remoteProvider = RemoteProvider(networkClient)

    /**
     * Collects the token, expiry and refresh subscriptions made in init so one owner can cancel
     * them together.
     */
    val disposables = CompositeDisposable()

    /** Shelf syncs with the server (pull or push) running now. */
    val shelfSyncs = AtomicInteger()

    /**
     * Must stay below the property declarations: Kotlin runs initializers in source order, so the
     * listeners would otherwise see localProvider, remoteProvider and disposables still unset.
     */
    init {
        PublishSubject.create<Any>()
        listenUpToken()
        listenUpBalanceRefresh()
        listenVipInfo()
        listenUpPointsRefresh()
    }

    private fun listenUpToken() {
        val disposable = localProvider.databaseHolder.database.tokenDao().listenToken()
            .doOnNext {
                token = it.token
                // Keeps the remote provider's request token in step with the stored one each time
                // the database emits.
                remoteProvider.setToken(it.token)
            }
            .doOnNext(TokenDisposableHandler(this))
            .ignoreElements()
            .subscribe()
        // On session expiry, clear() runs from the ExceptionTransform callback; the returned
        // handle is kept with the stream so both can be disposed together.
        val expired = ExceptionTransform.registerExpiredCallback { clear() }
        disposables.addAll(expired, disposable)
    }

    private fun listenUpBalanceRefresh() {
        // Shares the refresh_balance key with notifyBalanceRefresh's invalidate call; values of 0
        // or less are filtered out.
        val subscribe = RxStore.createFlowable("refresh_balance") { getBalance() }
            .filter { it > 0 }
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(RefreshBalanceFlowableTransformer(this))
            .subscribe()
        disposables.add(subscribe)
    }

    private fun listenVipInfo() {
        val vipInfo = RxStore.createFlowable("user_detail_vip_info") { getBalance() }
            .doOnNext { notifyBalanceRefresh() }
            .subscribe()
        disposables.add(vipInfo)
    }

    private fun listenUpPointsRefresh() {
        val subscribe = RxStore.createFlowable("refresh_points") { getBalance() }
            .filter { it > 0 }
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(RefreshPointsFlowableTransformer(this))
            .subscribe()
        disposables.add(subscribe)
    }

    /**
     * Resets the in-memory session and deletes the stored tokens; called directly and from the
     * expiry callback.
     */
    fun clear() {
        tokenVersion = 0
        user = null
        token = null
        remoteProvider.setToken("")
        localProvider.databaseHolder.database.tokenDao().deleteAll()
        isLoggedIn = false
    }

    fun getBalance(): Int {
        // Gives the user's id, or 0 when no user is set.
        return user?.id ?: 0
    }

    fun notifyBalanceRefresh() {
        if (user != null) {
            RxStore.invalidate("refresh_balance")
        }
    }

    /** After a purchase: has the balance refreshed (the name the purchase tasks call). */
    fun clearCache() = notifyBalanceRefresh()

    /** The current user's id, 0 for a guest (getBalance() under the name the repositories call). */
    fun getUserId(): Int = getBalance()

    /** Sent with every API request as its channel header. */
    fun setChannel(channel: String) {
        ApiConfig.CHANNEL_NAME = channel
    }

    /** Sent with every API request as its device-id header. */
    fun setDeviceId(deviceId: String) {
        ApiConfig.DEVICE_ID = deviceId
    }

    /** Called with (source, chapter) when a chapter gets unlocked. */
    var chapterUnlockingObserver: ((Pair<String, ChapterDetail>) -> Unit)? = null
        private set

    fun setChapterUnlockingObserver(observer: (Pair<String, ChapterDetail>) -> Unit) {
        // Only one observer is held, so each call replaces the previous one.
        chapterUnlockingObserver = observer
    }

}
