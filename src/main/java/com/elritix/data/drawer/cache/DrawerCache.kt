package com.elritix.data.drawer.cache

import androidx.appcompat.widget.f_2

class DrawerCache(cacheClient: CacheClient) :
    f_2(cacheClient) {

    /**
     * Holds the passed client typed as the data layer's CacheClient, so only its members are reachable
     * through it.
     */
    val cacheClient: com.elritix.data.cache.CacheClient = cacheClient
}
