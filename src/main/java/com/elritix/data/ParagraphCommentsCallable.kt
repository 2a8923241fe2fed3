/*
 * Gives a chapter's per-paragraph comment counts, keyed by paragraph as a string, from the
 * per-book cache when it is fresh, else from the comment API. A cached JSON object and its time
 * stored per user are read together. The entry is used only while its time passes isTodayChina and
 * is within cacheExpireMillis of now.
 */
package com.elritix.data

import app.util.isTodayChina
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import io.reactivex.Single
import org.json.JSONObject
import java.util.concurrent.Callable

class ParagraphCommentsCallable(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
) : Callable<Single<Map<String, Int>>> {

    override fun call(): Single<Map<String, Int>> {
        val providers = repository.providers
        val cache = providers.cache
        // The user id makes the time key per user, with 0 for a guest.
        val userId = providers.getBalance()
        val json = (cache.n as CacheClient).paragraphComments(bookId).decodeString(chapterId.toString())
        val timestamp: Long
        val map: MutableMap<String, Int>?
        if (json.isNullOrEmpty()) {
            // An empty or missing entry leaves map null, which forces the network path below.
            timestamp = 0
            map = null
        } else {
            timestamp =
                cache.getLong("book:$bookId:chapter:$chapterId:comments_time:$userId")
            map = mutableMapOf()
            JSONObject(json).let { jsonObject ->
                jsonObject.keys().forEach { key ->
                    map[key] = jsonObject[key] as Int
                }
            }
        }
        // With cacheExpireMillis at 30 minutes, an entry timed 10:00 is served until 10:30, and
        // only while isTodayChina holds.
        return if (timestamp.isTodayChina() && ((timestamp + repository.cacheExpireMillis) >= System.currentTimeMillis()) && map != null) {
            Single.just(map)
        } else {
            providers.remoteProvider.api.getCommentParagraph(bookId, chapterId)
                .compose(ExceptionTransform.singleTransformer())
                .doOnSuccess(ParagraphCommentsFallback(repository, bookId, chapterId))
        }
    }
}
