package app.framework.common.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.ActOperationList
import app.model.Recommend
import app.model.ExtendBookShelf
import app.model.BookShelf
import app.service.BookApi
import app.service.GiftApi
import app.service.SessionState
import app.service.UserApi
import app.util.AppUtils
import app.work.WorkScheduler
import pa.ChapterEntry
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

class LibraryViewModel(
    @JvmField val bookRepository: BookApi,
    private val settingRepository: GiftApi,
    val dataRepository: SessionState,
    private val activityRepository: UserApi,
) : ViewModel() {
    var filterMode = 0//0:全部，1：今天
    var sortType = 10//排序方式：10:按时间,11:按阅读时间,12按最近更新
    var hideGradeBooks = false
    var recommendDialogBooks: Recommend? = null
    val disposables = CompositeDisposable()
    private val shelfLock = Any()
    private var shelfDisposable: Disposable? = null

    val bookShelfSubject = BehaviorSubject.create<List<ExtendBookShelf>>()
    val selectedTagsSubject = BehaviorSubject.create<Set<String>>()
    val editModeSubject = PublishSubject.create<Boolean>()
    val selectAllSubject = PublishSubject.create<Boolean>()

    val recommendDialogSubject = BehaviorSubject.create<Recommend>()
    val recommendListSubject = BehaviorSubject.create<Recommend>()
    val activitySubject = BehaviorSubject.create<ActOperationList>()

    val bookShelfRepository = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository
    /** The same repository under the name the Java tasks read. */
    @JvmField
    val boookShelfRepository: BookShelfDataRepository = bookShelfRepository
    val bookIds = HashSet<String>()
    val bookShelfGroups: HashMap<String, MutableList<ExtendBookShelf>> = hashMapOf()
    /** The folders' books by folder name, as the Java tasks read them. */
    @JvmField
    val mAllEntitys = bookShelfGroups
    /** The names of the folders in mAllEntitys, as the Java tasks read them. */
    @JvmField
    val folderNamesSet: MutableSet<String> = bookShelfGroups.keys

    val menuItemSubject = PublishSubject.create<Boolean>()
    val menuClickSubject = PublishSubject.create<Boolean>()
    val manyBooksSubject: PublishSubject<Boolean> = PublishSubject.create()

    val downloadSubject = BehaviorSubject.create<List<Int>>()

    var shelfBooks = arrayListOf<ExtendBookShelf>()
    @JvmField
    val mAllEntity: List<ExtendBookShelf> = shelfBooks
    var gradeBooks = arrayListOf<ExtendBookShelf>()
    /** The recommended books at the shelf's head, as the dislike listener names them. */
    @JvmField
    val recommendList: MutableList<ExtendBookShelf> = gradeBooks
    /** The shelf's repository, as the dislike listener names it. */
    @JvmField
    val repository: BookShelfDataRepository = bookShelfRepository
    val gradeBooksSubject = PublishSubject.create<List<ExtendBookShelf>>()


    init {
        requestBookGradeBook()
        requestActOperation()
        observeClickMenuItemAction()
        // publish the ids of books that have downloaded chapters
        disposables.add(
            (bookRepository as BookDataRepository).rxDownloadList().doOnNext { list ->
                downloadSubject.onNext(list
                    .filter { it.downloadedChapterNum > 0 }
                    .map { it.bookId })
            }.subscribe()
        )
    }

    fun markBooks(bookIds: Set<Int>, isMark: Boolean) {
        // Marking runs on the io scheduler. The notify runnable with 0 runs only after it
        // completes.
        disposables.add(Completable.fromRunnable(BookRemoveRunnable(this, bookIds, isMark))
            .subscribeOn(Schedulers.io())
            .doOnComplete(ViewModelNotifyRunnable(this, 0))
            .subscribe())
    }


    fun observeClickMenuItemAction() {
        // Only the first click in each 500 ms window is forwarded, so rapid repeated clicks fire
        // once.
        disposables.add(
            menuClickSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext { menuItemSubject.onNext(it) }
                .subscribe()
        )
    }

    fun requestActOperation() {
        disposables.add(activityRepository.loadFollowers(18)
            .subscribe({
                activitySubject.onNext(it)
                // The shelf is requested whether the activity call succeeds or fails, so the shelf
                // still loads when the activity request errors.
                requestBookshelf()
            }, {
                requestBookshelf()
                it.printStackTrace()
            }))
    }

    fun requestBookGradeBook() {
        // When the store is inactive, gradeBooks stays empty and the shelf shows only its own
        // books.
        if (!RepositoryProvider.isStoreActive()) {
            return
        }
        disposables.add(bookShelfRepository.shelfGradeBook.subscribeOn(Schedulers.io())
            .doOnSuccess { synchronized(shelfLock) {
                gradeBooks.clear()
                it.map {
                    gradeBooks.add(
                        ExtendBookShelf(
                            BookShelf(
                                it.sectionId, 0, 0L, 0, 0, "", 0,
                                it.cover,
                                it.badgeText,
                                it.badgeColor,
                                it.bookId.toString(),
                                -1, "", 0, it.bookName, "", 0f, 0f, 0, 0L, false, ""
                            ), 0, 0, 0, null, 0L, false, false, 0L
                        ).apply { pageIndex = it.pageIndex })
                }
                // The shelf may not have loaded yet. In that case nothing is removed here, and
                // requestBookshelf removes the duplicates later.
                if (shelfBooks.isNotEmpty()) {
                    val find = gradeBooks.filter { shelfBook ->
                        shelfBooks.find { shelfBook.bookShelf.tId == it.bookShelf.tId } != null
                    }
                    gradeBooks.removeAll(find)
                }
                // An empty result emits nothing, and subscribers keep whatever they last received.
                if (gradeBooks.isNotEmpty()) {
                    gradeBooksSubject.onNext(gradeBooks)
                }
            } }.subscribe()
        )
    }

    fun requestBookshelf() {
        shelfDisposable?.let { disposables.remove(it) }
        disposables.add(
            bookShelfRepository.getBookShelfAll().doOnNext { booksShelfList -> synchronized(shelfLock) {
                bookShelfGroups.clear()
                // These are cleared before each rebuild so an emission never adds to the previous
                // one.
                shelfBooks.clear()
                bookIds.clear()
                val manyBooks =
                    booksShelfList.filter { it.bookShelf.bookId > 0 }.size > 100
                manyBooksSubject.onNext(manyBooks)
                var nodeBooks =
                    booksShelfList.filter { it.bookShelf.bookId > 0 && it.bookShelf.folderName.isEmpty() }
                // A folder row (bookId 0) comes on the shelf holding the books that name it.
                val folders = booksShelfList.filter { it.bookShelf.bookId == 0 }
                folders.forEach { folder -> folder.list = booksShelfList.filter { it.bookShelf.bookId > 0 && it.bookShelf.folderName == folder.bookShelf.folderName }.also { bookShelfGroups[folder.bookShelf.folderName] = it.toMutableList() } }
                folderNameSubject.onNext(folders.map { it.bookShelf.folderName }.toSet())
                nodeBooks = folders + nodeBooks
                nodeBooks = when (filterMode) {
                    // bookUpdate is scaled by 1000, so it is taken as seconds. For example,
                    // 1700000000 becomes 1700000000000 ms.
                    1 -> nodeBooks.filter { AppUtils.isToday(it.bookShelf.bookUpdate * 1000L) }
                    else -> nodeBooks
                }
                // Type 10 has no branch and keeps the order the repository gives. Types 11 and 12
                // sort newest first.
                when (sortType) {
                    12 -> {
                        nodeBooks = nodeBooks.sortedWith(Comparator { p0, p1 ->
                            p1!!.bookShelf.bookUpdate.compareTo(p0!!.bookShelf.bookUpdate)
                        })
                    }
                    11 -> {
                        nodeBooks = nodeBooks.sortedWith(Comparator { p0, p1 ->
                            p1!!.readTime.compareTo(p0!!.readTime)
                        })
                    }
                }
                shelfBooks.addAll(nodeBooks)
                if (gradeBooks.isNotEmpty() && !hideGradeBooks) {
                    val gradeList = arrayListOf<ExtendBookShelf>()
                    // This permanently drops grade books that are already on the shelf, so a later
                    // emission will not show them again.
                    gradeBooks.removeAll(gradeBooks.filter { book -> nodeBooks.any { book.bookShelf.tId == it.bookShelf.tId } })
                    gradeList.addAll(gradeBooks)
                    // Grade books come first, followed by the filtered and sorted shelf books.
                    gradeList.addAll(nodeBooks)
                    bookShelfSubject.onNext(gradeList)
                } else {
                    bookShelfSubject.onNext(nodeBooks)
                }
            } }.subscribe().also { shelfDisposable = it })
    }


    // The library screen reads these subjects and requests under these names.
    val gradeBookSubject get() = gradeBooksSubject
    val clickMenuItemSubject get() = menuItemSubject
    val bookshelfSubject get() = bookShelfSubject
    val actOperationSubject get() = activitySubject
    fun requestAct() = requestActOperation()
    fun requestGradeBooks() = requestBookGradeBook()
    val editMode get() = editModeSubject

    /** Ended once the drag guide has been shown. */
    val longClickGuideFlagSubject = PublishSubject.create<Boolean>()

    /** True when a shelf action failed and the screen shows its error state. */
    val warningSubject = PublishSubject.create<Boolean>()
    val deleteResultSubject = PublishSubject.create<Boolean>()
    /** Told after books are deleted (true; the screen then leaves manage mode), as the Java tasks name it. */
    @JvmField
    val notifyChangeSubject: PublishSubject<Boolean> = deleteResultSubject
    val renameResultSubject = PublishSubject.create<Boolean>()
    val folderNameSubject = BehaviorSubject.create<Set<String>>()
    /** Told after a shelf change made off the main thread (the Java task of download manage). */
    @JvmField
    val refreshSubject = PublishSubject.create<Boolean>()
    var isManageMode = false

    /** Books recommended on the empty shelf. */
    fun requestRecommendListBooks() {
        disposables.add(settingRepository.observeGifts("library_recommend", null, null)
            .subscribe({ recommendListSubject.onNext(it) }, {}))
    }

    /** The books the recommend dialog offers on the first start after install. */
    fun requestRecommendDialogBooks() {
        disposables.add(settingRepository.observeGifts("init_bookshelf", null, null).firstElement()
            .subscribe({ recommendDialogBooks = it; recommendDialogSubject.onNext(it) }, {}))
    }

    /** Pulls the signed-in user's shelf from the server; the shelf stream then reloads. */
    fun refresh() = WorkScheduler.enqueueBookshelfPull()

    /** The filter or the sort changed: the shelf list is rebuilt with them. */
    fun onDataChange() = requestBookshelf()

    fun deleteBook(book: ExtendBookShelf) {
        disposables.add(Completable.fromAction { bookShelfRepository.deleteBooks(setOf(book.bookShelf.bookId)) }
            .subscribeOn(Schedulers.io())
            .subscribe({ deleteResultSubject.onNext(true) }, { warningSubject.onNext(true) }))
    }

    /** Renames the folder originFolderName to folderName; the screen then leaves the name's edit field. */
    fun editFolderName(folderName: String, originFolderName: String) {
        disposables.add(Completable.fromAction { bookShelfRepository.renameFolder(folderName, originFolderName) }
            .subscribeOn(Schedulers.io())
            .subscribe({ renameResultSubject.onNext(true) }, { warningSubject.onNext(true) }))
    }

    /**
     * Downloads the book in the background, from the chapter being read to the last one (the
     * worker reads a start id it can't find as the first chapter and a missing end as the last).
     */
    fun downloadBook(book: ExtendBookShelf) {
        // The worker downloads only for a book with a download row, which the download screen
        // writes (DownloadRecordTask) or marks as downloading again (DownloadRangeTask) first.
        val repository = bookRepository as BookDataRepository
        val shelf = book.bookShelf
        disposables.add(Completable.fromAction {
            val userId = repository.providers.getBalance()
            val downloads = repository.providers.localProvider.databaseHolder.database.downloadRecordDao()
            if (downloads.get(userId, shelf.bookId) == null) {
                downloads.insert(ChapterEntry(userId, shelf.bookId, shelf.bookName, shelf.subClassName, shelf.cover?.let { pa.BookCategory(it.vert) }, 1, 0, shelf.lastChapterId, System.currentTimeMillis(), shelf.bookChapters))
            } else {
                repository.updateChapterProgress(shelf.bookId, 1, 0, shelf.bookChapters)
            }
        }.subscribeOn(Schedulers.io()).subscribe({ enqueueDownload(book) }, { warningSubject.onNext(true) }))
    }

    private fun enqueueDownload(book: ExtendBookShelf) {
        val request = androidx.work.OneTimeWorkRequest.Builder(group.deny.app.data.worker.DownloadChaptersWorkerNovelCat::class.java)
            .setConstraints(androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
            .setInputData(androidx.work.workDataOf("book_id" to book.bookShelf.bookId, "book_name" to book.bookShelf.bookName, "start_chapter_id" to book.chapterId))
            .build()
        WorkScheduler.workManager.beginUniqueWork("DownloadChaptersWorkerNovelCat", androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE, request).enqueue()
    }

    /**
     * Moves the book into the folder folderName, made first when it is new; the screen then
     * clears its selection and pushes the shelf, as after a move out.
     */
    fun moveIntoFolder(folderName: String, bookId: Int, isNewFolder: Boolean) {
        val move = Completable.fromAction(FolderBookMoveRunnable(this, folderName, setOf(bookId), false))
        disposables.add((if (isNewFolder) Completable.fromAction(FolderUpdateRunnable(this, folderName, 0)).andThen(move) else move)
            .subscribeOn(Schedulers.io())
            .doOnComplete(ViewModelActionRunnable(this, 0))
            .subscribe({}, { warningSubject.onNext(true) }))
    }

    /**
     * Saves a drag on the shelf: the book moves from one place to the other and every shelf book
     * takes the order of its new place (the shelf lists the highest order first).
     */
    fun moveBook(folderName: String, from: Int, to: Int) {
        disposables.add(Completable.fromAction(BookPositionUpdateRunnable(this, folderName, from, to))
            .subscribeOn(Schedulers.io()).subscribe({}, { warningSubject.onNext(true) }))
    }

    override fun onCleared() {
        // Disposing here ends every subscription this model holds, including the download-list
        // stream.
        disposables.dispose()
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LibraryViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LibraryViewModel(
                    bookRepository = RepositoryProvider.getBookRepository(),
                    settingRepository = RepositoryProvider.getRecommendRepository(),
                    dataRepository = RepositoryProvider.getSystemRepository(),
                    activityRepository = RepositoryProvider.getBenefitsRepository()
                ) as T
            }
            // Any other ViewModel class fails here instead of being built with these repositories.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
