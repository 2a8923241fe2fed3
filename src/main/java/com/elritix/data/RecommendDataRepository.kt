/*
 * Serves gift and recommendation data through GiftApi, on top of CoreStore's cache, remote and
 * local providers. Most methods pass a nullable section id through genId, which falls back to the
 * cached section. observeGifts streams through recommendWithCache, which may emit cached data
 * before fresh data. loadGifts streams from NewGenreSource. The remaining calls are single network
 * requests, mapped into app models by ModelMapper or by field-by-field copies. initBookLibrary
 * chains the recommendation, the batch book fetch, the local save and shelving in one call; the
 * Bookshelf helper classes take these same steps one at a time.
 */
package com.elritix.data

import app.view.ViewFinder
import app.mapper.ModelMapper
import app.model.EndPageBook
import app.model.EndPageChapterContent
import app.model.NewGenreGroup
import app.model.NewGenreItem
import app.model.NewGenreList
import app.model.Recommend
import app.model.StoreRecommend
import app.service.GiftApi
import app.support.AppHelper
import app.util.AppUtils
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import db.SecretService
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RecommendDataRepository(
    @JvmField val dataProviders: CoreStore
) : GiftApi {

    /**
     * Thirty minutes. A cached recommendation younger than this, whose time isTodayChina also
     * accepts, is served without a network call.
     */
    private val cacheExpiryMillis = 1800000L

    init {
        TimeUnit.SECONDS.toMillis(0L)
    }

    /**
     * Returns the given id, or the cached section when null. Public methods pass their sectionId
     * here, so a null sectionId means the cached section.
     */
    private fun genId(userId: Int? = null): Int {
        return userId ?: dataProviders.cache.getSection()
    }

    /**
     * Builds a cache-first stream of recommendations for one page, section and user key. Cached
     * books are emitted first, and a fresh, non-empty cache ends the stream there. Otherwise the
     * network result is cached, emitted and completes the stream. A network failure is reported
     * only when nothing was cached. BUFFER holds every emission until the subscriber requests it.
     */
    private fun recommendWithCache(
        userId: Int? = null,
        appPage: String,
        size: Int? = null
    ): Flowable<RecommendModel> {
        return Flowable.create(
            {
                // This runs inside the emission block, so a null userId reads the cached section
                // at subscribe time, not when the Flowable is built.
                val uid = genId(userId)
                val userKey = dataProviders.getBalance().toString()
                // lastUpdate stays 0 when nothing is cached. The freshness test below then fails
                // for any current clock, and the network is asked.
                var lastUpdate = 0L
                var data = RecommendModel()
                dataProviders.cache.apply {
                    val prefix = keyPrefix()
                    // With prefix p, page shelf, section 2 and key 7, the data is read from
                    // p:shelf:recommend:2_7 and its time from p:shelf:recommend_time:2_7.
                    val str =
                        getString("$prefix:${appPage}:recommend:${uid}_${userKey}", "")
                    if (str.isNotBlank()) {
                        lastUpdate =
                            getLong("$prefix:${appPage}:recommend_time:${uid}_${userKey}")
                        // A null parse result falls back to an empty RecommendModel.
                        data = RecommendModelJsonAdapter(client.moshi())
                            .fromJson(str) ?: RecommendModel()
                    }
                }
                // Cached books go out at once, so a subscriber can receive two values: this one
                // and the network result.
                if (data.books.isNullOrEmpty().not()) {
                    it.onNext(data)
                }

                // Example: a value written at 10:00 and read at 10:20 gives 10:30 ≥ 10:20, so the
                // cache is final. Read at 10:40, the same value fails the test and the network is
                // asked.
                if (AppUtils.isTodayChina(lastUpdate)
                    && lastUpdate + cacheExpiryMillis >= System.currentTimeMillis()
                ) {
                    // A fresh but empty cache still falls through to the network.
                    if (data.books.isNullOrEmpty().not()) {
                        it.onComplete()
                        return@create
                    }
                }

                // The request is subscribed here with no handle kept. After the emitter has been
                // told, the error is swallowed by onErrorComplete, so failures reach the
                // subscriber only through the emitter calls below.
                dataProviders.remoteProvider.getRecommend(
                    appPage,
                    uid,
                    size
                )
                    .compose(ExceptionTransform.single())
                    .doOnSuccess { it1 ->
                        val writeTime = System.currentTimeMillis()
                        // The key is read again on success, so the response is stored under the
                        // value current at that moment, which may differ from the userKey read
                        // before the request.
                        val currentUserKey = dataProviders.getBalance().toString()
                        dataProviders.cache.apply {
                            val prefix = keyPrefix()
                            val jsonStr = RecommendModelJsonAdapter(client.moshi())
                                .toJson(it1)

                            putLong(
                                "$prefix:${appPage}:recommend_time:${uid}_${currentUserKey}",
                                writeTime
                            )
                            putString(
                                "$prefix:${appPage}:recommend:${uid}_${currentUserKey}",
                                jsonStr
                            )

                        }
                        // The result is emitted after both cache writes, so a later subscription
                        // within the expiry window finds it in the cache.
                        it.onNext(it1)
                        it.onComplete()
                    }
                    .doOnError { e ->
                        if (data.books.isNullOrEmpty()) {
                            // With no cached books the error reaches the subscriber. Otherwise the
                            // stream completes, and the cached value stays the last one emitted.
                            it.onError(e)
                        } else {
                            it.onComplete()
                        }
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()


            }, BackpressureStrategy.BUFFER
        )
    }


    /**
     * Fetches one more store recommendation for id on the io scheduler. genId runs when sendGift
     * is called, so a null sectionId is resolved to the cached section at that point.
     */
    override fun sendGift(id: String, sectionId: Int?): Single<StoreRecommend> {
        return dataProviders.remoteProvider.api
            .getStoreRecommendMore(id, genId(sectionId))
            .compose(ExceptionTransform.single())
            .subscribeOn(Schedulers.io())
            .map { with(ModelMapper) { it.toStoreRecommend() } }
    }

    /**
     * Streams new-genre groups from NewGenreSource, built with this repository and a section
     * resolved by genId when loadGifts is called.
     */
    override fun loadGifts(sectionId: Int?): Flowable<NewGenreList> {
        return Flowable.create(
            NewGenreSource(this, genId(sectionId)),
            BackpressureStrategy.BUFFER
        )
            // Off the main thread: the view model asks from its init, before its screen subscribes.
            .subscribeOn(Schedulers.io())
            .map {
                // Rebuilds the nested network groups field by field into app models, keeping the
                // order of both groups and items.
                NewGenreList(
                    list = it.list.map { temp ->
                        NewGenreGroup(
                            item = temp.item.map { group ->
                                NewGenreItem(
                                    group_id = group.group_id,
                                    group_img = group.group_img,
                                    group_name = group.group_name,
                                    sort = group.sort,
                                )
                            },
                            title = temp.title
                        )
                    }
                )
            }

    }

    /**
     * Network-only counterpart of observeGifts: it reads and writes no cache, yields a single
     * result and sets no scheduler here.
     */
    override fun loadGiftRecords(
        appPage: String,
        sectionId: Int?,
        size: Int?
    ): Single<Recommend> {
        return dataProviders.remoteProvider
            .getRecommend( appPage, genId(sectionId), size)
            .compose(ExceptionTransform.single())
            .map { with(ModelMapper) { it.toRecommend() } }
    }

    /**
     * Cache-first counterpart of loadGiftRecords, moved onto the io scheduler. It may emit a
     * cached Recommend before the fresh one, as recommendWithCache decides.
     */
    override fun observeGifts(
        appPage: String,
        sectionId: Int?,
        size: Int?
    ): Flowable<Recommend> {
        return recommendWithCache(sectionId, appPage, size)
            .subscribeOn(Schedulers.io())
            .map { with(ModelMapper) { it.toRecommend() } }
    }

    /**
     * Loads end-of-book recommendations with the page fixed to book_end. sectionId goes to the API
     * as given, without genId, so null is passed through.
     */
    override fun claimGift(
        bookId: Int,
        lastSectionId: Int,
        size: Int?,
        sectionId: Int?
    ): Single<EndPageBook> {
        return dataProviders.remoteProvider.api
            .getEndPageBooks(
                "book_end",
                bookId,
                lastSectionId,
                size,
                sectionId
            )
            .map { endPageBookModel ->
                endPageBookModel.chapters.forEach {
                    // Each chapter's content is decrypted with the book and chapter ids, decoded
                    // as UTF-8, formatted, and written back in place. This step sits before
                    // ExceptionTransform, so its failures pass through that transform too.
                    it.content = SecretService.formatContent(
                        String(
                            SecretService.decrypt(
                                endPageBookModel.bookId,
                                it.chapterId,
                                it.content
                            ),
                            Charsets.UTF_8
                        )
                    )
                }
                endPageBookModel
            }
            .compose(ExceptionTransform.single())
            .map { endPageBookModel ->
                EndPageBook(
                    bookId = endPageBookModel.bookId,
                    wordCount = endPageBookModel.wordCount,
                    label = endPageBookModel.label,
                    status = endPageBookModel.status,
                    subclassId = endPageBookModel.subclassId,
                    authorName = endPageBookModel.authorName,
                    shortIntro = endPageBookModel.shortIntro,
                    sectionId = endPageBookModel.sectionId,
                    lastChapterId = endPageBookModel.lastChapterId,
                    lastChapterTitle = endPageBookModel.lastChapterTitle,
                    name = endPageBookModel.name,
                    bookAddonIcon = endPageBookModel.bookAddonIcon,
                    intro = endPageBookModel.intro,
                    subclassName = endPageBookModel.subclassName,
                    readNumber = endPageBookModel.readNumber,
                    cover = endPageBookModel.cover?.let(ViewFinder::toImage),
                    totalRows = endPageBookModel.totalRows,
                    posId = endPageBookModel.posId,
                    continueChapterId = endPageBookModel.continueChapterId,
                    badgeText = endPageBookModel.badgeText,
                    recommendText = endPageBookModel.recommendText,
                    chapters = endPageBookModel.chapters.map {
                        // The content copied here is the decoded text set in the earlier step.
                        it.let {
                            EndPageChapterContent(
                                it.chapterId,
                                it.title,
                                it.content
                            )
                        }
                    },
                    score = endPageBookModel.score,
                    totalPv = endPageBookModel.totalPv
                )

            }
    }

    /**
     * Seeds the local shelf from the init_bookshelf recommendation for the cached section. A
     * recommendation with no books completes the Completable without a batch fetch or any local
     * write.
     */
    fun initBookLibrary(): Completable {
        val uid = genId()
        return dataProviders.remoteProvider.getRecommend(
            "init_bookshelf",
            uid,
            null
        )
            .filter { it.books.isNotEmpty() }
            .map { recommend ->
                recommend.books.map { it.id }
            }
            .flatMapSingleElement { ids ->
                dataProviders.remoteProvider.getBookBatch(ids.toIntArray())
            }
            .doOnSuccess { books ->
                // Store the books, then add their ids to the user's library
                dataProviders.localProvider.saveBookList(
                    books.map(AppHelper::toBookEntity),
                    true
                )
                // An exception from either write inside doOnSuccess fails the returned
                // Completable.
                books.forEach {
                    dataProviders.localProvider.addBookToShelf(AppHelper.toBookEntity(it), dataProviders.getBalance(), "")
                }
            }
            .ignoreElement()
    }

    /**
     * Fetches a hot book list of size entries and maps it with ModelMapper's toRecommend.
     * sectionId goes to the API as given, null included.
     */
    override fun loadGiftDetail(size: Int, sectionId: Int?): Single<Recommend> {
        return dataProviders.remoteProvider.api
            .getHotBookList(
                size,
                sectionId
            )
            .compose(ExceptionTransform.single())
            .map { with(ModelMapper) { it.toRecommend() } }
    }
}
