package com.elritix.data.cache

import android.content.Context

/** The data layer's key-value cache client; CoreStore hands it to its cache store. */
class CacheClient(val context: Context)
