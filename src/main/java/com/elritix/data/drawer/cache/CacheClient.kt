/*
 * Adds to the data layer's cache client a Moshi instance that is built once, on first access.
 */
package com.elritix.data.drawer.cache

import android.content.Context
import com.squareup.moshi.Moshi

class CacheClient(context: Context) : com.elritix.data.cache.CacheClient(context) {
     val serializer: Moshi by lazy(CacheClientSerializer)
}
