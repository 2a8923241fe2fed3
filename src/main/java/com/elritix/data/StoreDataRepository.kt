/*
 * Turns LibraryApi calls into requests on dataSource.remoteProvider.api, passing each Single
 * through ExceptionTransform.single() and mapping network models into app models. The Single
 * methods go straight to the network, except getChannelList, which first reads a Moshi-serialized
 * copy from dataSource.cache and calls the network only when refresh is set or nothing usable is
 * saved. The two Flowable methods hand emission to StoreRecommendSource and
 * StoreRecommendOnSubscribe, then convert each emitted list on the io scheduler. The nested writer
 * classes serialize a fresh result, store it with a millisecond timestamp under keys built from
 * the section and dataSource.getBalance(), and then emit it and complete. The fallback classes use
 * a previously cached list and a refresh flag to decide whether a failure ends in onError or in a
 * quiet completion.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import mapper.toBanner
import app.mapper.ModelMapper.toBook
import app.mapper.ModelMapper.toDiscoverChannelList
import app.mapper.ModelMapper.toStoreNavigation
import app.mapper.ModelMapper.toStoreRecommend
import app.mapper.ModelMapper.toSubRecommend
import app.model.Banner2
import app.model.Book
import app.model.DiscoverChannelList
import app.model.StoreNavigation
import app.model.StoreRecommend
import app.model.SubRecommend
import app.model.UpdateBookList
import app.service.LibraryApi

/**
 * Implements LibraryApi. When a section id is not given, it falls back to cache.getSection() everywhere in
 * this class.
 */
