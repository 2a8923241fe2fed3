/*
 * Stores one chapter's author-word model as JSON in an MMKV store for its book, keyed by chapter
 * id. A Moshi adapter is built from the cache client's Moshi on each call.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterAuthorWordModel
import com.elritix.data.network.model.ChapterAuthorWordModelJsonAdapter

internal class ChapterAuthorWordCacheWriter(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
) : (ChapterAuthorWordModel) -> Unit {

    override fun invoke(model: ChapterAuthorWordModel) {
        val cache = repository.providers.cache
        // The cast throws ClassCastException if cache.n is not a CacheClient, and then nothing is
        // written.
        val adapter: JsonAdapter<ChapterAuthorWordModel> =
            ChapterAuthorWordModelJsonAdapter((cache.n as CacheClient).moshi())
        // Each book gets its own MMKV ID, e.g. bookId 42 uses book:42:AuthorWord; chapter 7 is
        // stored under key "7", and writing it again replaces the earlier JSON.
        val mmkv = MMKV.mmkvWithID("book:$bookId:AuthorWord")
        mmkv.encode(chapterId.toString(), adapter.toJson(model))
    }
}
