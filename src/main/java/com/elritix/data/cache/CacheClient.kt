package com.elritix.data.cache

import android.content.Context
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV

/** The data layer's key-value cache client: it initialises MMKV, which the cache store f_2 reads and writes. */
class CacheClient(val context: Context) {
    init {
        MMKV.initialize(context)
    }

    private val serializer: Moshi by lazy { Moshi.Builder().build() }

    /** The JSON serializer the repositories read and write cached models with. */
    fun moshi(): Moshi = serializer
}
