/*
 * Holds the state of the download management screen and exposes it through Rx subjects. At
 * construction it subscribes to the repository's download list and to the "download_chapter_list"
 * recommendation. It reorders each list, deletes downloaded entries that have no chapters, and
 * emits the result plus a one-time scroll position for bookId. All subscriptions live in
 * compositeDisposable and end in onCleared.
 */
package app.framework.common.ui.download.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.BookDownload
import app.model.Recommend

class DownloadManageViewModel(val bookId: Int) : ViewModel() {

    /**
     * Every subscription made here, including deletions, is added so onCleared can stop them
     * together.
     */
    val compositeDisposable = CompositeDisposable()
    @JvmField
    val bookRepository = RepositoryProvider.getBookRepository() as BookDataRepository
    val recommendRepository = RepositoryProvider.getRecommendRepository() as RecommendDataRepository
    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes late still gets the
     * current list or recommendation.
     */
    val downloadListSubject = BehaviorSubject.create<List<BookDownload>>()
    val recommendSubject = BehaviorSubject.create<Recommend>()
    @JvmField
    val toggleSubject = PublishSubject.create<Boolean>()
    /**
     * Ensures the scroll position is considered only on the first list that has no chapterless
     * downloads.
     */
    var firstLoad = true
    /**
     * A PublishSubject keeps no value, so an emission made before the view subscribes is not seen.
     */
    val scrollPositionSubject = PublishSubject.create<Int>()

    init {
        observerDownloadList()
        val subscribe = recommendRepository.observeGifts("download_chapter_list", null, null)
            .doOnNext {
                recommendSubject.onNext(it)
            }.subscribe()
        compositeDisposable.add(subscribe)
    }

    /**
     * Runs ItemRefreshTask on an IO thread. The bookId parameter shadows the constructor's bookId.
     */
    fun deleteChapter(bookId: Int) {
        compositeDisposable.add(
            Completable.fromAction(ItemRefreshTask(this, bookId))
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * Ids arrive as a set, so a book is never passed twice; DownloadManageTask reports completion.
     */
    fun deleteBooks(bookIds: Set<Int>) {
        // DownloadManageTask with 0 runs only after every id has been deleted successfully.
        compositeDisposable.add(
            Completable.fromAction(DeleteBooksTask(bookIds, this))
                .subscribeOn(Schedulers.io())
                .doOnComplete(DownloadManageTask(this, 0))
                .subscribe()
        )
    }

    fun observerDownloadList() {
        val download = bookRepository.rxDownloadList()
            .map { list ->
            return@map if (list.isNotEmpty()) {
                // Example: states [1,2,0,0,0] for books a..e give index 2, so the result is
                // [a,b,e,d,c]. With no downloaded book, the list passes through unchanged.
                val firstDownloadIndex = list.indexOfFirst { it.downloadState == 0 }
                if (firstDownloadIndex >= 0) {
                    // Keep the items before the first downloaded one, then the rest in reverse order
                    ArrayList<BookDownload>().also {
                        it.addAll(list.subList(0, firstDownloadIndex))
                        it.addAll(list.subList(firstDownloadIndex, list.size).asReversed())
                    }
                } else {
                    list
                }
            } else {
                list
            }
        }
            .doOnNext { list ->
                // Downloaded books without any chapter are removed
                val illegalIds =
                    list.filter { it.downloadState == 0 && it.downloadedChapterNum == 0 }
                        .map { it.bookId }
                // When such books exist, this emission is deleted from storage and not forwarded
                // to downloadListSubject.
                if (illegalIds.isNotEmpty()) {
                    deleteBooks(illegalIds.toSet())
                } else {
                    // Index 0 is not emitted because the list already starts at the top. firstLoad
                    // clears even when the book is not found, so later updates never move the
                    // scroll.
                    if (firstLoad && bookId != 0) {
                        list.indexOfFirst { it.bookId == bookId }.let { curPosition ->
                            if (curPosition > 0) {
                                scrollPositionSubject.onNext(curPosition)
                            }
                        }
                        firstLoad = false
                    }
                    downloadListSubject.onNext(list)
                }
            }.subscribe()
        compositeDisposable.add(download)
    }

    /**
     * Disposing stops the repository subscriptions and any deletion still in flight.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    class ViewModelFactory(val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only DownloadManageViewModel or one of its supertypes can be requested; any other
            // class throws.
            if (modelClass.isAssignableFrom(DownloadManageViewModel::class.java)) {
                return DownloadManageViewModel(bookId) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
