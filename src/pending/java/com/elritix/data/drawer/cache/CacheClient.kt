package com.elritix.data.drawer.cache

import android.content.Context
import com.squareup.moshi.Moshi
import app.book.dao.BaseUserDao

class CacheClient(context: Context) : BaseUserDao(context) {
     /**
      * Built on first access, not at construction; lazy's default mode synchronizes that first
      * build.
      */
     val serializer: Moshi by lazy(CacheClientSerializer)
}
