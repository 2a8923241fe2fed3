/*
 * Holds the search screen's state and event streams. On creation it subscribes to the
 * "search_hint" gifts stream through RecommendHandler and sets up a debounced keyword stream
 * feeding BookNameSearchHandler. requestSearchResult resets page, emits Loading and runs the
 * search through its handlers. keyword, page and the three filters are shared with
 * SearchResultLoadMoreListener, which reads them for later pages.
 */
package app.framework.common.ui.search.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import group.deny.app.analytics.BookEventTracker
import app.model.Pagination
import app.model.Recommend
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import app.service.GiftApi
import search.SearchRepository
import app.model.BookFilter
import app.model.Book
import resource.Resource
import resource.ResourceState
import errors.resolve
import java.util.concurrent.TimeUnit

class SearchViewModel(
    val repository: SearchRepository,
    val configStore: GiftApi,
) : ViewModel() {

    /**
     * Holds this class's stream subscriptions and those of SearchResultLoadMoreListener; onCleared
     * disposes them all at once.
     */
    val disposables = CompositeDisposable()

    /**
     * PublishSubjects deliver only events sent after a subscriber attaches; nothing is replayed.
     */
    val loadingState = PublishSubject.create<Resource<Pagination<Book>>>()
    val resultsSubject = PublishSubject.create<Pair<String, List<Book>>>()
    val loadMoreSubject = PublishSubject.create<Resource<Pagination<Book>>>()
    val stateSubject = PublishSubject.create<Resource<BookFilter>>()

    /**
     * BehaviorSubject replays the latest Recommend, so a subscriber that attaches late still gets
     * the last value.
     */
    val resultSubject = BehaviorSubject.create<Recommend>()

    val keywordSubject = PublishSubject.create<String>()

    var keyword = ""
    /**
     * requestSearchResult sets this to 0; load more passes its current value unchanged.
     */
    var page = 0

    /**
     * The search panel's tag, status and sort: filterName.second, filterValue.first and
     * filterRange.first are passed to searchBooks. A null filter passes null.
     */
    var filterName: Pair<Int, String>? = null
    var filterValue: Pair<Int, String>? = null
    var filterRange: Pair<Int, String>? = null

    /**
     * Debounce waits for 1000 ms without a new keyword, so typing "a", "ab" and "abc" 300 ms apart
     * reaches BookNameSearchHandler once, with "abc".
     */
    init {
        configStore.observeGifts("search_hint", null, null)
            .doOnNext(RecommendHandler(this))
            .subscribe()
            .let(disposables::add)

        //搜索补全
        keywordSubject
            .filter(BookNameNotBlank)
            .debounce(1000, TimeUnit.MILLISECONDS)
            .doOnNext(BookNameSearchHandler(this))
            .subscribe()
            .let(disposables::add)
    }

    /**
     * The save runs on the io scheduler and the caller does not wait; it is not added to
     * disposables, so onCleared does not stop it.
     */
    fun recordKeyword(keyword: String) {
        Completable.fromAction {
            repository.saveSearchKeyword(keyword)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
    }

    /**
     * KeywordSearchHandler sees the raw result before mapping; onErrorReturn turns failures into
     * Error Resources, so SearchResultHandler runs on both success and failure.
     */
    fun requestSearchResult(keyword: String) {
        // A new search starts at the first page, and later load-more calls continue from this
        // value.
        page = 0
        loadingState.onNext(Resource(ResourceState.Loading))

        // The filters go out as what they are: the tag, the sort (filterRange) and the status (filterValue).
        repository.searchBooks(
            keyword,
            page,
            null,
            "7",
            true,
            filterName?.second,
            filterRange?.first,
            filterValue?.first
        )
            // Answered on the main thread: the result screen asks before it subscribes.
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(KeywordSearchHandler(this, keyword))
            .map(SearchResultMapper)
            .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
            .doOnSuccess(SearchResultHandler(this))
            .subscribe()
            .let(disposables::add)

        // Logged once per call, whether the search later succeeds or fails.
        BookEventTracker.logSearch()
    }

    var searchObserver: ConsumerSingleObserver<List<Book>>? = null

    /** Looks up books whose names match [bookName], after the keyword debounce. */
    fun requestSearchByBookName(bookName: String) = keywordSubject.onNext(bookName)

    /**
     * Ends the hint, keyword and search streams so they stop calling back into this view model.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only SearchViewModel or one of its supertypes passes; any other class throws
            // IllegalArgumentException. The GiftApi slot is filled by the recommend repository.
            if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                return SearchViewModel(
                    RepositoryProvider.getSearchRepository(),
                    RepositoryProvider.getRecommendRepository(),
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
