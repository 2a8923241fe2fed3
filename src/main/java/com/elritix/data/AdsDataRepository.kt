/*
 * Keeps per-user ad configs in a local table and an update stamp in the cache, both keyed by
 * coreStore.tokenVersion. fetchAdsConfig chooses an endpoint by login state, converts the reply to
 * a ConfigMap, and replaces the user's rows before emitting, carrying over each page's
 * lastShowTime. On failure it may drop the cached rows. getAllConfigFlow observes those rows as
 * AdConfig, and getServerTime returns the stamp that setConfigUpdateTime writes.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.transform.RefreshBalanceSingleTransformer
import app.mapper.ModelMapper.toAdsConfigs
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import com.elritix.data.network.model.AdRewardModel
import app.support.AppHelper
import app.model.AdConfig
import app.model.ConfigMap
import app.model.PageMessage
import app.service.SyncApi

class AdsDataRepository(val coreStore: CoreStore) : SyncApi {

    override fun setUserAgent(page: String) {
        coreStore.localProvider.let {
            // Passes the current user, the page and the current time in milliseconds to
            // updateShowNum.
            it.databaseHolder.database.adsConfigDao().updateShowNum(coreStore.tokenVersion, page, System.currentTimeMillis())
        }
    }

    override fun getServerTime(): Long {
        // Returns the local time last stored by setConfigUpdateTime for the current user, not a
        // value taken from the server reply.
        return coreStore.cache.getLong("ads_config_update_time:${coreStore.tokenVersion}")
    }

    fun fetchAdsConfig(): Single<ConfigMap> {
        return with(coreStore) {
            val remoteProvider = remoteProvider
            val disposable: Single<AdsConfigsModel> =
                if (tokenVersion > 0) {
                    remoteProvider.api.getAdsList(0)
                } else {
                    remoteProvider.api.getUnloginAdsList()
                }
            val single = disposable
                .map { it.toAdsConfigs() }
                .doOnSuccess { configMap ->
                    this@AdsDataRepository.setConfigUpdateTime(System.currentTimeMillis())
                    val localProvider = localProvider
                    val currentUserId = tokenVersion
                    val oldConfigs = localProvider.databaseHolder.database.adsConfigDao().getAdsByUserId(currentUserId)
                    val configs = configMap.configs.values.toList().map { AppHelper.toPartialBook(it, currentUserId) }
                    // keep the last show time of pages that already had a config
                    for (config in configs) {
                        // Rows are matched by page. For example, an old "home" row with
                        // lastShowTime 1000 passes 1000 to the new "home" config, while pages
                        // absent before keep their default.
                        val oldConfig = oldConfigs.firstOrNull { it.page == config.page }
                        if (oldConfig != null) {
                            config.lastShowTime = oldConfig.lastShowTime
                        }
                    }
                    localProvider.clearUserCache(currentUserId)
                    localProvider.databaseHolder.database.adsConfigDao().insertAll(configs)
                }
            // This only adds a side effect; the error still reaches the subscriber.
            single.doOnError {
                val currentUserId = tokenVersion
                val adsConfig = localProvider.databaseHolder.database.adsConfigDao().getAdsByUserId(currentUserId)
                if (adsConfig.isNotEmpty()) {
                    // Only the first cached row is checked. An interval of 0 clears all of the
                    // user's rows, 30 keeps them, and an empty list does nothing.
                    if (adsConfig[0].interval <= 0) {
                        localProvider.clearUserCache(currentUserId)
                    }
                }
            }
        }

    }

    fun getAllConfigFlow(): Flowable<List<AdConfig>> {
        return coreStore.localProvider.let { localProvider ->
            localProvider.databaseHolder.database.adsConfigDao().observeAdsByUserId(coreStore.tokenVersion)
                .map { it.map { entity -> AppHelper.toHbConfig(entity) } }
        }
    }

    fun setConfigUpdateTime(time: Long) {
        coreStore.cache.putLong("ads_config_update_time:${coreStore.tokenVersion}", time)
    }

    override fun loadNotifications(type: Int, page: Int): Single<PageMessage> {
        // The reward reply passes through the balance-refresh transformer and then the exception
        // transformer, in that order, before its fields are copied into PageMessage.
        return coreStore.remoteProvider.api.finishAd(type, page)
            .compose(RefreshBalanceSingleTransformer<AdRewardModel>(coreStore))
            .compose(ExceptionTransform.single<AdRewardModel>())
            .map { PageMessage(it.type, it.value, it.count, it.limit, it.title, it.desc) }
    }
}
