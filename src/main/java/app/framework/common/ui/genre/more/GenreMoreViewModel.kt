/*
 * Loads one genre group's books page by page, plus the group's filter options, and publishes the
 * results to PublishSubjects that the screen subscribes to. page holds the next page number from
 * the last answer: requestGenreList resets it to 0 and requestMoreResult continues from it. The
 * first value of categoryFilter and statusFilter is sent with every search. Construction starts
 * both the first-page request and the filter request, and onCleared disposes anything still
 * running.
 */
package app.framework.common.ui.genre.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.search.SearchDataRepository
import app.model.Pagination
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.SearchBook
import app.model.BookFilter
import resource.Resource
import resource.ResourceState

class GenreMoreViewModel(val groupId: String) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * PublishSubject does not replay, so a subscriber sees only events sent after it subscribes.
     */
    val genreListSubject = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    val moreResultSubject = PublishSubject.create<Resource<Pagination<SearchBook>>>()
    var page = 0

    private val searchRepository = RepositoryProvider.getSearchRepository() as SearchDataRepository

    val searchFilterSubject = PublishSubject.create<Resource<BookFilter>>()
    /**
     * Only the Int of each pair is sent to the search; null sends null.
     */
    var categoryFilter: Pair<Int, String>? = null
    var statusFilter: Pair<Int, String>? = null

    init {
        requestGenreList()

        disposables.add(
            searchRepository.getFilter("", 0, false, groupTag = groupId)
                // As the book list below: answered on the main thread, after the screen has subscribed.
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map { Resource(it) }
                .onErrorReturn { Resource(throwable = it) }
                .doOnSuccess { searchFilterSubject.onNext(it) }
                .subscribe()
        )
    }

    fun requestGenreList() {
        page = 0
        genreListSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(
            searchRepository.searchGenreBooks(
                "", page, groupId, null, null, null,
                categoryFilter?.first,
                statusFilter?.first
            )
                // Off the main thread, answered on it: init asks before the screen subscribes, so the answer
                // is posted to the main thread and reaches genreListSubject after onViewCreated has subscribed.
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map {
                    // A total of 0 gives Empty even if next is negative; a negative next such as
                    // -1 gives Complete; otherwise the page is wrapped as data.
                    when {
                        it.total == 0 -> Resource(ResourceState.Empty)
                        it.next != null && it.next!! < 0 -> Resource(ResourceState.Complete)
                        else -> Resource(it)
                    }
                }
                .onErrorReturn { Resource.error(it) }
                .doOnSuccess { resource ->
                    genreListSubject.onNext(resource)
                    // When the resource has no data or next is null, page falls back to 0.
                    page = resource.data?.next ?: 0
                }
                .subscribe()
        )
    }

    /** A pull to refresh: the list again from its first page. */
    fun refresh() = requestGenreList()

    /** The next page (from page) into moreResultSubject; a negative next means no more. */
    fun requestMoreResult() {
        // No schedulers are set here, so moreResultSubject emits on whatever thread the repository
        // answers on; a negative next gives Empty here, not Complete.
        disposables.add(
            searchRepository.searchGenreBooks("", page, groupId, null, null, null, categoryFilter?.first, statusFilter?.first)
                .map { if (it.next != null && it.next!! < 0) Resource(ResourceState.Empty) else Resource(it) }
                .onErrorReturn { Resource(it) }
                .doOnSuccess(RequestMoreResultSearchBook3(this))
                .subscribe()
        )
    }

    override fun onCleared() {
        // Stops any request still running, so no result is published after the model is cleared.
        disposables.dispose()
    }

    class Factory(private val groupId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the model with this groupId; any other class throws.
            if (modelClass.isAssignableFrom(GenreMoreViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GenreMoreViewModel(groupId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
