/*
 * Loads the feedback thread for one feed id and publishes it to the screen as a Resource.
 * Construction starts the first request, and refresh repeats it. Each reply becomes Empty, data or
 * Error and goes out through a PublishSubject, so only subscribers present when it arrives see it.
 * Subscriptions collect in one CompositeDisposable, which is disposed when the ViewModel is
 * cleared.
 */
package app.framework.common.ui.feedback.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import errors.ErrorMessageFormatter

import app.framework.common.injection.RepositoryProvider

import io.reactivex.disposables.CompositeDisposable

import app.model.ItemPair

import resource.Resource
import resource.ResourceState

import app.service.ShopApi

class FeedBackDetailViewModel(
    private val repository: ShopApi,
    private val feedId: Int
) : ViewModel() {

    /**
     * Holds every request's subscription. A refresh does not cancel a request still in flight, so
     * both publish when they finish.
     */
    private val disposables = CompositeDisposable()

    val feedListSubject: io.reactivex.subjects.PublishSubject<Resource<List<ItemPair>>> = io.reactivex.subjects.PublishSubject.create()

    init {
        requestFeedList()
    }

    /** A pull to refresh: the feedback thread again. */
    fun refresh() = requestFeedList()

    fun requestFeedList() {
        val disposable = repository.loadRecommendations(feedId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
            .map { feedList ->
                // An empty list is published as the empty state
                if (feedList.isEmpty()) {
                    Resource<List<ItemPair>>(ResourceState.Empty)
                } else {
                    Resource<List<ItemPair>>(feedList)
                }
            }.onErrorReturn { e -> ErrorMessageFormatter.parse(e).let { Resource<List<ItemPair>>(ResourceState.Error(it.code, it.desc)) } }
            .doOnSuccess(
                {
                    // onErrorReturn has already turned failures into an Error resource with the
                    // formatter's code and description, so this step carries errors to the screen
                    // as well as data.
                    feedListSubject.onNext(it)
                }
            ).subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory(private val feedId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
            // The repository comes from RepositoryProvider and the id from the factory.
            if (modelClass.isAssignableFrom(FeedBackDetailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FeedBackDetailViewModel(
                    RepositoryProvider.getUserRepository(),
                    feedId
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
