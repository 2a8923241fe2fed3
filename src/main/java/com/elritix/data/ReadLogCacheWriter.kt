/*
 * Seeds a read history in the cache from a recommendation. Each recommended book is paired with a
 * default extension record, and the whole list is saved as JSON under a key built from the
 * getBalance() value. This key carries no prefix, unlike the other cache writers.
 */
package com.elritix.data

import app.util.AppUtils
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.RecommendModel

class ReadLogCacheWriter(private val repository: RecommendDataRepository) : (RecommendModel) -> Unit {
    override fun invoke(target: RecommendModel) {
        repository.dataProviders.apply {
            val uid = getBalance()
            cache.apply {
                // A later write for the same uid replaces the history stored earlier.
                putString(
                    "init_read_history_${uid}",
                    target.books.map {
                        // Every extension field is a fixed default except bookId, userId and
                        // lastRead. lastRead is the current time in whole seconds, so 5,250 ms
                        // gives 5.
                        BookAndExtensionModel(
                            bookModel = it,
                            extensionModel = BookExtensionModel(
                                bookId = it.id,
                                collect = 0,
                                format = 1,
                                chapterNum = 0,
                                isNew = "",
                                lastRead = System.currentTimeMillis() / 1000,
                                lastReadIsFirst = false,
                                lastReadIsLast = false,
                                userId = uid,
                                serial = false,
                                text = "",
                                version = ""
                            )
                        )
                    }.toList().let { AppUtils.toJsonList(cache.client.moshi(), BookAndExtensionModel::class.java, it) }
                )
            }
        }
    }
}
