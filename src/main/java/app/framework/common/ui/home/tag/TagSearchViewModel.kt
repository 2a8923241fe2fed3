/*
 * Loads tag search results page by page for one tag and source, and publishes each outcome as a
 * Resource on PublishSubjects. On creation it requests the first result page and, separately, the
 * filter data. Each reply is observed on the main thread, and errors are turned into Resource
 * values instead of ending the stream. After each page, currentPage holds the next page number;
 * reload and refresh reset it to 0. All requests are held in disposables and cancelled in
 * onCleared.
 */
package app.framework.common.ui.home.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.CompositeMapper
import app.model.Pagination
import search.SearchRepository
import group.deny.app.analytics.BookEventTracker
import io.reactivex.subjects.PublishSubject
import app.model.Book
import app.model.BookFilter
import resource.Resource
import resource.ResourceState

class TagSearchViewModel(
        val repository: SearchRepository,
        val tag: String,
        val source: String?
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    var currentPage = 0

    val resultSubject = PublishSubject.create<Resource<Pagination<Book>>>()
    val moreResultSubject = PublishSubject.create<Resource<Pagination<Book>>>()

    val filterSubject = PublishSubject.create<Resource<BookFilter>>()
    /**
     * Only the Int of each pair is sent as sort or status, and only requests made after a change
     * use it, such as the one reload makes.
     */
    var sortFilter: Pair<Int, String>? = null
    var statusFilter: Pair<Int, String>? = null

    init {
        requestSearchResult()
        // Runs with currentPage still at 0. Its result, or its error wrapped in a Resource, goes
        // only to filterSubject.
        disposables.add(repository.searchBook("", currentPage, true, tag, source = source)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .map { Resource(it) }
                .onErrorReturn { Resource(it) }
                .doOnSuccess { filterSubject.onNext(it) }
                .subscribe()
        )
    }

    private fun requestSearchResult() {
        // Loading is only emitted for the first page, so fetching further pages does not reset the
        // screen to a loading state.
        if (currentPage == 0) {
            resultSubject.onNext(Resource(ResourceState.Loading))
        }
        disposables.add(
                repository.search("", currentPage, null, source = source, isDisplay = true, tag = tag, sort = sortFilter?.first, status = statusFilter?.first)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                        .map {
                            // A zero total becomes Empty.
                            if (it.total == 0) {
                                return@map Resource<Pagination<Book>>(ResourceState.Empty)
                            }

                            // A negative next page number also becomes Empty, e.g. next = -1.
                            if (it.next != null && it.next!! < 0) {
                                return@map Resource<Pagination<Book>>(ResourceState.Empty)
                            }

                            return@map Resource(it)
                        }
                        .onErrorReturn { Resource(it) }
                        .doOnSuccess {
                            resultSubject.onNext(it)
                            // An error or Empty resource has no data, so currentPage falls back to
                            // 0.
                            currentPage = it.data?.next ?: 0
                        }
                        .subscribe()
        )
    }

    /** A retry: the first page again. */
    fun refresh() = reload()

    /**
     * Besides restarting from page 0, each reload logs a search event.
     */
    fun reload() {
        currentPage = 0
        requestSearchResult()
        BookEventTracker.logSearch()
    }

    class Factory(
            private val tag: String,
            private val source: String?
    ) : ViewModelProvider.Factory {
        /**
         * Any requested class that TagSearchViewModel is not assignable to gets an
         * IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TagSearchViewModel::class.java)) {
                return TagSearchViewModel(RepositoryProvider.getSearchRepository(), tag, source) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
