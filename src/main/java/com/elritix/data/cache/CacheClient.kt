package com.elritix.data.cache

import android.content.Context
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV

/** The data layer's key-value cache client: it initialises MMKV, which the cache store f_2 reads and writes. */
open class CacheClient(val context: Context) {
    init {
        MMKV.initialize(context)
    }

    private val serializer: Moshi by lazy { Moshi.Builder().build() }

    /** The JSON serializer the repositories read and write cached models with. */
    fun moshi(): Moshi = serializer

    /** The book's catalog, under the book id. */
    fun catalogStore(bookId: Int): MMKV = MMKV.mmkvWithID("catalog_$bookId")

    /** The book's chapter details, each under its chapter id. */
    fun chapterStore(bookId: Int): MMKV = MMKV.mmkvWithID("chapters_$bookId")

    /** The book's paragraph comment counts, per chapter id. */
    fun paragraphComments(bookId: Int): MMKV = MMKV.mmkvWithID("paragraph_comments_$bookId")
}
