/*
 * Serializes a VipPreemptInfoModel to JSON with the Moshi instance from the repository's
 * CacheClient. It then stores the result in the store's cache under a key built from the book id,
 * so each book keeps one entry.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.VipPreemptInfoModel
import com.elritix.data.network.model.VipPreemptInfoModelJsonAdapter

private class VipPreemptInfoCacheWriter(
    private val repository: VipDataRepository,
    private val bookId: Int,
) : (VipPreemptInfoModel) -> Unit {
    override fun invoke(model: VipPreemptInfoModel) {
        val cache = repository.store.cache
        val jsonAdapter = VipPreemptInfoModelJsonAdapter((cache.n as CacheClient).moshi())
        val json = jsonAdapter.toJson(model)
        // Writing again for the same book overwrites the earlier entry.
        cache.putString("vip_preempt_info_$bookId", json)
    }
}
