/*
 * Runs a book reader screen with RxJava. Construction wires up the observers for subscription ids,
 * the auto-subscribe flag, the catalog, cached chapter ids, bookmarks, the shield list and the
 * book extension, then calls prepare, which zips the book, subscription ids and shield list before
 * opening the first chapter. getChapter checks a five-entry LruCache before asking the BookApi.
 * requestChapter turns each result into a ChapterLoadRequest on readerChapterSubject, while
 * errorSubject carries the loading, empty or error state. The pipelines share mutable state
 * (subscribedIds, shieldedIds, autoSubscribe, mCurrentChapter) that later requests read, and
 * reload clears everything and repeats most of this setup.
 */
package app.framework.common.ui.reader

import android.util.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Book
import app.model.BookAndExtension
import app.model.BookExtension
import app.model.Bookmark
import app.model.Chapter
import app.model.ChapterDetail
import app.model.ChapterUnlock
import app.model.ComplaintChapter
import app.model.Prompt
import app.model.ReadLog
import app.service.BookApi
import app.service.SessionState
import chapter.ChapterFailed
import app.model.ChapterSubscribeInfo
import chapter.ChapterLoaded
import chapter.ChapterResult
import com.elritix.data.BookDataRepository
import com.elritix.data.BookReportDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.BookmarkDataRepository
import com.elritix.data.UserDataRepository
import errors.resolve
import group.deny.app.reader.ChapterItem
import group.deny.app.reader.ChapterLoadRequest
import group.deny.app.reader.ChapterUnlockInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import resource.Resource
import resource.ResourceState
import subscription.SubscriptionState

/**
 * bookId is fixed for the model's life. The currentChapterId argument is only a starting hint:
 * prepare uses it when it is positive, and it is overwritten whenever a chapter loads or fails
 * with code 5002, 9006 or 9008.
 */
