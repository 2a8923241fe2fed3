/*
 * Loads a book's gift rewards page by page from the book repository and publishes each page to the
 * screen. It also publishes a page state for empty, loaded or failed loads. Both results go out
 * through subjects that the fragment subscribes to. The first page is requested as soon as the
 * model is created.
 */
package app.framework.common.ui.gift.giftwall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.log.PageState
import app.model.BookReward
import app.service.BookApi

/**
 * Built through Factory, which supplies the book repository for the given book id.
 */
class GiftWallViewModel(
    private val bookId: Int,
    private val repository: BookApi
) : ViewModel() {

    /**
     * Holds every page request so that all of them can be cancelled together when the model is
     * cleared.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * A PublishSubject does not replay, so only a subscriber already attached sees a state.
     */
    var pageStateSubject = io.reactivex.subjects.PublishSubject.create<PageState>()
    var rewardListSubject = io.reactivex.subjects.PublishSubject.create<List<BookReward>>()

    /**
     * `offset` is the number of rewards already loaded; 0 asks for the first page.
     */
    fun loadBookRewardList(offset: Int) {
        disposables.add(
            (repository.loadRecommend(bookId, offset) as io.reactivex.Single<List<BookReward>>)
                // Asked from init, the page would be answered before the fragment subscribes.
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .filter {
                    // An empty page only updates the page state, it is not emitted as a list
                    if(it.isEmpty()) {
                        // An empty page is reported as EMPTY, a page with items as COMPLETE.
                        pageStateSubject.onNext(PageState.EMPTY)
                    } else {
                        pageStateSubject.onNext(PageState.COMPLETE)
                    }
                    it.isNotEmpty()
                }
                .subscribe({rewardList ->
                           rewardListSubject.onNext(rewardList)
                }, {
                    // A failed request only sets ERROR; no list is emitted.
                    pageStateSubject.onNext(PageState.ERROR)
                })
        )

    }


    init {
        // The first page starts loading at offset 0 during construction.
        loadBookRewardList(0)
    }

    override fun onCleared() {
        // Cancels any request still running so that no result reaches the subjects after the
        // screen is gone.
        disposables.dispose()
    }

    class Factory(private val bookId: Int) : androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class this model can be assigned to gets a new GiftWallViewModel;
            // anything else throws below.
            if (modelClass.isAssignableFrom(GiftWallViewModel::class.java)) {
                return GiftWallViewModel(bookId, RepositoryProvider.getBookRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
