package app.service

import app.model.Book
import app.model.BatchSubscribeInfo
import app.model.BookAndExtension
import app.model.BookFreeInfo
import app.model.Chapter
import app.model.ChapterBuyInfo
import app.model.DedicatedData
import app.model.FreeBookList
import app.model.LastPageBookInfo
import app.model.NewBook
import app.model.Notice
import app.model.ReadLog
import app.model.RewardTopThree
import app.model.BookRewardRanking
import app.model.Score
import app.model.TortBookInfo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BookApi {
    fun loadHome(index: Int): Single<BookAndExtension>

    /**
     * The five parameters are positional, three Ints then three Booleans, so keep their order when
     * calling.
     */
    fun loadSearch(keyword: Int, other1: Int, other2: Boolean, other3: Boolean, other4: Boolean): Single<*>

    /**
     * userId is a Boolean here and defaults to true when omitted.
     */
    fun loadBooksByIds(bookIds: IntArray, userId: Boolean = true): Single<MutableList<Int>>

    fun loadRecommend(index: Int, pageSize: Int): Single<*>

    fun loadGenre(index: Int): Single<BookRewardRanking>

    fun loadAuthor(index: Int): Single<ReadLog>

    fun loadSection(page: Int, bookIds: IntArray): Completable

    /**
     * Returns Unit rather than a Completable, so callers get no completion signal.
     */
    fun saveProgress(bookId: Int, chapterId: Int, chapterName: String, bookName: Int, chapterWords: Int?)

    /**
     * events maps String keys to Int values.
     */
    fun saveSettings(bookId: Int, chapterId: Int, events: Map<String, Int>): Completable

    fun loadSeries(pageNo: Int, pageCount: Int): Single<*>

    /**
     * refresh defaults to false when omitted.
     */
    fun loadChapters(bookId: Int, refresh: Boolean = false): Single<Book>

    fun loadBanner(currentPage: Int): Single<LastPageBookInfo>

    fun saveBookmark(bookId: Int, chapterId: Int): Completable

    fun loadTags(index: Int): Single<Score>

    fun clearHistory()

    fun loadRank(index: Int): Single<RewardTopThree>

    fun loadVolume(index: Int, pageSize: Int): Single<Notice>

    fun markRead(id: Int)

    fun loadTopic(index: Int): Single<BookFreeInfo>

    fun removeFavorite(bookId: Int)

    fun loadComments(page: Int): Single<MutableList<TortBookInfo>>

    /**
     * Same element type as loadHistory, but as a Flowable that may emit more than once.
     */
    fun loadRecord(offset: Int): Flowable<ChapterBuyInfo>

    fun setFlag(bookId: Int, enable: Boolean)

    fun loadBooks(index: Int, bookIds: IntArray): Single<BatchSubscribeInfo>

    fun loadCategories(): Flowable<MutableList<BookAndExtension>>

    fun updateCache(index: Int, pageSize: Int)

    fun loadCover(index: Int): Single<NewBook>

    fun cancelOrder(index: Int)

    fun loadStats(type: Int, pageIndex: Int): Single<Map<String, Int>>

    fun loadDetail(index: Int): Completable

    fun loadGallery(index: Int): Single<DedicatedData>

    fun clearCache(index: Int)

    fun loadList(pageNum: Int, isFinish: Boolean): Single<MutableList<Chapter>>

    fun loadFeed(index: Int): Completable

    /**
     * Defaults are type "0", mode 50 and position null, and the result is a Set, so duplicate
     * values collapse to one.
     */
    fun pullCloudHistory(type: String = "0", mode: Int = 50, position: String? = null): Single<Set<Int>>

    fun loadHistory(index: Int): Single<ChapterBuyInfo>

    /** The books that a source (an action dialog's kind and id) gives for free. */
    fun freeBooks(sourceType: Int, sourceId: Int): Single<FreeBookList>

    /** Fetches the books and keeps them on this device (as [loadBooksByIds]). */
    fun saveBooks(bookIds: IntArray): Single<MutableList<Int>> = loadBooksByIds(bookIds)

    /** Likes the book [bookId] (the end page's like); the answer is the server's notice. */
    fun voteLike(bookId: Int): Single<Notice>

    /** The shelf's local removal empties the book's cached catalog and chapters ([removeFavorite]). */
    fun deleteBookCache(bookId: Int) = removeFavorite(bookId)

    /** The shelf's local removal resets the book's reading record ([markRead], as the history's removal does). */
    fun deleteReadProgress(bookId: Int) = markRead(bookId)
}
