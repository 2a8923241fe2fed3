/*
 * Holds the state of a book's chapter download screen and passes it to the screen through Rx
 * subjects. Construction runs prepare, which loads the book, its chapter ids and the chapter
 * download list together and reloads the downloaded chapter ids. Once the two lists agree, prepare
 * marks each download item as downloaded or not and starts the balance, user, book download and
 * download list observers. isChaptersDownloaded compares the chapter ids against the downloaded
 * ids kept here. Every subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package app.framework.common.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import errors.resolve
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model.Book
import app.model.BookDownload
import app.model.ChapterDownloadList
import app.model.User

class DownloadViewModel(
    @JvmField internal val bookId: Int,
    val chapterType: Int
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val userRepository = RepositoryProvider.getUserRepository() as UserDataRepository
    @JvmField val bookRepository = RepositoryProvider.getBookRepository() as BookDataRepository

    /**
     * Publish subjects reach only their current subscribers. The two Behavior subjects below also
     * replay their latest value to a later subscriber.
     */
    internal val chapterErrorSubject = PublishSubject.create<Pair<Int, String?>>()
    @JvmField
    val refreshSubject = PublishSubject.create<Boolean>()
    val balanceSubject: PublishSubject<Int> = PublishSubject.create()
    internal val userInfoSubject = BehaviorSubject.create<User>()
    val downloadListSubject = PublishSubject.create<ChapterDownloadList>()
    val downloadListErrorSubject = PublishSubject.create<Pair<Int, String?>>()

    var chapterIdsSubject = BehaviorSubject.create<List<Int>>()
    val bookInfoSubject = PublishSubject.create<BookDownload>()
    val bookListSubject = PublishSubject.create<List<BookDownload>>()

    /**
     * These are the book's chapter ids in order and the ids already downloaded.
     * isChaptersDownloaded reads both lists, and getChapterIds and prepare replace them.
     */
    private val chapterIds = ArrayList<Int>()
    private val downloadedIds = ArrayList<Int>()

    var book: Book? = null
    val downloadedBooks = ArrayList<BookDownload>()
    var bookInfo: BookDownload? = null

    /**
     * This block runs after every property above is set, which it needs because prepare uses those
     * subjects and lists.
     */
    init {
        prepare()
    }

    fun getDownloadList(): Single<ChapterDownloadList> {
        return bookRepository.getListChapterDownload(bookId, chapterType)
            .doOnError {
                downloadListErrorSubject.onNext(Pair(it.resolve().code, it.resolve().desc))
            }
    }
    internal fun observerBalanceAction() {
        // Balance changes are debounced, so three changes within 300 ms cause one reload. Each
        // reload refreshes the download list and the user defaults, and onErrorComplete stops a
        // failed reload from ending the stream.
        disposables.add(balanceSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMapCompletable {
                getDownloadList()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess { list ->
                        list.data.map { item ->
                            item.downloaded =
                                    isChaptersDownloaded(item.chapterNum, item.chapterId)
                        }
                        downloadListSubject.onNext(list)
                    }
                    .ignoreElement().onErrorComplete()
                    .mergeWith(userRepository.loadDefaults().ignoreElement().onErrorComplete())
            }
            .subscribe())
    }

    private fun observerDownloadBookInfo() {
        // The latest download row of this book is kept for downloadChapter and then forwarded.
        disposables.add(bookRepository.rxDownloadBookInfo(bookId)
            .doOnNext {
                bookInfo = it
                bookInfoSubject.onNext(it)
            }
            .subscribe())
    }

    private fun observerDownloadBookList() {
        disposables.add(bookRepository.rxDownloadList()
            .doOnNext {
                // Replaced on every emission, keeping only entries whose downloadState is non-zero.
                downloadedBooks.clear()
                // Because downloadedBooks holds only entries with a non-zero state,
                // downloadChapter can treat an empty list as no running download.
                downloadedBooks.addAll(it.filter { bookDownload ->
                    bookDownload.downloadState != 0
                })
                bookListSubject.onNext(it)
            }
            .subscribe())
    }

    private fun requestUserInfo() {
        disposables.add(userRepository.loadSummary()
            .doOnNext {
                userInfoSubject.onNext(it)
            }
            .subscribe())
    }

    fun getChapterIds(
        refresh: Boolean,
        downloadList: ChapterDownloadList?
    ): Single<List<Int>> =
        bookRepository.loadList(bookId, refresh)
            .map { list ->
                list.map { it.id }
            }
            .doOnSuccess {
                // The ids are replaced rather than appended, so they match only the latest load.
                if (!chapterIds.isEmpty()) chapterIds.clear()
                chapterIds.addAll(it)
                chapterIdsSubject.onNext(it)

                // With refresh set, the passed list is marked against the new ids and published,
                // and the observers start here instead of in prepare.
                if (refresh) {
                    downloadList?.run {
                        data.map { item ->
                            item.downloaded =
                                    isChaptersDownloaded(item.chapterNum, item.chapterId)
                        }
                        downloadListSubject.onNext(this)
                    }
                    requestUserInfo()
                    observerBalanceAction()
                    observerDownloadBookInfo()
                    observerDownloadBookList()
                }
            }

    fun isChaptersDownloaded(index: Int, endChapterId: Int): Boolean {
        // A negative index stands for all chapters.
        val count = if (index < 0) chapterIds.size else index
        // For example, with chapterIds [10,11,12,13,14], index 2 and endChapterId 13 give endIndex
        // 4 and the range [12,13]. An unknown end id with index 3 gives endIndex 3 and the range
        // [10,11,12]. A negative index with end id 13 checks [10..13].
        val endIndex = if (chapterIds.contains(endChapterId)) {
            chapterIds.indexOfFirst { it == endChapterId } + 1
        } else {
            count.coerceAtMost(chapterIds.size)
        }
        // Clamping at 0 means a count larger than the number of ids before the end still starts at
        // the first chapter.
        val first = (endIndex - count).coerceAtLeast(0)
        chapterIds.subList(first, endIndex)
            .forEach { id ->
                if (!downloadedIds.contains(id)) {
                    return false
                }
            }
        // The result is also true when the range is empty, for example when chapterIds is empty.
        return true
    }

    fun prepare() {
        // The three loads run together, and the combiner runs only if all three succeed. Any
        // failure goes to downloadListErrorSubject.
        Single.zip(bookRepository.loadChapters(bookId, false)
            .doOnSuccess { book = it },
            getChapterIds(false, null),
            this.getDownloadList(),
            Function3 { book: Book, ids: List<Int>, downList: ChapterDownloadList ->
                if (downloadedIds.isNotEmpty()) downloadedIds.clear()
                downloadedIds.addAll(bookRepository.getDownloadedChapterIds(bookId))
                // The second value is true when the download list and the chapter ids start with
                // the same chapter, or when both are empty.
                downList to (downList.data.firstOrNull()?.chapterId == ids.firstOrNull())
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
            .doOnSuccess {
                // When the lists differ, the ids are loaded again with refresh set, and
                // getChapterIds then marks the list, publishes it and starts the observers.
                if (!it.second) {
                    disposables.add(getChapterIds(true, it.first).subscribe())
                } else {
                    it.first.data.map { item ->
                        item.downloaded =
                                isChaptersDownloaded(item.chapterNum, item.chapterId)
                    }
                    downloadListSubject.onNext(it.first)
                    requestUserInfo()
                    observerBalanceAction()
                    observerDownloadBookInfo()
                    observerDownloadBookList()
                }
            }
            .subscribe({}, { downloadListErrorSubject.onNext(Pair(it.resolve().code, it.resolve().desc)) })
            .also {
                disposables.add(it)
            }
    }

    /**
     * Buys count chapters from startChapterId on (v1/chapter.batch3). Success is told through
     * refreshSubject, a failure through chapterErrorSubject with its code and message.
     */
    fun subscribeChapters(count: Int, startChapterId: Int) {
        disposables.add(bookRepository.providers.remoteProvider.api.batchChapters3(bookId, count, null, startChapterId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ refreshSubject.onNext(true) }, { chapterErrorSubject.onNext(Pair(it.resolve().code, it.resolve().desc)) }))
    }

    /**
     * How a download of the chapters up to chapterId would go: 0 when this book is already
     * downloading up to that chapter (nothing is queued), 1 when no download runs (it starts
     * now), 2 when another one runs first (it waits).
     */
    fun downloadChapter(chapterId: Int, chapterNum: Int): Int {
        val info = bookInfo
        return when {
            // For example, if bookInfo is downloading up to chapter 7, a call for chapter 7 gives
            // 0. A call for chapter 8 gives 1 when downloadedBooks is empty, and 2 otherwise.
            info != null && info.downloadState != 0 && info.chapterId == chapterId -> 0
            downloadedBooks.none { it.downloadState != 0 } -> 1
            else -> 2
        }.also { type ->
            // A book with no download row gets one; a known one is marked as downloading again.
            val task = if (type == 0) null else if (info == null) book?.let { DownloadRecordTask(this, it, chapterId, chapterNum) } else DownloadRangeTask(this, chapterNum)
            // The task runs on an io thread. Nothing runs when the type is 0, or when bookInfo and
            // book are both null.
            task?.let { disposables.add(Completable.fromAction(it).subscribeOn(Schedulers.io()).subscribe({}, {})) }
        }
    }

    /** Loads the chapters and the download list again, as at the start. */
    fun refresh() = prepare()

    public override fun onCleared() {
        // Disposing here stops every observer and pending load added above.
        disposables.dispose()
    }

    class DownLoadViewModelFactory(
        private val bookId: Int,
        private val chapterType: Int
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only DownloadViewModel or a supertype of it can be created. Any other class throws.
            if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
                return DownloadViewModel(bookId, chapterType) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

}
