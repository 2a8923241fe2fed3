/*
 * Serves ranking tabs for a section from a local cache refreshed over the network, and ranked book
 * pages straight from the network. loadWallet emits any cached tabs first, fetches when the copy
 * is stale or empty, rewrites the JSON and its time key, then emits the fresh list. Each emitted
 * item is mapped into domain RankingTab and RankingSelect values.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.mapper.ModelMapper
import app.model.RankingBookList
import app.model.RankingTabList
import app.service.WalletApi
import app.util.AppUtils
import java.util.concurrent.TimeUnit

class RankDataRepository(val dataSource: CoreStore) : WalletApi {

    /**
     * Six hours, 21,600,000 ms, is the longest a cached tab list is reused.
     */
    val cacheExpiryMillis = TimeUnit.HOURS.toMillis(6)


    override fun loadWallet(section: Int?): Flowable<RankingTabList> {

        // A null section falls back to cache.getSection(). subscribeOn moves the cache work to the
        // IO scheduler, and BUFFER holds at most two items, the cached one and the fresh one.
        return Flowable.create<RankingTabListModel>({ emitter ->
            val sect = section ?: dataSource.cache.getSection()
            dataSource.cache.apply {
                val prefix = keyPrefix()
                // For prefix "p" and section 3, the data key is "p:rank_tab:3" and the time key is
                // "p:p:rank_tab:3:time"; doOnSuccess writes the same pair.
                val key = "$prefix:rank_tab:$sect"


                // A blank entry gives time 0 and an empty model, which always forces a fetch.
                val (time, rowRankTab) = getString(key, "")
                    .let { json ->
                        if (json.isBlank()) return@let Pair<Long, RankingTabListModel>(
                            0,
                            RankingTabListModel()
                        )
                        getLong("$prefix:${key}:time").let { time ->
                            Pair<Long, RankingTabListModel>(
                                time,
                                RankingTabListModelJsonAdapter((n as CacheClient).moshi()).fromJson(json)
                                    ?: RankingTabListModel()
                            )
                        }
                    }

                if (rowRankTab.list.isNotEmpty()) {
                    emitter.onNext(rowRankTab)
                }
                // Example: saved at 09:00 and read at 16:00 the same day, 09:00 + 6 h = 15:00 has
                // passed, so it refetches. At 14:00, if isTodayChina holds, the cache alone
                // serves.
                val expiryStatus = AppUtils.isTodayChina(time)
                val timeDomain = time + cacheExpiryMillis
                // Reload from the network when the cached tabs are stale or empty.
                if (!expiryStatus || timeDomain < System.currentTimeMillis() || rowRankTab.list.isNullOrEmpty()) {
                    // This request is subscribed on its own, and onErrorComplete stops its failure
                    // from escaping, since results reach the caller only through the emitter.
                    dataSource.remoteProvider.api.getBookRankList(sect)
                        .compose(ExceptionTransform.single())
                        .doOnSuccess { rankingModel ->
                            apply {
                                val listPrefix = keyPrefix()
                                val listkey = "$listPrefix:rank_tab:$sect"
                                putString(listkey, RankingTabListModelJsonAdapter((n as CacheClient).moshi()).toJson(rankingModel))
                                putLong("$listPrefix:${listkey}:time", System.currentTimeMillis())
                                emitter.onNext(rankingModel)
                                emitter.onComplete()
                            }
                        }
                        .doOnError { t ->
                            if (rowRankTab.list.isNullOrEmpty())
                                // Fails only when no cached tabs were shown; otherwise the stream
                                // completes with the stale list.
                                emitter.onError(t)
                            else emitter.onComplete()
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                } else {
                    emitter.onComplete()
                }
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map { r ->
                RankingTabList(r.list.map { tab ->
                    RankingTab(tab.id,
                        tab.title, tab.list.map { RankingSelect(it.id, it.title, it.type) }, tab.check, tab.audio)
                })
            }
    }


    /**
     * Errors pass through ExceptionTransform and books through RankingListMapper, and the response
     * title is kept.
     */
    override fun loadTransactions(
        sect: Int?,
        rankId: String,
        ranid: Int?,
        page: Int,
        rankingsize: Int
    ): Single<RankingBookList> {
        // Nothing is cached here. Only a null ranid falls back to cache.getSection(), while sect is passed
        // through as given, even when null.
        return dataSource.remoteProvider.api.getRankingBookList(
            sect,
            rankId,
            ranid ?: dataSource.cache.getSection(),
            page,
            rankingsize
        )
            .compose(ExceptionTransform.single())
            .map { dto ->
                RankingBookList(
                    RankingListMapper(dto.list),
                    dto.title
                )
            }
    }
}
