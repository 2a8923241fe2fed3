/*
 * Holds the reading-history list for the history screen. Creating the model starts a load from the
 * book repository, whose results are filtered to the current user's entries and pushed to
 * historyListSubject. Every subscription goes into disposables, which onCleared disposes. The
 * nested factory builds the model with the book repository.
 */
package app.framework.common.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.subjects.PublishSubject
import app.model.BookAndExtension
import app.service.BookApi

class HistoryViewModel(@JvmField val repository: BookApi) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so only observers subscribed before a load emits receive
     * that list.
     */
    val historyListSubject: io.reactivex.subjects.PublishSubject<List<BookAndExtension>> =
        io.reactivex.subjects.PublishSubject.create()
    @JvmField
    val booleanEvents = PublishSubject.create<Boolean>()

    init {
        requestHistory()
    }

    fun requestHistory() {
        disposables.add(
            repository.loadCategories()
                .doOnNext {
                    // Only entries whose userId matches the signed-in user are published;
                    // the rest are dropped.
                    historyListSubject.onNext(it.filter { x ->
                        x.extension.userId == RepositoryProvider.getStoreState()
                    })
                }
                .subscribe()
        )
    }

    public override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Requesting any class that HistoryViewModel cannot be assigned to throws
     * IllegalArgumentException.
     */
    class HistoryViewModelFactory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) HistoryViewModel(
                RepositoryProvider.getBookRepository()
            ) as T
            else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
