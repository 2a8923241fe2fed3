/*
 * Returns the placeholder book names for a section. They are read from JSON cached under
 * "placeholder_list:<section>", with the save time under a ":time" key. A blank entry counts as
 * save time zero with an empty model, so it always triggers a refresh. When the time is zero or
 * older than the repository's expiry, a background request rewrites the JSON and the time, then
 * invalidates the "placeholder_list" store. The current call still returns the old, possibly
 * empty, list.
 */
package com.elritix.data.search

import com.tencent.mmkv.MMKV
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.PlaceholderListModelJsonAdapter
import com.elritix.data.searchcache.CacheClient
import mb.BookName
import mb.PlaceholderList

private class PlaceholderListProvider(
    private val section: Int?,
    private val repository: SearchDataRepository,
    private val num: Int?
) : Function0<PlaceholderList> {
    override fun invoke(): PlaceholderList {
        val section = this.section ?: repository.dataSource.cache.getSection()
        val cache = repository.dataSource.cache
        val key = "placeholder_list:$section"
        val json = cache.getString(key, "")
        // The cached list is stored as JSON with its save time under "<key>:time".
        val list = if (json.isBlank()) {
            Pair(0L, PlaceholderListModel())
        } else {
            val time = cache.getTimestamp("$key:time")
            // The Moshi instance from the cache client serves both reading here and writing below;
            // a null parse result falls back to an empty model.
            val model = PlaceholderListModelJsonAdapter((cache.client as CacheClient).moshi()).fromJson(json)
            Pair(time, model ?: PlaceholderListModel())
        }
        val temp = list.second.names
        val books = temp.map { BookName(it.name) }
        val now = System.currentTimeMillis()
        if (!(list.first == 0L || now - list.first > repository.cacheExpiryMillis)) {
            return PlaceholderList(books)
        }
        // A null num is sent as 0; the reply is saved under the same section's key that was read
        // above.
        repository.dataSource.api.placeholderList(section, num ?: 0)
            .doOnSuccess { model: PlaceholderListModel ->
                val saveCache = repository.dataSource.cache
                val saveKey = "placeholder_list:$section"
                saveCache.putString(
                    saveKey,
                    PlaceholderListModelJsonAdapter((saveCache.client as CacheClient).moshi()).toJson(model)
                )
                val timeKey = "$saveKey:time"
                val currentTimeMillis = System.currentTimeMillis()
                MMKV.defaultMMKV().encode(timeKey, currentTimeMillis)
                RxStore.invalidate("placeholder_list")
            }
            .compose(ExceptionTransform.single())
            .subscribe()
        return PlaceholderList(books)
    }
}
