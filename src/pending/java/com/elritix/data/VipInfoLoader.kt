package com.elritix.data

import mapper.toUserVipOwner
import app.model.Catalog

internal class VipInfoLoader(private val store: CoreStore) :
    Function0<Catalog?> {
    override fun invoke(): Catalog? {
        val data =
            store.cache.n("vip_detail_info:user:" + store.tokenVersion)
        if (data != null) {
            return data.toUserVipOwner()
        }
        return null
    }
}
