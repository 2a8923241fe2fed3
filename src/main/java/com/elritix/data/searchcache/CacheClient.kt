/*
 * Extends the base cache client with a Moshi instance for serializing cached data.
 */
package com.elritix.data.searchcache

import android.content.Context
import com.squareup.moshi.Moshi

class CacheClient(context: Context) : com.elritix.data.cache.CacheClient(context) {
    /**
     * Built on the first read of moshi, then reused.
     */
    private val serializer = lazy {
        Moshi.Builder()
            .build()
    }

    val moshi: Moshi
        get() = serializer.value
}
