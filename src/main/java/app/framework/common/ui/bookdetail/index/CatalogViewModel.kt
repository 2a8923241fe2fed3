/*
 * Loads one book's details, its chapter list, its cached chapter ids and the user summary, and
 * publishes each through a BehaviorSubject so late subscribers still get the latest value. Loading
 * starts in init, and loadBook can be called again to refresh. Chapter-list failures go to
 * errorSubject, which only reaches current subscribers. Every subscription is held in disposables
 * and ends in onCleared.
 */
package app.framework.common.ui.bookdetail.index

import errors.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Book
import app.model.Chapter
import app.model.ChapterBuyInfo
import app.model.User
import app.service.BookApi
import app.service.ShopApi
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Objects
import resource.Resource
import resource.ResourceState
import util.HashUtil

@Suppress("UNCHECKED_CAST")
class CatalogViewModel(
    private val bookId: Int,
    private val userRepository: ShopApi,
    private val bookRepository: BookApi
) : ViewModel() {
    val bookSubject = BehaviorSubject.create<Book>()
    val catalogSubject = BehaviorSubject.create<List<Chapter>>()
    val cachedChapterIdsSubject = BehaviorSubject.create<Set<String>>()
    val subscriptionIdsSubject = BehaviorSubject.create<ChapterBuyInfo>()
    val userSubject = BehaviorSubject.create<User>()

    val errorSubject = PublishSubject.create<Resource<Boolean>>()

    private val disposables = CompositeDisposable()
    private val bookShelfRepository =
        RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository

    init {

        // Assumes the injected ShopApi is a UserDataRepository, and the BookApi below a
        // BookDataRepository; any other implementation throws ClassCastException.
        disposables.add(
            (userRepository as UserDataRepository).loadSummary()
                .doOnNext { userSubject.onNext(it) }
                .doOnNext { Objects.requireNonNull(this) }
                .subscribe()
        )

        loadBook(false)
        // onErrorReturnItem sits after doOnNext, so on failure the empty set only ends the stream
        // quietly and never reaches cachedChapterIdsSubject.
        disposables.add((bookRepository as BookDataRepository).getCachedChapterIds(bookId)
            .doOnNext(cachedChapterIdsSubject::onNext)
            .onErrorReturnItem(emptySet())
            .subscribe())
    }

    fun loadBook(refresh: Boolean) {
        disposables.add(bookRepository.loadChapters(bookId, refresh)
            .doOnSuccess {
                bookSubject.onNext(it)
                // Parsed as if (changed) true else (false || refresh): a book whose updateTime
                // differs from latestChapterUpdate always reloads its list, and otherwise the
                // caller's refresh flag decides.
                val forceRefresh =
                    if (it.updateTime != it.latestChapterUpdate) true else false || refresh
                // The list load starts only after the book arrives, and its subscription joins the
                // same disposables so onCleared stops it too.
                disposables.add(bookRepository.loadList(bookId, forceRefresh)
                    .doOnSuccess(catalogSubject::onNext)
                    .doOnError { error ->
                        val code = error.resolve().code
                        val desc = error.resolve().desc
                        errorSubject.onNext(Resource(ResourceState.Error(code, desc)))
                    }
                    .subscribe())
            }
            .subscribe()
        )
    }

    override fun onCleared() {
        // Subscriptions added after this, such as a nested list load, are disposed as soon as they
        // are added.
        disposables.dispose()
    }

    class CatalogViewModelFactory(private val bookId: Int) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            // Pulls both repositories from RepositoryProvider; any other ViewModel class gets
            // IllegalArgumentException.
            modelClass.isAssignableFrom(CatalogViewModel::class.java) -> CatalogViewModel(
                bookId = bookId,
                userRepository = RepositoryProvider.getUserRepository(),
                bookRepository = RepositoryProvider.getBookRepository()
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /** Fetches which chapters the user has bought (or VIP) into subscriptionIdsSubject; a failure leaves it as it was. */
    fun requestSubscriptionIds() {
        // Each call adds a new subscription, and each successful load publishes again.
        disposables.add(bookRepository.loadHistory(bookId).subscribe(SubscriptionIdsObserver(this), {}))
    }

    /**
     * Function object used as the success consumer, forwarding each ChapterBuyInfo into the
     * model's subscriptionIdsSubject.
     */
    private class SubscriptionIdsObserver(private val model: CatalogViewModel) :
        (ChapterBuyInfo) -> Unit {
        override fun invoke(data: ChapterBuyInfo) {
            model.subscriptionIdsSubject.onNext(data)
        }

    }
}
