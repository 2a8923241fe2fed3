/*
 * Loads feedback items from the repository and publishes each result as a Resource on
 * feedListSubject. A non-empty list becomes a success, an empty one becomes Empty, and a failure
 * becomes an Error with the parsed code and description, so the subject only receives values and
 * never terminates. The first load runs on construction, and all load subscriptions are held until
 * onCleared.
 */
package app.framework.common.ui.feedback.user

import errors.ErrorMessageFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.FeedItem
import app.service.ShopApi
import resource.Resource
import resource.ResourceState

class UserFeedBackViewModel(private val repository: ShopApi) : ViewModel() {
    /**
     * Builds only UserFeedBackViewModel with the user repository; any other class throws.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(UserFeedBackViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return UserFeedBackViewModel(RepositoryProvider.getUserRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    val disposables: CompositeDisposable = CompositeDisposable()
    val feedListSubject = BehaviorSubject.create<Resource<List<FeedItem>>>()

    init {
        loadFeedList(0)
    }

    fun loadFeedList(page: Int) {
        disposables.add(repository.loadBanners(page).map {
            if (it.isEmpty()) {
                Resource<List<FeedItem>>(ResourceState.Empty)
            } else {
                Resource<List<FeedItem>>(it)
            }
        }.onErrorReturn {
            ErrorMessageFormatter.parse(it).let { e -> Resource<List<FeedItem>>(ResourceState.Error(e.code, e.desc)) }
        }.doOnSuccess { feedListSubject.onNext(it) }
                .subscribe())
    }

    /**
     * Disposing cancels loads still in flight, so no result is pushed after clearing.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
