/*
 * Loads a channel's recommendations and further pages of books through the repository. Each
 * outcome is published as a Resource on one of two subjects. The first load starts in init and
 * refresh repeats it. Failures become Error states, so neither stream ends on an error.
 */
package app.framework.common.ui.home.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.i_2
import app.service.LibraryApi
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.Book
import app.model.SubRecommend
import resource.Resource
import resource.ResourceState
import errors.resolve

class ChannelRecommendViewModel(
    private val channelId: String,
    private val repository: LibraryApi
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject keeps no value, so a state emitted before a screen subscribes is lost to
     * it.
     */
    val recommendState = PublishSubject.create<Resource<SubRecommend>>()
    val moreRecommendSubject = PublishSubject.create<Resource<List<Book>>>()

    init {
        requestChannelRecommend()
    }



    fun requestChannelRecommend() {
        // The result reaches recommendState through doOnSuccess; because errors are first mapped
        // to an Error Resource, the bare subscribe() never receives an error.
        disposables.add(repository.loadReadHistory(channelId, null)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
            .map { Resource(it) }
            .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
            .doOnSuccess { recommendState.onNext(it) }
            .subscribe())
    }

    /** Loads the channel's books after the first offset ones; an empty page arrives as the Empty state. */
    fun requestMoreRecommends(offset: Int) {
        // Unlike the first load, no observeOn is applied here, so results are delivered on
        // whatever scheduler the repository call emits on.
        disposables.add(
            repository.loadRecent(offset, null, null, channelId)
                .map(MoreRecommendsMapper::invoke)
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .subscribe(MoreRecommendsObserver(this)::invoke)
        )
    }

    /**
     * Disposing cancels pending requests; the subjects are not completed.
     */
    override fun onCleared() = disposables.dispose()

    class Factory(private val channelId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            when {
                // Any other class throws, so the unchecked cast only ever runs for this class.
                modelClass.isAssignableFrom(ChannelRecommendViewModel::class.java) ->
                    ChannelRecommendViewModel(channelId = channelId, repository = RepositoryProvider.getStoreRepository()) as T
                else -> throw  IllegalArgumentException("Unknown ViewModel class")
            }
    }

    /** The error retry's name for [requestChannelRecommend]. */
    fun refresh() = requestChannelRecommend()
}
