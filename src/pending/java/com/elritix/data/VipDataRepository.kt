package com.elritix.data

import app.mapper.toUserVipOwner
import app.model.DailyRewards
import app.model.UserVipOwner
import app.model.VipDailyRewards
import app.service.CatalogApi
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single

/**
 * Only getUserVipOwner overrides CatalogApi; the two daily-reward calls are extra public members
 * of this repository.
 */
class VipDataRepository(val store: CoreStore) : CatalogApi {
    /**
     * The transformer is composed after map, so errors thrown while mapping also pass through it.
     */
    fun getUserDailyRewards(): Single<DailyRewards> = store.remoteProvider.api.getUserDailyRewards().map {
        DailyRewards(it.reward, it.premiumName)
    }.compose(ExceptionTransform.singleTransformer())

    fun getVIPDailyRewards(): Single<VipDailyRewards> = store.remoteProvider.api.getVipDailyRewards().map {
        VipDailyRewards(it.reward, it.premiumName, it.hasReceived, it.desc)
    }.compose(ExceptionTransform.singleTransformer())

    override fun getUserVipOwner(): Single<UserVipOwner> =
        store.remoteProvider.getUserVipOwner()
            .map { it.toUserVipOwner() }
            .compose(ExceptionTransform.singleTransformer())
}
