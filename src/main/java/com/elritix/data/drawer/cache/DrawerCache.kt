package com.elritix.data.drawer.cache

import androidx.appcompat.widget.f_2
import com.elritix.data.preference.network.model.PrefersItemModel
import com.squareup.moshi.Types

class DrawerCache(cacheClient: CacheClient) :
    f_2(cacheClient) {

    /**
     * Holds the passed client typed as the data layer's CacheClient, so only its members are reachable
     * through it.
     */
    val cacheClient: com.elritix.data.cache.CacheClient = cacheClient

    /** The preference tags PreferenceDataRepository.cachePreferList stored under "prefers_list"; empty when none. */
    fun queryPreference(): List<PrefersItemModel> = getString("prefers_list", "").takeIf { it.isNotEmpty() }?.let {
        (n as CacheClient).serializer.adapter<List<PrefersItemModel>>(
            Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
        ).fromJson(it)
    }.orEmpty()
}
