/*
 * Exposes VIP data from the store's remote provider as Singles. Each call maps the network model
 * to an app model first and then applies ExceptionTransform.single(), so failures inside the
 * mapping pass through that transform as well.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.DailyRewards
import app.model.Catalog
import app.model.VipDailyRewards
import app.service.CatalogApi
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single

/**
 * Only loadCatalog overrides CatalogApi; the two daily-reward calls are extra public members
 * of this repository.
 */
class VipDataRepository(val store: CoreStore) : CatalogApi {
    fun getUserDailyRewards(): Single<DailyRewards> = store.remoteProvider.api.getDailyRewards().map {
        // Only reward and premiumName are copied from the response.
        DailyRewards(it.reward, it.premiumName)
    }.compose(ExceptionTransform.single())

    fun getVIPDailyRewards(): Single<VipDailyRewards> = store.remoteProvider.api.getDailyVipRewards().map {
        VipDailyRewards(it.reward, it.premiumName, it.hasReceived, it.desc)
    }.compose(ExceptionTransform.single())

    override fun loadCatalog(): Single<Catalog> =
        store.remoteProvider.getUserVipOwner()
            .map { with(ModelMapper) { it.toUserVipOwner() } }
            .compose(ExceptionTransform.single())
}
