/*
 * Builds a new Moshi with only its built-in adapters on every call.
 */
package com.elritix.data.drawer.cache

import com.squareup.moshi.Moshi

object CacheClientSerializer : () -> Moshi {

    override fun invoke(): Moshi = Moshi.Builder().build()
}
