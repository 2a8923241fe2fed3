/*
 * Requests a book's fan ranking once, when the ViewModel is built, and sends the outcome to
 * topListSubject as a Resource. The outcome is the rank list, an Empty state, or an Error holding
 * the resolved code and description. A PublishSubject passes on only values sent after a
 * subscriber joins. The request is held in disposables so that onCleared can cancel it. The nested
 * factory supplies bookId and the book repository.
 */
package app.framework.common.ui.bookdetail.topfans

import errors.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.BookReward
import resource.Resource
import resource.ResourceState
import app.service.BookApi
import util.HashUtil

class TopFansViewModel(val bookId: Int, val repository: BookApi) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var topListSubject = io.reactivex.subjects.PublishSubject.create<Resource<List<BookReward>>>()

    init {
        loadBookRewardList()
    }

    fun loadBookRewardList() {
        // Can run again after init, for example on retry. Each call sends one more Resource to
        // topListSubject.
        val d = repository.loadGenre(bookId)
            // Off the caller's thread: run in place, the answer would reach topListSubject before the fragment subscribes.
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
            .doOnSuccess { if (it.ranks.isEmpty()) topListSubject.onNext(Resource(ResourceState.Empty)) else topListSubject.onNext(Resource(it.ranks)) }
            .doOnError { topListSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc))) }
            .subscribe()
        // Once onCleared has disposed this composite, any disposable added to it later is disposed
        // right away.
        disposables.add(d)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Only builds TopFansViewModel, with RepositoryProvider.getBookRepository(). Any other class throws
     * IllegalArgumentException.
     */
    class TopFansViewModelFactory(val bookId: Int): ViewModelProvider.Factory {
        /**
         * isAssignableFrom also passes for any supertype of TopFansViewModel, ViewModel included,
         * and the unchecked cast then returns a TopFansViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TopFansViewModel::class.java)) {
                return TopFansViewModel(bookId, RepositoryProvider.getBookRepository()) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
