package com.elritix.data.drawer.cache

import app.book.dao.BaseUserDao

class DrawerCache(cacheClient: com.elritix.data.preference.cache.CacheClient) :
    com.facebook.share.a_2(cacheClient) {

    /**
     * Holds the passed client typed as BaseUserDao, so only BaseUserDao members are reachable
     * through it.
     */
    val cacheClient: BaseUserDao = cacheClient
}
