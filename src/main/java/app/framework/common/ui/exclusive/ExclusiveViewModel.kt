/*
 * Loads a channel's home sections and paged recommendations from LibraryApi and pushes each
 * result, wrapped in Resource, into one of two PublishSubjects the screen observes. The first home
 * load starts in init, requestData repeats it, and reset drops running requests. Every
 * subscription is held in disposables until onCleared. Failures become an Error state instead of
 * ending the stream.
 */
package app.framework.common.ui.exclusive

import errors.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.subjects.PublishSubject
import app.model.StoreRecommend
import app.model.UpdateBookList
import app.service.LibraryApi
import androidx.appcompat.widget.o_2
import androidx.recyclerview.widget.m_2
import resource.Resource
import resource.ResourceState

class ExclusiveViewModel(val repository: LibraryApi, val channelId: String) : ViewModel() {

    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * A PublishSubject keeps no last value, so a subscriber receives only results emitted after it
     * subscribes.
     */
    val homeDataSubject: io.reactivex.subjects.PublishSubject<Resource<List<StoreRecommend>>> = io.reactivex.subjects.PublishSubject.create()

    val recommendSubject = PublishSubject.create<Resource<UpdateBookList>>()

    init {
        // 请求首页数据
        requestHomeData()
    }

    /**
     * 请求首页数据
     *
     * @param refresh 是否刷新 (default = false)
     */
    fun requestHomeData(refresh: Boolean = false) {
        // onErrorReturn sits after observeOn, so the Error resource is also built and delivered on
        // the main thread. refresh is passed straight to loadFavorites.
        val sub = repository.loadFavorites(channelId, null, refresh).map { Resource<List<StoreRecommend>>(it) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
            .onErrorReturn { Resource(ResourceState.Error(o_2.a(it, "it", it), m_2.d(it, "desc"))) }
            .doOnNext { homeDataSubject.onNext(it) }
            .subscribe()
        disposables.add(sub)
    }

    /** Loads the books after the first offset ones; an empty page arrives as the Empty state. */
    fun requestMoreRecommends(offset: Int) {
        disposables.add(
            repository.loadShelfItems(offset, channelId, null, null)
                .map { if (it.list.isEmpty()) Resource<UpdateBookList>(ResourceState.Empty) else Resource(it) }
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .subscribe(RecommendRequestObserver(this)::invoke)
        )
    }

    /** The pull-to-refresh reload of the home page. */
    fun requestData() = requestHomeData()

    /** Drops the requests still running, so only the retry that follows reaches the subjects. */
    fun reset() {
        // clear disposes the current subscriptions but keeps the container usable, so later
        // requests can still be added.
        disposables.clear()
    }

    override fun onCleared() {
        // Unlike clear, dispose makes the container dispose anything added afterwards immediately.
        disposables.dispose()
    }

    class Factory(val channelId: String) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only ExclusiveViewModel, or a supertype of it, is built, using the store repository
            // and this channelId; any other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(ExclusiveViewModel::class.java)) {

                @Suppress("UNCHECKED_CAST")
                return ExclusiveViewModel(RepositoryProvider.getStoreRepository(), channelId) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
