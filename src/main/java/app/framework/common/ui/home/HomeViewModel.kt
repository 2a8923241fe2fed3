/*
 * Supplies the home screen for one channel. It loads the home sections on creation and further
 * recommended books on request, and pushes each result as a Resource into its own subject.
 * Failures become Error resources with the resolved code and description, so subscribers see
 * success, empty or error through one stream. Subscriptions are kept in disposables and disposed
 * in onCleared.
 */
package app.framework.common.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject
import app.model.Book
import app.model.StoreRecommend
import resource.Resource
import resource.ResourceState
import errors.resolve
import app.service.LibraryApi

class HomeViewModel(val repository: LibraryApi, val channelId: Int) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val userDataRepository = (RepositoryProvider.getUserRepository() as UserDataRepository)
    /**
     * A PublishSubject keeps no value, so a late subscriber misses sections that were emitted
     * earlier.
     */
    val listSubject = io.reactivex.subjects.PublishSubject.create<Resource<List<StoreRecommend>>>()

    val recommendSubject = PublishSubject.create<Resource<List<Book>>>()


    init {
        // The first load passes false for firstLangShow.
        loadHomeData(false)
    }

    /**
     * onErrorReturn turns a failure into a final Error item, so the chain completes normally
     * instead of reaching a subscribe() call that has no error handler.
     */
    fun loadHomeData(firstLangShow: Boolean) {
        disposables.add(
            repository.loadSubscribed(null, firstLangShow, channelId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .map(HomeDataSuccessMapper::invoke)
                .onErrorReturn(HomeDataErrorMapper::invoke)
                .doOnNext { listSubject.onNext(it) }
                .subscribe()
        )
    }

    /** Loads the books after the first offset ones; an empty page arrives as the Empty state. */
    fun requestMoreRecommends(offset: Int) {
        disposables.add(
            repository.loadRecent(offset)
                .map(RecommendResultMapper::invoke)
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .subscribe(RecommendSubscriber(this)::invoke)
        )
    }

    public override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The channelId given to the factory is passed to each model it builds.
     */
    class HomeViewModelFactory(val channelId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) HomeViewModel(
                RepositoryProvider.getStoreRepository(),
                channelId = channelId
            ) as T
            else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
