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
import jc.Completable
import app.service.ConfigStore
import search.SearchRepository
import app.model.BookFilter
import app.model.SearchBook
import resource.Resource
import resource.ResourceState
import java.util.concurrent.TimeUnit

/**
 * Holds the search keyword, page and filters that SearchResultLoadMoreListener reads for later
 * pages.
 */
class SearchViewModel(
    val repository: SearchRepository,
    val configStore: ConfigStore,
) : ViewModel() {

    /**
     * Subscriptions added here are disposed together in onCleared.
     */
    val disposables = a_2()

    val loadingState = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    val results = PublishSubject.create<Pair<String, List<SearchBook>>>()
    val loadMoreSubject = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    val stateSubject = PublishSubject.create<Resource<BookFilter>>()

    /**
     * A new subscriber still receives the latest Recommend.
     */
    val resultSubject = BehaviorSubject.create<Recommend>()

    val keywordSubject = PublishSubject.create<String>()

    var keyword = ""
    var page = 0

    /**
     * Only filterName.second, filterValue.first and filterRange.first are passed to searchBook. A
     * null filter passes null.
     */
    var filterName: Pair<Int, String>? = null
    var filterValue: Pair<Int, String>? = null
    var filterRange: Pair<Int, String>? = null

    init {
        configStore.observeGifts("search_hint", null, null)
            .doOnNext(RequestRecommendCallback(this))
            .subscribe()

        //搜索补全
        keywordSubject
            .map(SearchBookNameMapper)
            .debounce(1000, TimeUnit.MILLISECONDS)
            .doOnNext(SearchBookNameConsumer(this))
            .subscribe()
            .let(disposables::b)
    }

    /**
     * Stores the keyword with the current time as a history entry. The result is not observed.
     */
    fun recordKeyword(keyword: String) {
        Completable.h {
            SearchHistoryDbEntity(
                sid = 0,
                keyword = keyword,
                timestamp = System.currentTimeMillis()
            ).let(SearchHistoryManager::updateOne)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).j()
    }

    fun requestSearchResult(keyword: String) {
        // A new search always restarts from page 0 and emits Loading before the request goes out.
        page = 0
        loadingState.onNext(Resource(ResourceState.Loading))

        repository.searchBook(
            keyword,
            page,
            null,
            "7",
            true,
            filterName?.second,
            filterValue?.first,
            filterRange?.first
        )
            .doOnSuccess(KeywordSearchMapper(this, keyword))
            .map(SearchResultItemsMapper)
            .onErrorReturn(androidx.room.e_2.s)
            .doOnSuccess(SearchResultErrorHandler(this))
            .subscribe()
            .let(disposables::b)

        // Logged when the request is made, not when results arrive.
        BookEventTracker.logSearch()
    }

    lateinit var searchObserver: ConsumerSingleObserver<Pagination<SearchBook>>

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any modelClass that SearchViewModel can be assigned to is accepted. Every other
            // class throws.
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
