package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.transform.RefreshBalanceSingleTransformer
import app.mapper.ModelMapper.toAdsConfigs
import io.reactivex.Flowable
import io.reactivex.Single
import mapper.toAdConfig
import mapper.toPartialBook
import app.model.AdConfig
import app.model.ConfigMap
import app.model.PageMessage
import app.service.SyncApi

class AdsDataRepository(val coreStore: CoreStore) : SyncApi {

    override fun setUserAgent(page: String) {
        coreStore.localProvider.let {
            it.dbProvider.database.adConfigDao().updateShowTime(coreStore.userId, page, System.currentTimeMillis())
        }
    }

    override fun getServerTime(): Long {
        // Reads the per-user key that setConfigUpdateTime writes.
        return coreStore.cacheStore.i("ads_config_update_time:${coreStore.userId}")
    }

    fun fetchAdsConfig(): Single<ConfigMap> {
        return with(coreStore) {
            val remoteProvider = remoteProvider
            val disposable: Single<AdsConfigsModel> =
                if (userId > 0) {
                    remoteProvider.api.adsConfigForUser(0)
                } else {
                    remoteProvider.api.adsConfig()
                }
            val single = disposable
                .map { it.toAdsConfigs() }
                .doOnSuccess { configMap ->
                    this@AdsDataRepository.setConfigUpdateTime(System.currentTimeMillis())
                    val localProvider = localProvider
                    val currentUserId = userId
                    // Must be read before clearUserCache below, which drops these rows.
                    val oldConfigs = localProvider.dbProvider.database.adConfigDao().getConfigs(currentUserId)
                    val configs = configMap.configs.values.toList().map { it.toPartialBook(currentUserId) }
                    // keep the last show time of pages that already had a config
                    for (config in configs) {
                        // The first old row with the same page wins if pages repeat.
                        val oldConfig = oldConfigs.firstOrNull { it.page == config.page }
                        if (oldConfig != null) {
                            config.lastShowTime = oldConfig.lastShowTime
                        }
                    }
                    localProvider.clearUserCache(currentUserId)
                    localProvider.dbProvider.database.adConfigDao().insertAll(configs)
                }
            // On failure, the stored configs are dropped only when the first row's cacheTime is
            // zero or less; otherwise they stay usable.
            single.doOnError {
                val currentUserId = userId
                val adsConfig = localProvider.dbProvider.database.adConfigDao().getConfigs(currentUserId)
                if (adsConfig.isNotEmpty()) {
                    if (adsConfig[0].cacheTime <= 0) {
                        localProvider.clearUserCache(currentUserId)
                    }
                }
            }
        }

    }

    fun getAllConfigFlow(): Flowable<List<AdConfig>> {
        return coreStore.localProvider.let { localProvider ->
            localProvider.dbProvider.database.adConfigDao().observeConfigs(coreStore.userId)
                .map { it.map { entity -> entity.toAdConfig() } }
        }
    }

    fun setConfigUpdateTime(time: Long) {
        coreStore.cacheStore.s("ads_config_update_time:${coreStore.userId}", time)
    }

    override fun getRewardByAd(type: Int, page: Int): Single<PageMessage> {
        return coreStore.remoteProvider.api.loadNotifications(type, page)
            .compose(RefreshBalanceSingleTransformer(coreStore))
            .compose(ExceptionTransform.single())
            .map { PageMessage(it.type, it.value, it.count, it.limit, it.title, it.desc) }
    }
}