class BookReaderViewModel(

    val bookId: Int,
    currentChapterId: Int,

    val bookRepository: BookApi,
    val readerSettings: SessionState

) : ViewModel() {

    /**
     * The repositories come from RepositoryProvider and are cast to concrete data classes, so a
     * provider returning another implementation throws ClassCastException while the model is being
     * built.
     */
    val reportRepository = RepositoryProvider.getBookReportRepository() as BookReportDataRepository
    val bookmarkRepository = BookmarkDataRepository(RepositoryProvider.store)
    val bookShelfRepository = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository
    @JvmField
    val userRepository = RepositoryProvider.getUserRepository() as UserDataRepository

    /**
     * Holds the latest BookAndExtension from getBook, so bookInfo stays null until getBook first
     * succeeds.
     */
    val book = BehaviorSubject.create<BookAndExtension>()

    /**
     * Set by requestChapter on a successful load or on codes 5002, 9006 and 9008; currentChapter,
     * isFirstLocked and isNextLocked throw UninitializedPropertyAccessException if they run before
     * that.
     */
    lateinit var mCurrentChapter: ChapterDetail
    var currentChapterId: Int = currentChapterId
    /**
     * Set only when a chapter loads successfully.
     */
    lateinit var selectedChapter: ChapterDetail

    /**
     * Becomes true on the first tick of the 60-second interval started in init.
     */
    var oneMinuteElapsed: Boolean = false

    val catalogSubject = BehaviorSubject.create<Resource<List<Chapter>>>()
    /**
     * True when getBook finds an empty extension chapterTitle.
     */
    var isContentEmpty: Boolean = false
    /**
     * Holds the detail of the most recent ChapterFailed handled by requestChapter, whatever its
     * code.
     */
    lateinit var errorChapter: ChapterDetail

    @JvmField
    var hasBookExtension: Boolean = false

    /**
     * Fed with the string chapter ids that getCachedChapterIds reports in init.
     */
    val cachedChapterIdsSubject = BehaviorSubject.create<Set<String>>()

    /**
     * setAutoSubscribe pushes here, and observeAutoSubscribe stores and persists each value.
     */
    val autoSubscribeSubject = PublishSubject.create<Boolean>()
    /**
     * Each emission makes observeCatalog load the chapter list with that value as the lock flag.
     */
    val lockStateSubject = PublishSubject.create<Boolean>()

    val reportSubject = BehaviorSubject.create<Resource<ComplaintChapter>>()
    /**
     * Emits only the ids observeShieldList newly adds, never the whole set.
     */
    val shieldedIdsSubject = PublishSubject.create<List<Int>>()
    /**
     * A bare signal that subscribedIds or subscribedAll may have changed.
     */
    val subscribeIdsSubject = PublishSubject.create<Unit>()

    /**
     * Kept outside disposables so that observeSubscribeIds can cancel its previous record
     * subscription without touching the others.
     */
    var subscribeIdsDisposable: Disposable? = null
    /**
     * getChapter reads these two to build its fourth request argument: false when subscribedAll is
     * set or the chapter id is in subscribedIds, true otherwise.
     */
    val subscribedIds = mutableSetOf<Int>()
    var subscribedAll = false
    /**
     * Compared with System.currentTimeMillis() / 1000 in prepare, so it is treated as epoch
     * seconds; 0 means already expired.
     */
    var subscribeEndTime = 0L
    /**
     * The JVM setter is renamed because setAutoSubscribe(Boolean) below would otherwise clash with
     * the generated setter signature.
     */
    @set:JvmName("setAutoSubscribeField")
    var autoSubscribe: Boolean = false
    /**
     * Set by getBook when book.lastChapterId differs from chapterCount; loadCatalog ORs it into
     * the lock flag.
     */
    var hasChapterLimit: Boolean = false
    var bookType: Int = 0
    /**
     * Stays -1 until the catalog first loads, then holds the count of chapters with vip == 0.
     */
    var freeChapterCount: Int = -1

    val actionResultSubject = PublishSubject.create<Resource<Boolean>>()

    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Receives true when the shelf add completes and false only for an error whose resolved code
     * is -3; other errors emit nothing.
     */
    @JvmField
    val addToShelfSubject = PublishSubject.create<Boolean>()

    // Emits the loading state and asks the catalog pipeline to (re)load the chapter list.
    fun loadCatalog(refresh: Boolean) {
        catalogSubject.onNext(Resource(ResourceState.Loading))
        // With refresh false but hasChapterLimit true this still sends true, so a book whose last
        // chapter id differs from its chapter count always loads with the lock flag set.
        lockStateSubject.onNext(refresh || hasChapterLimit)
    }

    /**
     * reload clears disposables before calling this again, so only one subscriber writes the flag
     * and calls setFlag on the io scheduler.
     */
    fun observeAutoSubscribe() {
        disposables.add(
            autoSubscribeSubject.observeOn(Schedulers.io()).subscribe { autoSubscribe = it
                bookRepository.setFlag(bookId, it)
            })
    }

    /**
     * Each load error becomes an Error Resource inside flatMapSingle, so the outer subscription to
     * lockStateSubject survives and later loadCatalog calls still work. For chapters with vip 0, 0
     * and 1, freeChapterCount becomes 2.
     */
    fun observeCatalog() {
        disposables.add(
            lockStateSubject.flatMapSingle { isLocked ->
                bookRepository.loadList(bookId, isLocked)
                    .doOnSuccess { chapters -> freeChapterCount = chapters.count { it.vip == 0 } }
                    .map { Resource<List<Chapter>>(it) }
                    .onErrorReturn {
                        Resource(ResourceState.Error(it.resolve().code, it.resolve().desc))
                    }
            }.subscribe(catalogSubject::onNext)
        )
    }

    /**
     * Null until book has a value.
     */
    val bookInfo: Book?
        get() = book.value?.book

    val currentChapter: ChapterDetail
        get() = mCurrentChapter

    // Loads a neighbouring chapter in the background without making it the current one.
    fun preloadChapter(chapterId: Int, direction: Int) {
        // Only ChapterLoaded results reach the reader; a ChapterFailed from a preload is dropped.
        // The current flag is passed here, and getChapter ORs it with the same field again.
        disposables.add(getChapter(chapterId, this.autoSubscribe)
                .observeOn(Schedulers.io())
                .subscribe { result ->
                    if (result is ChapterLoaded) {
                        val marks = bookmarkRepository.getBookmarks(chapterId, this.bookId, RepositoryProvider.getStoreState())
                                .map { it.chapterId }
                                .distinct()
                        val isLocked = shieldedIds.contains(chapterId)
                        val detail = result.chapterDetail
                        val chapterItem = detail.run {
                            // A shielded chapter goes to the reader with empty content, as it does
                            // in requestChapter.
                            ChapterItem(this.id, name, if (isLocked) "" else this.content, false, readerSettings.isSyncing(), marks, isLocked, bookType, false)
                        }
                        // Uses position -1 and false in the fourth slot, where requestChapter
                        // passes the caller's position and true.
                        readerChapterSubject.onNext(ChapterLoadRequest(detail.id, -1L, direction, false, chapterItem, null))
                        loadParagraphComments(detail.id)
                    }
                })
    }

    /**
     * Caches a mutable copy of the counts so saveParagraphComment can update it in place, and
     * emits the chapter id paired with the map as received.
     */
    fun loadParagraphComments(chapterId: Int) {
        disposables.add(
            bookRepository.loadStats(bookId, chapterId)
                .subscribe { data ->
                    paragraphCommentCache.put(chapterId, data.toMutableMap())
                    paragraphCommentsSubject.onNext(Pair(chapterId, data))
                }
        )
    }

    /**
     * A null list is ignored. Only ids not already shielded are added and emitted: with {3} stored
     * and [3, 5] arriving, 5 is added and [5] emitted, and [3] alone emits nothing.
     */
    fun observeShieldList() {
        disposables.addAll(
            userRepository.observeBookShieldList(bookId)
                .subscribe { ids ->
                    if (ids != null) {
                        val newIds = ids.filterNot(shieldedIds::contains)
                        if (newIds.isNotEmpty()) {
                            shieldedIds += newIds
                            shieldedIdsSubject.onNext(newIds)
                        }
                    }
                }
        )
    }

    /**
     * The separately held record subscription has to be disposed on its own, since clearing the
     * composite does not reach it.
     */
    override fun onCleared() {
        subscribeIdsDisposable?.dispose()
        disposables.clear()
        chapterCache.evictAll()
        paragraphCommentCache.evictAll()
    }

    /**
     * Runs only when the store state is positive, otherwise answers true at once. Errors also
     * become true, so a failed history request never fails the zip in prepare.
     */
    fun requestSubscribeIds(): Single<Boolean> {
        return if (RepositoryProvider.getStoreState() > 0) {
            bookRepository.loadHistory(bookId)
                .map {
                    subscribedIds.addAll(it.chapterIds.toList())
                    subscribeIdsSubject.onNext(Unit)
                    subscribeEndTime = it.expireTime
                    subscribedAll = it.isVip
                    true
                }.onErrorReturnItem(true)
        } else {
            Single.just(true)
        }
    }

    /**
     * Reloads the chapter list with the flag true, discards the result, and then refreshes the
     * free-read prompt.
     */
    fun refreshBook() {
        disposables.add(bookRepository.loadChapters(bookId, true).ignoreElement()
            .doOnComplete { requestBookFreeInfo() }
            .subscribe())
    }

    fun addToBookshelf() {
        disposables.add(bookShelfRepository.addToLibrary(bookId)
            .subscribeOn(Schedulers.io())
            .doOnError {
                if (it.resolve().code == -3) {
                    addToShelfSubject.onNext(false)
                }
            }
            .doOnComplete { addToShelfSubject.onNext(true) }
            .subscribe())
    }


    /**
     * Ids are only ever added, and isVip can set subscribedAll but never clear it, so subscription
     * state only grows until the model is rebuilt.
     */
    fun observeSubscribeIds() {
        subscribeIdsDisposable?.dispose()
        subscribeIdsDisposable = bookRepository.loadRecord(bookId)
            .subscribe {
                subscribedIds.addAll(it.chapterIds.toList())
                if (it.isVip) {
                    subscribedAll = true
                }
                subscribeIdsSubject.onNext(Unit)
            }

    }
    /**
     * A non-empty shelf result counts as having the extension, and it is written to both the
     * subject and hasBookExtension.
     */
    fun observeBookExtension() {
        disposables.add(
            bookShelfRepository.getBookShelfAll(bookId)
                .subscribe {
                bookExtensionSubject.onNext(it.isNotEmpty())
                hasBookExtension = it.isNotEmpty()
            })
    }

    /**
     * Declared below observeBookExtension, but Kotlin runs property initializers in textual order
     * before the init block further down, so it exists before that method first runs.
     */
    val bookExtensionSubject = BehaviorSubject.create<Boolean>()

    /**
     * Status 1 selects LATO, 2 selects LIBRE, and any other value SYSTEM.
     */
    val fontType: TextFontType
        get() = when(readerSettings.getStatus()) {
            1 -> TextFontType.LATO
            2 -> TextFontType.LIBRE
            else -> TextFontType.SYSTEM
        }

    /**
     * True for the first vip chapter after free ones: with the previous chapter at vip 0 and the
     * current at vip 1 the result is true, and with both at vip 1 it is false. A vip first chapter
     * with no previous chapter also counts.
     */
    fun isFirstLocked(): Boolean {
        return mCurrentChapter.vip == 1 && (mCurrentChapter.prevChapter == null || mCurrentChapter.prevChapter?.vip == 0)
    }

    /**
     * True when the current chapter is free (vip 0) and the next one exists with vip 1.
     */
    fun isNextLocked(): Boolean {
        return mCurrentChapter.vip == 0 && mCurrentChapter.nextChapter != null && (mCurrentChapter.nextChapter?.vip == 1)
    }

    /**
     * Filled by requestShieldList and observeShieldList; the content of a chapter in this set is
     * replaced by an empty string before it reaches the reader.
     */
    val shieldedIds = mutableSetOf<Int>()

    val downloadedChapterSubject = PublishSubject.create<ChapterLoaded>()

    /**
     * The side effects run before book emits, so subscribers to book already see autoSubscribe,
     * hasChapterLimit and isContentEmpty updated.
     */
    fun getBook(): Single<BookAndExtension> = bookRepository.loadHome(bookId)
        .doOnSuccess {
            autoSubscribe = it.extension.autoSubscribe
            hasChapterLimit = it.book.run { lastChapterId != chapterCount }
            isContentEmpty = it.extension.run {
                chapterTitle.isEmpty()
            }
            book.onNext(it)
        }

    /**
     * Keyed by the chapter id as a string, holding at most 5 entries; only successful results are
     * stored, so failed chapters are requested again every time.
     */
    val chapterCache: LruCache<String, ChapterLoaded> = LruCache(5)

    fun getChapter(chapterId: Int, autoSubscribe: Boolean): Single<ChapterResult> {
        // A cache hit returns without looking at auto-subscribe or subscription state.
        chapterCache[chapterId.toString()]?.let { return Single.just<ChapterResult>(it) }
        shieldedIds.contains(chapterId)
        // The third argument is true when either the caller's flag or the stored autoSubscribe is
        // set. The fourth is false for a chapter covered by subscribedAll or subscribedIds. The
        // result is cast unchecked to Single<ChapterUnlock>.
        @Suppress("UNCHECKED_CAST")
        return (bookRepository.loadSearch(
                bookId,
                chapterId,
                autoSubscribe || this.autoSubscribe,
                !(subscribedAll || subscribedIds.contains(chapterId)),
                false
            ) as Single<ChapterUnlock>).map<ChapterResult> {
                if (it.success) {
                    // These side effects run inside map, so they happen only when the Single is
                    // subscribed. Only an actualUnlock result is announced on
                    // downloadedChapterSubject and passed to updateCache.
                    ChapterLoaded(bookId.toString(), chapterId.toString(), it.unlockPrice, it.actualUnlock, it.content).also {
                        chapterCache.put(chapterId.toString(), it)
                        if (it.actualUnlock) {
                            downloadedChapterSubject.onNext(it)
                            bookRepository.updateCache(bookId, chapterId)
                        }
                    }
                } else {
                    // Carries the server code, description, content, unlock hint and balance that
                    // requestChapter branches on; it is not cached.
                    ChapterFailed(
                        bookId.toString(),
                        chapterId.toString(),
                        it.code,
                        it.desc,
                        it.content,
                        it.hint,
                        it.balance
                    )
                }
            }
    }

    /**
     * Ids that requestChapter has loaded successfully.
     */
    val downloadedChapterIds = mutableSetOf<Int>()

    val readLogSubject = BehaviorSubject.create<ReadLog>()

    val subscribeInfoSubject = BehaviorSubject.create<SubscriptionState>()

    val readerChapterSubject = BehaviorSubject.create<ChapterLoadRequest>()

    /**
     * Maps a chapter id to its paragraph-key counts, keeping 5 chapters.
     */
    val paragraphCommentCache: LruCache<Int, MutableMap<String, Int>> = LruCache(5)
    val paragraphCommentsSubject = BehaviorSubject.create<Pair<Int, Map<String, Int>>>()

    /**
     * Loading at start and on reload, Empty once a chapter or unlock page is handed to the reader,
     * otherwise an Error with a resolved code.
     */
    val errorSubject = BehaviorSubject.create<ResourceState>()

    /**
     * Skipped when the store state is not positive. The filter drops a cloud log for the chapter
     * just opened: with chapter 10 open, a log at 10 is discarded and a log at 12 is emitted.
     */
    private fun requestReadLogFromCloud(chapterId: Int) {
        if (RepositoryProvider.getStoreState() > 0) {
            disposables.add(bookRepository.loadAuthor(bookId)
                .filter {
                    it.chapterId != chapterId
                }
                .subscribe(readLogSubject::onNext))
        }
    }

    /**
     * Chapter choice: currentChapterId if it is positive, else extension.chapterId if positive, else
     * firstChapterId. The position is 0 when an explicit chapter was given, else the stored
     * chapterPosition.
     */
    fun prepare() {
        // The zip waits for all three Singles. The free-read flag is true when bookVip is not 1
        // and subscribeEndTime is not after now in seconds; for example, bookVip 0 with
        // subscribeEndTime 0 gives true. bookType is set here, before the chapter request, so the
        // ChapterItems built for it use the book's sectionId.
        disposables.add(Single.zip(getBook(), requestSubscribeIds(), requestShieldList(),
                Function3<BookAndExtension, Boolean, Boolean, BookExtension> { bookInfo, _, _ ->
                    (bookInfo.book.bookVip != 1 && subscribeEndTime <= System.currentTimeMillis() / 1000).also {
                        bookType = bookInfo.book.sectionId
                        freeReadSubject.onNext(it)
                    }
                    bookInfo.extension
                })
            .delay(20, TimeUnit.MILLISECONDS)
            .flatMap { prepareExtension: BookExtension ->
                requestChapter(
                    currentChapterId.takeIf { it > 0 }
                        ?: prepareExtension.chapterId.takeIf { it > 0 } ?: prepareExtension.firstChapterId,
                    prepareExtension.autoSubscribe,
                    if (currentChapterId > 0) 0 else prepareExtension.chapterPosition,
                    0
                )
            }
            .doOnError {
                // requestSubscribeIds and requestShieldList turn their errors into true, so errors
                // reaching here come from getBook or the chapter request; loadFeed failures come
                // later in the chain and are not reported here.
                errorSubject.onNext(ResourceState.Error(it.resolve().code, it.resolve().desc))
            }
            .doOnSuccess {
                // The catalog loads only after the opening chapter has resolved, and the read log
                // is requested for both loaded and failed chapters.
                loadCatalog(false)
                if (it is ChapterLoaded) {
                    requestReadLogFromCloud(it.chapterDetail.id)
                } else if (it is ChapterFailed) {
                    requestReadLogFromCloud(it.chapterDetail.id)
                }
            }
            .flatMapCompletable {
                // Runs after the chapter is handled; its completion is not used.
                bookRepository.loadFeed(bookId)
            }
            .subscribe()
        )
    }

    /**
     * Unlike init, this does not restart the cached-id stream or the one-minute interval.
     * prepare's downstream runs at least 20 ms later on another thread, so the observers attached
     * right after it are normally subscribed before loadCatalog emits to the PublishSubject
     * lockStateSubject.
     */
    fun reload() {
        subscribeIdsDisposable?.dispose()
        disposables.clear()
        chapterCache.evictAll()
        paragraphCommentCache.evictAll()
        errorSubject.onNext(ResourceState.Loading)
        prepare()

        observeSubscribeIds()
        observeAutoSubscribe()
        observeCatalog()
        requestBookFreeInfo()
        observeBookExtension()
        requestBookmark()
        observeShieldList()
    }

    //自动订阅
    fun setAutoSubscribe(flag: Boolean) {
        // The value goes through the subject so that observeAutoSubscribe stores it and calls
        // setFlag on the io scheduler.
        autoSubscribeSubject.onNext(flag)
    }

    fun requestBookFreeInfo() {
        // Turns the topic's phase and freeDuration into a Prompt with an empty third field.
        disposables.add(bookRepository.loadTopic(bookId)
            .map { Prompt(it.phase, it.freeDuration, "") }
            .subscribe(bookFreeInfoSubject::onNext))
    }

    val bookFreeInfoSubject = BehaviorSubject.create<Prompt>()

    /**
     * A PublishSubject, so only subscribers already present when prepare's zip runs get the
     * free-read flag.
     */
    val freeReadSubject = PublishSubject.create<Boolean>()

    /**
     * All reader-side effects happen in map on the io scheduler, and the result is passed through
     * unchanged so callers such as prepare can keep chaining.
     */
    fun requestChapter(chapterId: Int, autoSubscribe: Boolean, position: Int, direction: Int): Single<ChapterResult> {
        return getChapter(chapterId, autoSubscribe).observeOn(Schedulers.io()).map {
            if (it is ChapterLoaded) {
                val marks = bookmarkRepository.getBookmarks(chapterId, bookId, RepositoryProvider.getStoreState())
                        .map(Bookmark::chapterId)
                        .distinct()
                val isLocked = shieldedIds.contains(chapterId)
                val loadedDetail = it.chapterDetail
                mCurrentChapter = loadedDetail
                selectedChapter = loadedDetail
                downloadedChapterIds.add(chapterId)
                currentChapterId = loadedDetail.id

                loadedDetail.run {
                    // The fourth ChapterItem argument is true only when the chapter has no
                    // previous chapter.
                    ChapterItem(this.id, name, if (isLocked) "" else this.content, prevChapter == null, readerSettings.isSyncing(), marks, isLocked, bookType, false)
                }.let { item ->
                    readerChapterSubject.onNext(ChapterLoadRequest(loadedDetail.id, position.toLong(), direction, true, item, null))
                    // Empty replaces any loading or error state once the chapter is handed to the
                    // reader.
                    errorSubject.onNext(ResourceState.Empty)
                }
                loadParagraphComments(loadedDetail.id)

            } else if (it is ChapterFailed) {
                errorChapter = it.chapterDetail
                // Codes 5002, 9006 and 9008 each make the failed chapter current and show an end
                // page with unlock info built from the hint (null when there is no hint, with
                // missing balance fields treated as 0). Any other code only emits an Error and
                // leaves the current chapter as it was.
                when(it.code) {
                    5002 -> {
                        val detail = it.chapterDetail
                        currentChapterId = detail.id
                        mCurrentChapter = detail
                        val item = detail.run {
                            // Shows the failure description when the content is blank; this branch
                            // passes false as the last ChapterUnlockInfo argument.
                            ChapterItem(this.id, name, if (content.isBlank()) it.desc else content, prevChapter == null, false, isEndPage = true, language = bookType, useTimeHeader = true)
                        }
                        val chapterUnlock = it.unlockHint?.run {
                            val balance = it.balance
                            ChapterUnlockInfo(detail.id, discount, discountText, originalPrice, balance?.bonusCoins ?: 0, realPrice, type, balance?.coins ?: 0, balance?.vouchers ?: 0, RepositoryProvider.getStoreState() > 0, false)
                        }
                        readerChapterSubject.onNext(ChapterLoadRequest(detail.id, position.toLong(), 0, true, item, chapterUnlock))
                        errorSubject.onNext(ResourceState.Empty)
                    }
                    9006 -> {
                        // Turns auto-subscribe off before showing the page, and passes true as the
                        // last unlock argument.
                        setAutoSubscribe(false)
                        val detail = it.chapterDetail
                        mCurrentChapter = detail
                        currentChapterId = detail.id
                        errorChapter = detail
                        val item = detail.run {
                            ChapterItem(this.id, name, content, prevChapter == null, false, isEndPage = true, language = bookType, useTimeHeader = true)
                        }
                        val chapterUnlock = it.unlockHint?.run {
                            val balance = it.balance
                            ChapterUnlockInfo(detail.id, discount, discountText, originalPrice, balance?.bonusCoins ?: 0, realPrice, type, balance?.coins ?: 0, balance?.vouchers ?: 0, RepositoryProvider.getStoreState() > 0, true)
                        }
                        readerChapterSubject.onNext(ChapterLoadRequest(detail.id, position.toLong(), 0, true, item, chapterUnlock))
                        errorSubject.onNext(ResourceState.Empty)
                    }
                    9008 -> {
                        // Same as 9006, except it leaves auto-subscribe unchanged.
                        val detail = it.chapterDetail
                        mCurrentChapter = detail
                        currentChapterId = detail.id
                        val item = detail.run {
                            ChapterItem(this.id, name, content, prevChapter == null, false, isEndPage = true, language = bookType, useTimeHeader = true)
                        }
                        val chapterUnlock = it.unlockHint?.run {
                            val balance = it.balance
                            ChapterUnlockInfo(detail.id, discount, discountText, originalPrice, balance?.bonusCoins ?: 0, realPrice, type, balance?.coins ?: 0, balance?.vouchers ?: 0, RepositoryProvider.getStoreState() > 0, true)
                        }
                        // The caller's direction is ignored here; failed pages are always sent
                        // with direction 0.
                        readerChapterSubject.onNext(ChapterLoadRequest(detail.id, position.toLong(), 0, true, item, chapterUnlock))
                        errorSubject.onNext(ResourceState.Empty)
                    }
                    else -> errorSubject.onNext(ResourceState.Error(it.code, it.desc))
                }
            }
            it
        }
    }

    fun loadCurrentChapter(chapterId: Int, chapterOffset: Long, autoSubscribe: Boolean) {
        // The Long offset becomes the Int position; toInt wraps values outside the Int range.
        requestChapter(chapterId, autoSubscribe, chapterOffset.toInt(), 0)
            .doOnError {
                errorSubject.onNext(ResourceState.Error(it.resolve().code, it.resolve().desc))
            }
            .subscribe()
            .also {
                disposables.add(it)
            }
    }

    fun requestShieldList(): Single<Boolean> {
        // The callable yields an empty list, so this adds no ids; its true result only lets the
        // zip in prepare proceed.
        return Single.fromCallable { listOf<Int>() }
            .subscribeOn(Schedulers.io())
            .map {
                shieldedIds += it
                true
            }.onErrorReturnItem(true)
    }

    val bookmarkSubject = BehaviorSubject.create<Resource<List<Bookmark>>>()

    /** Reports [chapterId] as complaint [type]; the result, or its error, goes to reportSubject. */
    fun reportChapter(type: Int, chapterId: Int) {
        // Errors are turned into an Error Resource, so reportSubject receives a value on both
        // success and failure.
        disposables.add(reportRepository.reportChapter(bookId, chapterId, type)
            .map { ReportChapterMapper(it) }
            .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
            .subscribe { result -> ReportChapterConsumer(this).invoke(result) })
    }

    fun requestBookmark() {
        // Each bookmark-list emission replaces the subject's value; an error is published once and
        // ends the stream.
        disposables.add(bookmarkRepository.rxBookmarks(bookId, RepositoryProvider.getStoreState())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // An empty list is reported as the Empty state rather than as an empty Resource.
                if (it.isEmpty()) {
                    bookmarkSubject.onNext(Resource(ResourceState.Empty))
                } else {
                    bookmarkSubject.onNext(Resource(it))
                }
            }
            .doOnError {
                bookmarkSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            }
            .subscribe())
    }

    fun saveParagraphComment(chapterId: Int, paragraphId: Int, lastDisplayLineId: Int) {
        val data: Map<String, Int> = paragraphCommentCache[chapterId]?.apply { this[paragraphId.toString()] = lastDisplayLineId } ?: mapOf(paragraphId.toString() to lastDisplayLineId)
        disposables.add(bookRepository.saveSettings(bookId, chapterId, data)
            .doOnComplete { loadParagraphComments(chapterId) }
            .subscribe())
    }

    /**
     * Runs after every property declared above it, because Kotlin initializes in textual order;
     * repository, declared below, is set only after this block.
     */
    init {
        errorSubject.onNext(ResourceState.Loading)
        observeSubscribeIds()
        observeAutoSubscribe()

        // observeCatalog must be subscribed before prepare, whose success emits into
        // lockStateSubject. The cached-id stream below needs bookRepository to be a
        // BookDataRepository; on error, the empty set is emitted after doOnNext, so it does not
        // reach the subject.
        observeCatalog()
        (bookRepository as BookDataRepository).getCachedChapterIds(bookId)
            .doOnNext(cachedChapterIdsSubject::onNext)
            .onErrorReturnItem(emptySet())
            .subscribe()
            .also { disposables.add(it) }

        prepare()

        requestBookFreeInfo()
        // The interval runs on RxJava's computation scheduler, and only its first tick changes
        // anything.
        disposables.add(Observable.interval(60, TimeUnit.SECONDS).doOnNext { oneMinuteElapsed = true }.subscribe())
        observeBookExtension()
        requestBookmark()
        observeShieldList()
    }

    /** The names the Java listeners call: the bookmark reload, a chapter load, the book request and the shelf add. */
    fun loadBookmarks() = requestBookmark()
    fun loadChapter(chapterId: Int, chapterOffset: Long, autoSubscribe: Boolean) = loadCurrentChapter(chapterId, chapterOffset, autoSubscribe)
    fun requestBookInfo() = getBook()
    fun addToLibrary() = addToBookshelf()

    /** Where the reader was opened from; ReaderFragment hands over its "source_page" argument. */
    val repository = ReaderSource()

    /**
     * The subscription info of the locked chapter the reader shows (currentChapterId), made from the
     * chapter request's unlock hint and published on subscribeInfoSubject for the subscribe dialog.
     * A chapter that loads needs no subscription, so nothing is published for it.
     */
    fun requestChapterSummary() {
        // The id is read once so that a later chapter change does not alter the info built for
        // this request. A successful or cached chapter is filtered out and publishes nothing.
        val chapterId = currentChapterId
        disposables.add(getChapter(chapterId, false)
            .filter { it is ChapterFailed && it.unlockHint != null }
            .map { result ->
                val failed = result as ChapterFailed
                // The filter has already dropped every result that is not a ChapterFailed with a
                // hint.
                val hint = failed.unlockHint!!
                ChapterSubscribeInfo(
                    chapterId, failed.chapterDetail.name, hint.realPrice, failed.chapterDetail.content, hint.readTips, hint.type,
                    hint.isNewBook, hint.originalPrice, hint.realPrice, hint.dedicatedPremium, hint.discount, hint.discountText
                )
            }
            .subscribe(SubscribeInfoSuccessHandler(this)::invoke, SubscribeInfoErrorHandler(this)::invoke))
    }

    /** The navigation source a reader screen was opened with ("" when none). */
    class ReaderSource {
        /**
         * Starts empty and is written from outside.
         */
        var source = ""
        fun sourceKey(): String = source
    }

    /**
     * Always builds a BookReaderViewModel with the provider's book and system repositories, cast
     * unchecked to whatever T was requested.
     */
    class ViewModelFactory(private val bookId: Int, private val chapterId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BookReaderViewModel(bookId, chapterId, RepositoryProvider.getBookRepository(), RepositoryProvider.getSystemRepository()) as T
    }
}
