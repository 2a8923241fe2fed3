/*
 * Reads cached VIP details for the current tokenVersion, parses them with the Moshi adapter and
 * maps them with toUserVipOwner.
 */
package com.elritix.data

import app.mapper.ModelMapper
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter
import app.model.Catalog

internal class VipInfoLoader(private val store: CoreStore) :
    Function0<Catalog?> {
    override fun invoke(): Catalog? {
        // For tokenVersion 42 the key is "vip_detail_info:user:42"; a missing or blank entry skips
        // parsing, giving null.
        val data =
            store.cache.getString("vip_detail_info:user:" + store.tokenVersion, "").takeIf { it.isNotBlank() }
                ?.let { UserVipOwnerModelJsonAdapter(store.cache.client.moshi()).fromJson(it) }
        if (data != null) {
            return with(ModelMapper) { data.toUserVipOwner() }
        }
        return null
    }
}
