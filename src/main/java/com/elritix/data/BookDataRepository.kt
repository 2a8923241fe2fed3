/*
 * Serves book, chapter, reading-history, reward and download data by joining remote API calls with
 * the local database and key-value cache, and implements BookApi. Network calls pass through
 * ExceptionTransform and are mapped into app models, often writing results locally in doOnSuccess
 * or doOnComplete so that storage changes only after the request succeeds. Longer jobs go to
 * helper callables and tasks that receive this repository; they run through Single.defer,
 * Flowable.defer or Completable.fromAction on the io scheduler, so the work starts again on each
 * subscription. Local rows are keyed by the value from providers.getBalance(), which this class
 * uses as the user id.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.CleanChaptersTask
import com.elritix.data.database.SyncCloudReadLogTask
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import converter.toBookBatchSubscribeInfo
import converter.toBookFreeInfo
import converter.toBookHistory
import converter.toBookIdList
import converter.toChapterDownloadList
import converter.toLastPageBookInfo
import converter.toNewBook
import mapper.toMessage
import converter.toReportInfoList
import converter.toRewardTopThree
import converter.toSearchBookScoreList
import entity.BookModel2
import pa.BookShelfFlag
import entity.CloudReadLog
import entity.ReadingReport
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.util.AppUtils
import app.mapper.ModelMapper
import app.support.AppHelper
import image.toImage
import app.model.BatchSubscribeInfo
import app.model.Book
import app.model.BookAndExtension
import app.model.BookDownload
import app.model.BookFreeInfo
import app.model.Chapter
import app.model.FreeBookItem
import app.model.FreeBookList
import app.model.ChapterBuyInfo
import app.model.ChapterDownloadList
import app.model.DedicatedData
import app.model.BookRewardRanking
import app.model.FinishResult
import app.model.HistoryOp
import app.model.LastPageBookInfo
import app.model.NewBook
import app.model.Notice
import app.model.ReadLog
import app.model.RewardTopThree
import app.model.Score
import app.model.TortBookInfo
import app.service.BookApi

open class BookDataRepository(@JvmField val providers: CoreStore) : BookApi {

    /**
     * 30 * 60 * 1_000 = 1,800,000 milliseconds, which is thirty minutes.
     */
    val cacheExpireMillis = 30 * 60 * 1_000L
    /**
     * Key under which getCachedChapterIds creates its RxStore flowable; that key is the same for
     * every book.
     */
    val cachedChapterIdsKey = "cached_chapter_ids"

    /**
     * The mapper is given the non-null response, so a null body fails inside map.
     */
    override fun loadGallery(bookId: Int): Single<DedicatedData> {
        return providers.remoteProvider.getDedicatedCouponInfo(bookId)
            .map { DedicatedCouponInfoMapper(it!!) }
    }

    override fun loadBanner(bookId: Int): Single<LastPageBookInfo> = providers.remoteProvider.getLasePageBookInfo(bookId)
        .compose(ExceptionTransform.single())
        .map { it!!.toLastPageBookInfo() }

    /**
     * RepositoryAction runs only after the reward call completes; compose comes first, so any
     * error it raises is not passed through ExceptionTransform.
     */
    override fun saveBookmark(bookId: Int, type: Int): Completable = providers.remoteProvider.api.rewardBook2(
        bookId, type
    ).ignoreElement()
        .compose(ExceptionTransform.completable())
        .doOnComplete(RepositoryAction(this, 1))

    /**
     * Here compose comes after map, so failures from the conversion also pass through
     * ExceptionTransform.
     */
    override fun loadTopic(bookId: Int): Single<BookFreeInfo> = providers.remoteProvider.api.getBookFreeInfo(bookId)
        .map { it.toBookFreeInfo() }
        .compose(ExceptionTransform.single())

    override fun loadGenre(bookId: Int): Single<BookRewardRanking> = providers.remoteProvider.api.getFanRanks(
        bookId, 20
    ).map(BookRewardRankingMapper::invoke)

    override fun loadRecommend(bookId: Int, page: Int): Single<*> = providers.remoteProvider.api.getRewardHistory(
        bookId, 1, 15, page
    ).map(BookRewardListMapper::invoke)

    override fun loadRank(rankType: Int): Single<RewardTopThree> = providers.remoteProvider.api.getRewardRank(rankType)
        .map { it.toRewardTopThree() }

    override fun loadAuthor(bookId: Int): Single<ReadLog> = providers.remoteProvider.api.getReadLog(bookId)
        .compose(ExceptionTransform.single())
        .map { it.toBookHistory() }

    override fun loadComments(bookId: Int): Single<MutableList<TortBookInfo>> = providers.remoteProvider.api.getTortBookInfo(
        bookId
    ).map { it.toReportInfoList() }

    /**
     * Combines the Book from loadChapters with this user's stored chapter for the same book, read
     * from the local provider inside map after the book loads.
     */
    override fun loadHome(bookId: Int): Single<BookAndExtension> = loadChapters(bookId)
        .map {
            BookAndExtension(it, AppHelper.toChapter(providers.localProvider.getChapter(providers.getBalance(), bookId)))
        }

    override fun loadSeries(bookId: Int, score: Int): Single<*> = providers.remoteProvider.api.postScore(
        bookId, 0, score
    ).map { it.toMessage() }

    /**
     * Recent books are read from the local database for the current user id, then mapped and
     * copied into a mutable list on each emission.
     */
    override fun loadCategories(): Flowable<MutableList<BookAndExtension>> = providers.localProvider.databaseHolder.database.extendBookQuery().queryRecentBooks(
        providers.getBalance()
    ).map { BookHistorysMapper(it).toMutableList() }

    override fun loadVolume(bookId: Int, volume: Int): Single<Notice> = providers.remoteProvider.api.getPremiumPrize(
        bookId, volume
    ).compose(ExceptionTransform.single()).map { it.toMessage() }

    override fun loadTags(bookId: Int): Single<Score> = providers.remoteProvider.api.getUserScore(
        bookId
    ).map { it.toSearchBookScoreList() }

    override fun loadCover(bookId: Int): Single<NewBook> = providers.remoteProvider.api.getBookExtension(
        bookId
    ).map { it.toNewBook() }

    /**
     * The unlock work is deferred, so UnlockChapterCallable is called again on every subscription
     * and runs on the io scheduler.
     */
    override fun loadSearch(bookId: Int, chapterId: Int, autoBuy: Boolean, netChapterCheck: Boolean, replaceVip: Boolean): Single<*> = Single.defer(
        UnlockChapterCallable(
            this,
            chapterId,
            bookId,
            netChapterCheck,
            autoBuy,
            replaceVip
        )
    ).subscribeOn(Schedulers.io())
        .compose(ExceptionTransform.single())

    /**
     * Posts a purchased batch whose chapter array is the single value 1, and runs ClearCacheTask
     * only when the request completes without error.
     */
    override fun loadDetail(bookId: Int): Completable = providers.remoteProvider.api.batchChapters2(
        ChapterBatchModel(
            bookId,
            intArrayOf(1),
            isPurchased = true
        )
    ).ignoreElement()
        .doOnComplete(ClearCacheTask(this))
        .compose(ExceptionTransform.completable())

    /**
     * BookIdsCallable builds the flowable lazily on subscription, on the io scheduler.
     */
    override fun loadRecord(bookId: Int): Flowable<ChapterBuyInfo> {
        return Flowable.defer(BookIdsCallable(this, bookId))
            .subscribeOn(Schedulers.io())
    }

    /**
     * DeleteBookIdsTask receives the same chapterIds that were sent, and runs only after the batch
     * request succeeds.
     */
    override fun loadSection(bookId: Int, chapterIds: IntArray): Completable = providers.remoteProvider.api.batchChapters2(
        ChapterBatchModel(
            bookId,
            chapterIds,
            isPurchased = true,
            1
        )
    ).ignoreElement()
        .doOnComplete(DeleteBookIdsTask(this, bookId, chapterIds))
        .compose(ExceptionTransform.completable())

    /**
     * ParagraphCommentsCallable produces the stats map; saveSettings is the matching write, taking
     * a map of the same type.
     */
    override fun loadStats(bookId: Int, chapterId: Int): Single<Map<String, Int>> = Single.defer(
        ParagraphCommentsCallable(this, bookId, chapterId)
    ).subscribeOn(Schedulers.io())
        .compose(ExceptionTransform.single())

    /**
     * The save runs as an io action with no result, so callers learn of failure only through the
     * Completable.
     */
    override fun saveSettings(bookId: Int, chapterId: Int, stats: Map<String, Int>): Completable =
        Completable.fromAction(ChapterDataSaveTask(this, bookId, chapterId, stats))
            .subscribeOn(Schedulers.io())

    override fun loadBooks(bookId: Int, chapterIds: IntArray): Single<BatchSubscribeInfo> =
        providers.remoteProvider.api.getBatchSubscribeTips(
            ChapterBatchModel(bookId, chapterIds)
        )
            .map { it.toBookBatchSubscribeInfo() }
            .compose(ExceptionTransform.single())

    override fun loadFeed(bookId: Int): Completable =
        Completable.fromAction(BookChapterCacheTask(this, bookId))
            .subscribeOn(Schedulers.io())

    /**
     * The localOnly flag goes straight to BookCallable, which decides where the Book comes from.
     */
    override fun loadChapters(bookId: Int, localOnly: Boolean): Single<Book> =
        Single.defer(BookCallable(this, bookId, localOnly))
            .subscribeOn(Schedulers.io())

    /**
     * The returned models are saved as book entities before they are reduced to their ids;
     * updateCheck is passed to saveBookList unchanged.
     */
    override fun loadBooksByIds(
        bookIds: IntArray,
        updateCheck: Boolean
    ): Single<MutableList<Int>> = providers.remoteProvider.getBookBatch(bookIds)
        .doOnSuccess {
            providers.localProvider.saveBookList(
                it.map { model -> AppHelper.toBookEntity(model) },
                updateCheck
            )
        }
        .map { it.toBookIdList() }
        .compose(ExceptionTransform.single())

    /**
     * distinctBy keeps the first row for each bookId, so the order returned by getAll decides
     * which history entry survives; a null row id becomes 0.
     */
    fun getDistinctBookHistory(): List<HistoryOp> {
        return providers.localProvider.databaseHolder.database.historyOpDao().getAll(providers.getBalance())
            .distinctBy { it.bookId }
            .map { HistoryOp(it.id ?: 0L, it.bookId, it.chapterId, it.readTime) }
    }

    /**
     * Without stored user info the time is recorded under user 0; reportReadingTime later deletes
     * date rows for both user 0 and the given user.
     */
    fun updateReadingTime(startTime: Int, seconds: Int) {
        val userId = providers.localProvider.getUserInfo()?.uid ?: 0

        // Never count more seconds than have passed since startTime.
        val validSeconds = minOf(
            seconds,
            (System.currentTimeMillis() / 1000 - startTime).toInt()
        )

        with(providers.localProvider.databaseHolder.database.readingStatisticDao()) {
            // Rows are keyed by user and startTime; a new row starts both totals at validSeconds,
            // and an existing row has validSeconds added to each.
            val existing = get(userId, startTime)
            if (existing == null) {
                add(ReadingReport(startTime, userId, validSeconds, validSeconds))
            } else {
                update(
                    existing.copy(
                        totalCount = existing.totalCount + validSeconds,
                        todayCount = existing.todayCount + validSeconds
                    )
                )
            }
        }
    }

    override fun clearHistory() {
        providers.localProvider.databaseHolder.database.historyOpDao().deleteAll(providers.getBalance())
    }

    /**
     * Fire-and-forget: the write is scheduled on io and the method returns before ChapterSaveTask
     * runs.
     */
    override fun saveProgress(bookId: Int, chapterId: Int, type: String, position: Int, setAt: Int?) {
        Completable.fromAction(ChapterSaveTask(this, bookId, chapterId, type, position, setAt))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The four values are forwarded in order to updateChapterProgress together with the current
     * user id.
     */
    fun saveLocalProgress(bookId: Int, chapterId: Int, position: Int, offset: Int) {
        providers.localProvider.updateChapterProgress(
            providers.getBalance(),
            bookId,
            chapterId,
            position,
            offset
        )
    }

    /**
     * BookCatalogCallable builds the catalog lazily on each subscription, honoring localOnly.
     */
    override fun loadList(bookId: Int, localOnly: Boolean): Single<MutableList<Chapter>> =
        Single.defer(BookCatalogCallable(this, bookId, localOnly))
            .subscribeOn(Schedulers.io())

    /**
     * Stores a shelf flag row for this book and id with the boolean set to false; clearCache
     * removes the rows for the book for the current user.
     */
    override fun updateCache(bookId: Int, id: Int) {
        providers.localProvider.databaseHolder.database.subscribeDao().insertSubscribe(
            BookShelfFlag(
                bookId,
                id,
                false,
                providers.getBalance()
            )
        )
    }

    override fun clearCache(bookId: Int) {
        providers.localProvider.databaseHolder.database.subscribeDao().deleteSubscribe(bookId, providers.getBalance())
    }

    /**
     * Clears both per-book cache stores, the catalog store first and then the chapter store.
     */
    override fun removeFavorite(bookId: Int) {
        (providers.cache.n as CacheClient).catalogStore(bookId).clearAll()
        (providers.cache.n as CacheClient).chapterStore(bookId).clearAll()
    }

    /**
     * This is an upsert: an existing library row only has its favorite flag changed, and any other
     * row is added with the given flag.
     */
    override fun setFlag(bookId: Int, addToShelf: Boolean) {
        val userId = providers.getBalance()
        val shelfDao = providers.localProvider.databaseHolder.database.bookRecordDao()
        val record = shelfDao.getRecord(userId, bookId)
        if (record != null) {
            shelfDao.insertRecord(record.apply { favorite = addToShelf })
        } else {
            // A new record carries only the book id, user id and favorite flag; every other field
            // is zero, false or an empty string.
            shelfDao.insertRecord(
                BookModel2(bookId, 0, 0, 0, "", 0L, addToShelf, false, 0L, 0, userId, "", "", 0)
            )
        }
    }

    override fun loadHistory(bookId: Int): Single<ChapterBuyInfo> {
        // With a user id of zero or less, no request is made and an empty BookSubscriptionModel is
        // converted instead.
        if (providers.getBalance() <= 0)
            return Single.just(with(ModelMapper) { BookSubscriptionModel().toBookSubscription() })

        return providers.remoteProvider.api.getOrderedChapters(bookId, true)
            .compose(ExceptionTransform.single())
            .doOnSuccess {
                // needNotify decides the local write: either the record flag is updated, or
                // records are inserted using needBuyVolume; in both cases the write happens before
                // the response is mapped.
                if (it.needNotify) {
                    providers.localProvider.updateRecordFlag(providers.getBalance(), bookId)
                } else {
                    providers.localProvider.insertRecords(
                        providers.getBalance(),
                        bookId,
                        it.needBuyVolume
                    )
                }
            }
            .map { with(ModelMapper) { it.toBookSubscription() } }
    }

    /**
     * The given ids are sent as an array to the delete endpoint and the reply is turned into a
     * Notice.
     */
    fun deleteCloudHistory(localIds: List<String>): Single<Notice> =
        providers.remoteProvider.api.deleteReadLog(
            HistoryCloudDelete(localIds.toTypedArray())
        )
            .map { it.toMessage() }

    fun saveCloudHistory(localIds: List<String>): Single<Notice> {
        localIds.toString()
        return providers.remoteProvider.api.saveReadLogBatch(
            HistoryCloudSave(localIds.toTypedArray())
        )
            .doOnSuccess {
                localIds.toString()
            }
            .map { it.toMessage() }
    }

    /**
     * Keys of the book's chapter store come back as a sorted set, and a null key list becomes an
     * empty set.
     */
    fun getCachedChapterIds(bookId: Int): Flowable<Set<String>> {
        return RxStore.createFlowable(cachedChapterIdsKey) {
            (providers.cache.n as CacheClient).chapterStore(bookId).allKeys()
                ?.toSortedSet()
                ?: sortedSetOf()
        }
    }

    /**
     * A null pageToken is sent as an empty string.
     */
    override fun pullCloudHistory(keyword: String, type: Int, pageToken: String?): Single<Set<Int>> =
        providers.remoteProvider.api.pullReadLog(keyword, type, pageToken.orEmpty())
            .compose(ExceptionTransform.single())
            .map { list ->
                val localProvider = providers.localProvider
                // Each cloud entry is flattened into a CloudReadLog, with the book cover converted
                // to an image only when it is present.
                val cloudReadLogs = list.data.map { model ->
                    CloudReadLog(
                        model.book.id,
                        model.book.name,
                        model.chapterId,
                        model.chapterTitle,
                        model.chapterPosition,
                        model.indexPosition,
                        model.readTime,
                        model.book.cover?.toImage(),
                        model.book.lastChapterTitle
                    )
                }
                val userId = providers.getBalance()
                // The set is handed to SyncCloudReadLogTask and returned after the transaction, so
                // it holds whatever ids the task adds, in insertion order.
                val bookIds = LinkedHashSet<Int>()
                localProvider.databaseHolder.database.runInTransaction(
                    SyncCloudReadLogTask(localProvider, cloudReadLogs, userId, bookIds)
                )
                bookIds
            }

    fun getDownloadedChapterIds(bookId: Int): List<Int> {
        // Example key: user 12 and book 345 give "download_chapters:12_345";
        // saveDownloadedChapterIds builds the same key.
        val key = "download_chapters:${providers.getBalance()}_$bookId"
        val stored = providers.cache.getString(key, "")
        // A missing or blank entry yields an empty list without parsing, and a null parse result
        // also yields an empty list.
        if (stored.isBlank()) return emptyList()
        val moshi = (providers.cache.n as CacheClient).moshi()
        return AppUtils.fromJsonList(moshi, Int::class.javaObjectType, stored)?.map { it as Int } ?: emptyList()
    }

    fun saveDownloadedChapterIds(bookId: Int, chapters: List<Int>) {
        val key = "download_chapters:${providers.getBalance()}_$bookId"
        val moshi = (providers.cache.n as CacheClient).moshi()
        // The list is written as JSON with the cache's Moshi instance, replacing any earlier value
        // under the key.
        providers.cache.putString(key, AppUtils.toJsonList(moshi, Int::class.javaObjectType, chapters.map { it }))
    }

    /**
     * A read record with -1 for both values is stored (the next history sync deletes it in the
     * cloud), and then the user's reading record of the book is removed.
     */
    override fun markRead(bookId: Int) {
        val userId = providers.getBalance()
        providers.localProvider.insertReadRecord(userId, bookId, -1, -1)
        providers.localProvider.databaseHolder.database.bookRecordDao().remove(userId, bookId)
    }

    /**
     * Stores an empty downloaded-chapter list for the book instead of removing the key, then
     * deletes its download rows for the current user.
     */
    override fun cancelOrder(bookId: Int) {
        saveDownloadedChapterIds(bookId, emptyList())
        providers.localProvider.databaseHolder.database.chapterDownloadDao().delete(bookId, providers.getBalance())
    }

    /**
     * ChapterDetailCallable receives chapterId before bookId, and the direction and limit flags
     * are passed on unchanged.
     */
    fun getChapterRange(bookId: Int, chapterId: Int, forward: Boolean, limit: Boolean): Single<*> =
        Single.defer(
            ChapterDetailCallable(this, chapterId, bookId, forward, limit)
        ).subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.single())

    /**
     * CleanChaptersTask runs inside one database transaction for the current user.
     */
    fun clearReadHistory() {
        providers.localProvider.databaseHolder.database.runInTransaction(
            CleanChaptersTask(providers.localProvider, providers.getBalance())
        )
    }

    /**
     * Each emission of the user's download rows is mapped by RxDownloadListMapper.
     */
    fun rxDownloadList(): Flowable<List<BookDownload>> =
        providers.localProvider.databaseHolder.database.chapterDownloadDao().query(providers.getBalance())
            .map(RxDownloadListMapper::invoke)

    fun rxDownloadBookInfo(bookId: Int): Flowable<BookDownload> {
        val userId = providers.getBalance()
        return providers.localProvider.databaseHolder.database.chapterDownloadDao().queryById(bookId, userId)
            .map(RxDownloadBookInfoMapper::invoke)
    }

    fun getListChapterDownload(
        bookId: Int,
        needBuyVolume: Int?
    ): Single<ChapterDownloadList> =
        providers.remoteProvider.api.getDownloadBatchList(bookId, needBuyVolume)
            .map { it.toChapterDownloadList() }

    /**
     * The statistic rows for this date are deleted only after the report succeeds, under user 0
     * and under userId, because updateReadingTime falls back to 0 when there is no user info.
     */
    fun reportReadingTime(userId: Int, date: Int, forward: Boolean): Single<FinishResult> {
        return Single.defer(
            ReportReadingTimeCallable(
                this,
                userId,
                date,
                forward
            )
        )
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.single())
            .doOnSuccess {
                providers.localProvider.databaseHolder.database.readingStatisticDao().apply {
                    delete(0, date)
                    delete(userId, date)
                }
            }
            .map(ReportReadingTimeMapper::invoke)
    }

    /**
     * Each remote book is converted with ModelMapper and wrapped in a FreeBookItem, in the order
     * the list was received.
     */
    override fun freeBooks(sourceType: Int, sourceId: Int): Single<FreeBookList> =
        providers.remoteProvider.api.getFreeBooks(sourceType, sourceId)
            .map { books -> FreeBookList(books.map { FreeBookItem(with(ModelMapper) { it.toBook() }) }) }
            .compose(ExceptionTransform.single())

    /** The download workers' name for saveLocalProgress: the book's download state, chapters just added and total. */
    fun updateChapterProgress(bookId: Int, downloadState: Int, count: Int, total: Int) =
        saveLocalProgress(bookId, downloadState, count, total)

    /**
     * The like response becomes a Notice before ExceptionTransform is applied, so conversion
     * errors go through it too.
     */
    override fun voteLike(bookId: Int): Single<Notice> =
        providers.remoteProvider.api.likeBook(bookId).map { it.toMessage() }.compose(ExceptionTransform.single())

    /** Adds [seconds] of reading to the day starting at [startTime] ([updateReadingTime]), as the reader's report task names it. */
    fun recordDailyReport(startTime: Int, seconds: Int) = updateReadingTime(startTime, seconds)
}
