/*
 * Sets a user-agent version, reads server time synchronously, and pages notifications as a Single.
 */
package app.service

import app.model.PageMessage
import io.reactivex.Single

interface SyncApi {
    fun setUserAgent(version: String)

    fun getServerTime(): Long

    fun loadNotifications(index: Int, pageSize: Int): Single<PageMessage>
}
