/*
 * Loads three lists for the search hint screen and pushes each into its own subject for the screen
 * to observe: search keywords (requested with 5), hot words and recommended books. refresh runs on
 * construction and again after each history change. All subscriptions are held in one
 * CompositeDisposable, which onCleared clears.
 */
package app.framework.common.ui.search.hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.HotBookList
import search.SearchRepository
import app.service.GiftApi

class SearchHintViewModel(
    private val repository: SearchRepository,
    private val settings: GiftApi
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject keeps no value, so a list reaches only observers subscribed when onNext
     * runs; a later subscriber waits for the next refresh.
     */
    val historySubject = PublishSubject.create<List<String>>()
    val hotSubject = PublishSubject.create<List<String>>()
    val recommendSubject = PublishSubject.create<HotBookList>()

    init {
        refresh()
    }

    /**
     * Each call adds three new subscriptions to disposables. Errors are only printed and onError
     * is never sent, so a failing source leaves its subject unchanged and still open.
     */
    fun refresh() {
        disposables.add(
            repository.getSearchKeywords(5)
                .toObservable()
                .subscribe(
                    {
                        historySubject.onNext(it)
                    },
                    Throwable::printStackTrace
                )
        )
        disposables.add(
            repository.searchHotWordNew()
                .subscribe(
                    {
                        hotSubject.onNext(it)
                    },
                    Throwable::printStackTrace
                )
        )
        disposables.add(
            repository.searchHotBook()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .toObservable()
                .subscribe(
                    {
                        recommendSubject.onNext(it)
                    },
                    Throwable::printStackTrace
                )
        )
    }

    /** Drops one word from the search history, then shows the history again. */
    fun clearHistoryItem(keyword: String) {
        repository.deleteSearchKeyword(keyword)
        // refresh reloads all three lists, not only the history.
        refresh()
    }

    /** Empties the search history, then shows it again. */
    fun clear() {
        repository.clearSearchHistory()
        refresh()
    }

    /**
     * Clearing disposables ends pending requests, so no result is pushed into the subjects after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }


    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only SearchHintViewModel can be built here; any other class ends in
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(SearchHintViewModel::class.java)) {
                return SearchHintViewModel(
                    RepositoryProvider.getSearchRepository(),
                    RepositoryProvider.getRecommendRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
