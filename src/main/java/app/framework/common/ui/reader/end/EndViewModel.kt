/*
 * Loads one book's end page and publishes each result through Rx subjects that the page subscribes
 * to. On creation, loadData fetches the book, banner data, gallery data and end-page books in
 * parallel. The book pages are requested one at a time by feeding the next offset back into a
 * subject after each reply. The other methods each send one request on a user action and publish
 * either success or an error built from the resolved code and description. All subscriptions share
 * one CompositeDisposable, which is disposed when the model is cleared.
 */
package app.framework.common.ui.reader.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Book
import app.model.DedicatedData
import app.model.EndPageBook
import app.model.LastPageBookInfo
import app.model.ShareInfo2
import resource.Resource
import resource.ResourceState
import app.service.BookApi
import app.service.GiftApi
import com.elritix.data.ProfileDataRepository
import group.deny.app.analytics.AnalyticsHelper
import errors.resolve
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlin.math.min

class EndViewModel(
    private val bookId: Int,
    private val dataSource: BookApi,
    private val pageSource: GiftApi
) : ViewModel() {
    private val profileRepository = RepositoryProvider.getProfileRepository() as ProfileDataRepository
    private val disposables = CompositeDisposable()
    /**
     * Behavior subjects replay their latest value, so a page that subscribes after a load still
     * gets the book and the book list; the publish subjects below reach only current subscribers.
     */
    val bookSubject = io.reactivex.subjects.BehaviorSubject.create<Book>()
    val endPageBooks: io.reactivex.subjects.BehaviorSubject<Resource<List<EndPageBook>>> = io.reactivex.subjects.BehaviorSubject.create()
    val likeSubject: PublishSubject<Resource<Boolean>> = PublishSubject.create()
    val couponPrizeSubject: PublishSubject<Resource<Boolean>> = PublishSubject.create()
    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo2>>()
    val dedicatedCouponSubject = PublishSubject.create<DedicatedData>()
    val lastPageBookSubject = PublishSubject.create<LastPageBookInfo>()

    init {
        // Loading starts as soon as the model is created; the book (often read from the database
        // before the page subscribes) is kept for it.
        loadData()
    }

    fun loadData() {
        // Each load (the first and every retry) pages through its own subjects: a completed one
        // would publish an empty list at once.
        val pageBookSubject = PublishSubject.create<EndPageBook>()
        val offsetSubject = PublishSubject.create<Int>()
        // A failed book load is only printed, and bookSubject then emits nothing.
        disposables.add(
            dataSource.loadChapters(bookId, false)
                .subscribe({ bookSubject.onNext(it) }, Throwable::printStackTrace)
        )
        disposables.add(
            dataSource.loadBanner(bookId)
                .doOnSuccess { lastPageBookSubject.onNext(it) }
                .subscribe()
        )
        disposables.add(
            dataSource.loadGallery(bookId)
                .doOnSuccess { dedicatedCouponSubject.onNext(it) }
                .subscribe()
        )
        // Requests end-page books one page after another, at most five pages
        disposables.add(
            offsetSubject
                .flatMapSingle { offset ->
                    (pageSource.claimGift(bookId, offset, 5, 1) as Single<EndPageBook>)
                        .doOnError {
                            // When a page fails, the error is published and pageBookSubject is
                            // never completed, so no list follows for this load.
                            endPageBooks.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
                        }
                        .doOnSuccess { result ->
                            pageBookSubject.onNext(result)
                            // Paging stops at the last row or the fifth page, whichever comes
                            // first. With totalRows 3 the limit is min(2, 4) = 2, so offsets 0, 1
                            // and 2 are requested. With 10 it is 4, which gives five pages. With 0
                            // or 1, only offset 0 is fetched.
                            if (offset < min(result.totalRows - 1, 4)) {
                                offsetSubject.onNext(offset + 1)
                            } else {
                                pageBookSubject.onComplete()
                            }
                        }
                }
                .subscribe()
        )
        // Collects this load's pages in arrival order and publishes them as one list only when
        // paging completes.
        val books = mutableListOf<EndPageBook>()
        disposables.add(
            pageBookSubject
                .doOnNext { books.add(it) }
                .doOnComplete { endPageBooks.onNext(Resource(books)) }
                .subscribe()
        )

        // Sent only after both chains are subscribed, because a publish subject drops earlier
        // values and no page would then be requested.
        offsetSubject.onNext(0)
    }

    fun voteLike() {
        val subscribe = dataSource.voteLike(bookId)
            .subscribe({
                // On success the vote is published and also recorded for analytics.
                likeSubject.onNext(Resource(true))
                AnalyticsHelper.voteLike(bookId.toString())
            }, {
                likeSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            })
        disposables.add(subscribe)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every pending request; anything added to the disposed composite afterwards is
        // disposed at once.
        disposables.dispose()
    }

    fun getDedicatedCouponPrize(eventId: Int, prizeId: Int) {
        disposables.add(
            dataSource.loadVolume(eventId, prizeId)
                .subscribe({
                    couponPrizeSubject.onNext(Resource(true))
                }, {
                    couponPrizeSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
                })
        )
    }

    /** Follows ([isFollow] 1) or unfollows (0) the author; the page already shows the new state. */
    fun follow(authorId: Int, isFollow: Int) {
        // Both the result and any failure are discarded, so nothing is published.
        disposables.add(profileRepository.followAuthor(authorId, isFollow).subscribe({}, {}))
    }

    fun getShareInfo() {
        // Share type 1 is a book, as on the book detail page.
        val shareInfo = profileRepository.loadRanking(1, bookId)
            .subscribe({
                shareInfoSubject.onNext(Resource(it))
            }, {
                shareInfoSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            })
        disposables.add(shareInfo)
    }

    class Factory(private val bookId: Int) :
        ViewModelProvider.Factory {
        /**
         * Builds an EndViewModel for the given book whatever class is requested, passing the book
         * and recommend repositories as its two APIs.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EndViewModel(
                bookId,
                RepositoryProvider.getBookRepository(),
                RepositoryProvider.getRecommendRepository()
            ) as T
    }
}
