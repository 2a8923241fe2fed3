/*
 * Three message queries, each a Single; loadMessage's star projection leaves its value untyped.
 */
package app.service

import app.model.ComplaintChapter
import app.model.Notice
import io.reactivex.Single

interface MessageApi {
    fun loadMessage(action: Int, channel: String): Single<*>

    fun loadLabel(userId: String): Single<Notice>

    fun loadSubscriptions(index: Int, pageSize: Int): Single<ComplaintChapter>
}
