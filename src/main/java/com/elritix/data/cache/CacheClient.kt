package com.elritix.data.cache

import android.content.Context
import com.tencent.mmkv.MMKV

/** The data layer's key-value cache client: it initialises MMKV, which the cache store f_2 reads and writes. */
open class CacheClient(val context: Context) {
    init {
        MMKV.initialize(context)
    }
}