class StoreDataRepository(
    @JvmField val dataSource : CoreStore
) : LibraryApi {

    // Durations in milliseconds.
    val longCacheDuration = TimeUnit.MINUTES.toMillis(5L)
    /**
     * Zero seconds converts to 0 ms, while the five-minute value above converts to 300000 ms.
     */
    val shortCacheDuration = TimeUnit.SECONDS.toMillis(0L)

    override fun loadShelfItems(
        page: Int, channelId: String, sectionId: Int?, pageSize: Int?
    ): Single<UpdateBookList> {
        // run makes dataSource the receiver, so remoteProvider and cache below resolve to its
        // members.
        return dataSource.run {
            // A null pageSize becomes 12 and a null sectionId becomes cache.getSection().
            // ExceptionTransform is applied before mapping, so errors reach the mapper already
            // transformed.
            remoteProvider.api.getUpdateBookList(sectionId ?: cache.getSection(), page, pageSize ?: 12, channelId)
                .compose(ExceptionTransform.single())
                .map { t ->
                    UpdateBookList(t.title, t.list.map { it.toBook() })
                }
        }
    }

    /**
     * subscribeOn comes after compose but still moves subscription of the whole upstream chain,
     * including the network Single, onto the io scheduler, so the map also runs there.
     */
    override fun loadCollection(
        page: Int, sectionId: Int?
    ): Single<SubRecommend> {
        return dataSource.run {
            remoteProvider.api.getItemRecommend(page, sectionId ?: cache.getSection())
                .compose(ExceptionTransform.single())
                // Off the main thread: the view model asks from its init, before its screen subscribes.
                .subscribeOn(Schedulers.io())
                .map {
                    it.toSubRecommend()
                }
        }
    }

    /**
     * BUFFER keeps every list StoreRecommendSource emits when downstream requests lag behind.
     * observeOn(io) delivers each list, and its conversion from StoreRecommendModel to
     * StoreRecommend, on the io scheduler.
     */
    override fun loadFavorites(channelId: String,
        sectionId: Int?,
        forceRefresh: Boolean
    ): Flowable<MutableList<StoreRecommend>> {
        return Flowable.create(
            StoreRecommendSource(sectionId, this, channelId, forceRefresh),
            BackpressureStrategy.BUFFER
        )
            .observeOn(Schedulers.io()).map {
            it.map { model -> model.toStoreRecommend() }.toMutableList()
        }
    }

    /**
     * Has the same shape as loadCollection, but the request is keyed by channel, with the channel
     * id passed first and the section second.
     */
    override fun loadReadHistory(channelId: String, sectionId: Int?): Single<SubRecommend> {
        return dataSource.run {
            remoteProvider.api.getChannelSubRecommend(
                channelId, sectionId ?: cache.getSection()
            ).compose(ExceptionTransform.single())
                .subscribeOn(Schedulers.io()).map {
                it.toSubRecommend()
            }
        }
    }

    /**
     * Unlike loadCollection and loadReadHistory, this chain applies no scheduler. The section goes
     * first in the request, ahead of page, the page size and the channel.
     */
    override fun loadRecent(
        page: Int, sectionId: Int?, pageSize: Int?, channelId: String
    ): Single<MutableList<Book>> {
        return dataSource.run {
            remoteProvider.api.getGuessYouLike(
                sectionId ?: cache.getSection(), page, pageSize ?: 12, channelId
            ).compose(ExceptionTransform.single())
                .map { list -> list.map { model -> model.toBook() }.toMutableList() }
        }
    }

    /**
     * Works like loadFavorites, but without a channel and with a page number handed to
     * StoreRecommendOnSubscribe along with the section and forceRefresh.
     */
    override fun loadSubscribed(
        sectionId: Int?,
        forceRefresh: Boolean,
        page: Int
    ):Flowable<MutableList<StoreRecommend>>{
        return Flowable.create(
            StoreRecommendOnSubscribe(sectionId, this, forceRefresh, page),
            BackpressureStrategy.BUFFER
        )
            .observeOn(Schedulers.io()).map {
                it.map { model -> model.toStoreRecommend() }.toMutableList()
            }
    }

    /**
     * Declared without inner, so it holds no reference to the repository. It does the same
     * conversion as the map steps in loadFavorites and loadSubscribed.
     */
    internal class StoreRecommendMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
        override fun invoke(its: List<StoreRecommendModel>): List<StoreRecommend> {
            return its.map { model -> model.toStoreRecommend() }
        }
    }

    /**
     * Declared inner so it can read dataSource. The Moshi adapter is built from a parameterized
     * List<StoreRecommendModel> type, because a raw List class would lose the element type to
     * erasure. For sect 3 and a getBalance() of 7, the keys are the prefix plus
     * ":store_recommend_time3_7" for the timestamp and the prefix plus ":store_recommend3_7" for
     * the JSON. onComplete follows the single onNext, so each success yields exactly one item.
     */
    internal inner class StoreRecommendCacheWriter(
        private val sect: Int, private val emitter: FlowableEmitter<List<StoreRecommendModel>>
    ) :
        (List<StoreRecommendModel>) -> Unit {
        override fun invoke(its: List<StoreRecommendModel>) {
            val cache = dataSource.cache
            val currentTimeMillis = System.currentTimeMillis()
            val userId = dataSource.getBalance().toString()
            val prefix = cache.keyPrefix()
            val json = (cache.n as CacheClient).moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
                )
                .toJson(its)
            cache.putLong("$prefix:store_recommend_time${sect}_$userId", currentTimeMillis)
            cache.putString("$prefix:store_recommend${sect}_$userId", json)
            emitter.onNext(its)
            emitter.onComplete()
        }
    }

    /**
     * Fails only when nothing was cached and a refresh was asked for. In every other case it
     * completes without emitting. For example, a null list with refresh false gives onComplete
     * alone, and so does a non-empty cached list with refresh true.
     */
    internal class StoreRecommendFallback(
        private val recommend: List<StoreRecommendModel>?,
        private val refresh: Boolean,
        private val emitter: FlowableEmitter<List<StoreRecommendModel>>
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            if (recommend.isNullOrEmpty() && refresh) {
                emitter.onError(e)
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * Each call gives every item a newly shuffled channels order. copy leaves the input
     * models' lists unchanged.
     */
    internal class ShuffleRecommendMapper : (List<StoreRecommendModel>) -> List<StoreRecommendModel> {
        override fun invoke(model: List<StoreRecommendModel>): List<StoreRecommendModel> {
            return model.map {
                it.copy(channels = it.channels.shuffled())
            }
        }
    }

    /**
     * Follows the same steps as StoreRecommendCacheWriter, but its keys use
     * "store_recommend_new_type", so for the same prefix, section and getBalance() value the two
     * lists are stored apart.
     */
    internal inner class NewTypeRecommendCacheWriter(
        private val sect: Int, private val emitter: FlowableEmitter<List<StoreRecommendModel>>
    ) :
        (List<StoreRecommendModel>) -> Unit {
        override fun invoke(its: List<StoreRecommendModel>) {
            val cache = dataSource.cache
            val currentTimeMillis = System.currentTimeMillis()
            val userId = dataSource.getBalance().toString()
            val prefix = cache.keyPrefix()
            val json = (cache.n as CacheClient).moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
                )
                .toJson(its)
            cache.putLong("$prefix:store_recommend_new_type_time${sect}_$userId", currentTimeMillis)
            cache.putString("$prefix:store_recommend_new_type${sect}_$userId", json)
            emitter.onNext(its)
            emitter.onComplete()
        }
    }

    /**
     * Takes no refresh flag. A null or empty cached list always turns the failure into onError,
     * and a non-empty one is emitted again and completed, so subscribers still get data when the
     * request fails.
     */
    internal class NewTypeRecommendFallback(
        private val recommend: List<StoreRecommendModel>?,
        private val emitter: FlowableEmitter<List<StoreRecommendModel>>
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            if (recommend.isNullOrEmpty()) {
                emitter.onError(e)
            } else {
                emitter.onNext(recommend)
                emitter.onComplete()
            }
        }
    }

    /**
     * The key puts the section first and appends keyPrefix() at the end with no colon; section 2,
     * for example, gives "discover_channel_list2" followed by the prefix. A blank stored string
     * counts as nothing saved. The saved JSON is parsed while the Single is being built, so any
     * exception from fromJson is thrown by this call itself rather than delivered through the
     * Single.
     */
    fun getChannelList(refresh: Boolean): Single<DiscoverChannelList> {
        return dataSource.run {
            val section = cache.getSection()

            val selectedChannel = "discover_channel_list$section${cache.keyPrefix()}"

            val mapper = DiscoverChannelListModelJsonAdapter((cache.n as CacheClient).moshi())
            val savedChannels = cache.getString(selectedChannel, "")
            val saved = if (savedChannels.isNotBlank()) mapper.fromJson(savedChannels) else null

            // With refresh true, the saved copy is ignored even though it was parsed above. A null
            // result from fromJson also leads to the network.
            if (!refresh && saved != null) {
                Single.just(saved.toDiscoverChannelList())
            } else
                remoteProvider.api.getDiscoverChannelList(section)
                    .compose(ExceptionTransform.single())
                    .doAfterSuccess {
                        // The raw network model is stored in the same adapter's format before map
                        // runs, so the next call without refresh can read it back with fromJson.
                        cache.putString(selectedChannel, mapper.toJson(it))
                    }
                    .map {
                        it.toDiscoverChannelList()
                    }
        }

    }

    /**
     * Navigation keys carry no cache.keyPrefix() prefix, unlike the recommend and banner keys.
     */
    internal inner class StoreNavigationCacheWriter(
        private val sect: Int, private val emitter: FlowableEmitter<List<StoreNavigationModel>>
    ) :
        (List<StoreNavigationModel>) -> Unit {
        /**
         * For sect 3 and a getBalance() of 7, the keys are "store_navigation_time3_7" and
         * "store_navigation3_7".
         */
        override fun invoke(its: List<StoreNavigationModel>) {
            val cache = dataSource.cache
            val currentTimeMillis = System.currentTimeMillis()
            val userId = dataSource.getBalance().toString()
            val json = (cache.n as CacheClient).moshi()
                .adapter<List<StoreNavigationModel>>(
                    Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java)
                )
                .toJson(its)
            cache.putLong("store_navigation_time${sect}_$userId", currentTimeMillis)
            cache.putString("store_navigation${sect}_$userId", json)
            emitter.onNext(its)
            emitter.onComplete()
        }
    }

    /**
     * Errors only when nothing was cached and refresh is set. Otherwise it emits an empty list
     * rather than the cached navigation and then completes, so a subscriber sees one empty item.
     */
    internal class StoreNavigationFallback(
        private val navigation: List<StoreNavigationModel>?,
        private val refresh: Boolean,
        private val emitter: FlowableEmitter<List<StoreNavigationModel>>
    ) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            if (navigation.isNullOrEmpty() && refresh) {
                emitter.onError(error)
            } else {
                emitter.onNext(emptyList())
                emitter.onComplete()
            }
        }
    }

    /**
     * The section is passed into every converted item through toStoreNavigation(sect).
     */
    internal class StoreNavigationMapper(private val sect: Int) :
        (List<StoreNavigationModel>) -> List<StoreNavigation> {
        override fun invoke(models: List<StoreNavigationModel>): List<StoreNavigation> {
            return models.map { model -> model.toStoreNavigation(sect) }
        }
    }

    /**
     * Keys add channelId after the user part: sect 3, a getBalance() of 7 and channel 5 give the
     * prefix plus ":store_banner_time3_7_5" and the prefix plus ":store_banner3_7_5". Here the
     * timestamp is written before the JSON is built.
     */
    internal inner class StoreBannerCacheWriter(
        private val sect: Int, private val channelId: Int,
        private val emitter: FlowableEmitter<List<BannerModel>>
    ) :
        (List<BannerModel>) -> Unit {
        override fun invoke(its: List<BannerModel>) {
            val cache = dataSource.cache
            val currentTimeMillis = System.currentTimeMillis()
            val userId = dataSource.getBalance().toString()
            val prefix = cache.keyPrefix()
            cache.putLong("$prefix:store_banner_time${sect}_${userId}_$channelId", currentTimeMillis)
            val json = (cache.n as CacheClient).moshi()
                .adapter<List<BannerModel>>(
                    Types.newParameterizedType(List::class.java, BannerModel::class.java)
                )
                .toJson(its)
            cache.putString("$prefix:store_banner${sect}_${userId}_$channelId", json)
            emitter.onNext(its)
            emitter.onComplete()
        }
    }

    /**
     * Uses the same rule as StoreNavigationFallback: onError only when the cached banners are null
     * or empty and refresh is set, and otherwise one empty list followed by onComplete.
     */
    internal class StoreBannerFallback(
        private val banner: List<BannerModel>?,
        private val refresh: Boolean,
        private val emitter: FlowableEmitter<List<BannerModel>>
    ) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            if (banner.isNullOrEmpty() && refresh) {
                emitter.onError(error)
            } else {
                emitter.onNext(emptyList())
                emitter.onComplete()
            }
        }
    }

    /**
     * Holds no state, so one shared instance serves every call.
     */
    internal object StoreBannerMapper : (List<BannerModel>) -> List<Banner2> {
        override fun invoke(models: List<BannerModel>): List<Banner2> {
            return models.map { model -> model.toBanner() }
        }
    }

    /**
     * Receives the whole SubRecommendModel but stores and emits only its recommends list. The data
     * key has an underscore after "exclusive_recommend" that the time key lacks: channel "c", sect
     * 3 and a getBalance() of 7 give ":exclusive_recommend_time3_c_7" and
     * ":exclusive_recommend_3_c_7" after the prefix.
     */
    internal inner class ExclusiveRecommendCacheWriter(
        private val sect: Int, private val channelId: String, private val emitter: FlowableEmitter<List<StoreRecommendModel>>
    ) : (SubRecommendModel) -> Unit {
        override fun invoke(its: SubRecommendModel) {
            val cache = dataSource.cache
            val currentTimeMillis = System.currentTimeMillis()
            val recommend = its.recommends
            val userId = dataSource.getBalance().toString()
            val prefix = cache.keyPrefix()
            val json = (cache.n as CacheClient).moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
                )
                .toJson(recommend)
            cache.putLong("$prefix:exclusive_recommend_time${sect}_${channelId}_$userId", currentTimeMillis)
            cache.putString("$prefix:exclusive_recommend_${sect}_${channelId}_$userId", json)
            emitter.onNext(its.recommends)
            emitter.onComplete()
        }
    }

    /**
     * Errors only when nothing was cached and refresh is set. Otherwise a non-null cached list,
     * even an empty one, is emitted before completion, and a null one completes with no item. For
     * example, an empty list with refresh false emits one empty list, while null with refresh
     * false emits nothing.
     */
    internal class ExclusiveRecommendFallback(
        private val recommend: List<StoreRecommendModel>?,
        private val refresh: Boolean,
        private val emitter: FlowableEmitter<List<StoreRecommendModel>>
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            if (recommend.isNullOrEmpty() && refresh) {
                emitter.onError(e)
            } else {
                recommend?.let { emitter.onNext(recommend) }
                emitter.onComplete()
            }
        }
    }

    /**
     * The second request argument is fixed at 10, and the caller's pageSize is passed third.
     */
    override fun loadAllBooks(page: Int, pageSize: Int): Single<StoreRecommend> {
        return dataSource.run {
            remoteProvider.api.getDiscountBooks(page, 10, pageSize)
                .compose(ExceptionTransform.single())
                // Off the main thread: the view model asks from its init, before its screen subscribes.
                .subscribeOn(Schedulers.io())
                .map { model ->
                    model.toStoreRecommend()
                }
        }
    }
}
