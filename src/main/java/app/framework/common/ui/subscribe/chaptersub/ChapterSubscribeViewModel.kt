/*
 * Loads one book's chapter cost records page by page from BookshelfApi and publishes every result
 * as a Resource on dataSubject. Each request first emits Loading, then either the list or an Error
 * with code -1. The first page, at offset 0, is requested during construction, and later pages
 * come from callers passing an offset. Every request is kept in disposables and disposed in
 * onCleared.
 */
package app.framework.common.ui.subscribe.chaptersub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import app.model.CostDetail
import resource.Resource
import resource.ResourceState
import app.service.BookshelfApi

class ChapterSubscribeViewModel(
    val bookId: Int,
    private val repository: BookshelfApi
) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()
    /**
     * A PublishSubject keeps no past values, so a subscriber only receives events emitted after it
     * subscribes.
     */
    val dataSubject = io.reactivex.subjects.PublishSubject.create<Resource<List<CostDetail>>>()

    fun requestChapterSubscribeData(offset: Int) {
        dataSubject.onNext(Resource(ResourceState.Loading))

        val disposable = repository.loadPageRange(bookId, offset)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
            .map {
                Resource<List<CostDetail>>(it)
            }
            .onErrorReturn {
                Resource(ResourceState.Error(-1, it.message ?: ""))
            }
            .doOnSuccess {
                dataSubject.onNext(it)
            }
            .subscribe()
        disposables.add(disposable)
    }

    init {
        requestChapterSubscribeData(0)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class ViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class is rejected with IllegalArgumentException.
            if (modelClass.isAssignableFrom(ChapterSubscribeViewModel::class.java)) {
                return ChapterSubscribeViewModel(
                    bookId, RepositoryProvider.getAccountRepository()
                ) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}
