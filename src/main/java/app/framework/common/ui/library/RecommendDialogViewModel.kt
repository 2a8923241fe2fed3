/*
 * ViewModel for a dialog that recommends books and lets the user shelve them. On creation it asks
 * BookApi to load the offered books by id and keeps selectedIds in step with the ids now on the
 * shelf. addToLibrary adds a book in the background and reports one error code through
 * limitReachedSubject. All subscriptions go into one CompositeDisposable, which is released in
 * onCleared.
 */
package app.framework.common.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import errors.resolve
import app.service.BookApi
import com.elritix.data.BookShelfDataRepository
import app.model.Book
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RecommendDialogViewModel(
        private val shelfRepository: BookApi,
        val books: List<Book>
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val bookShelfRepository = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository
    val selectedIds = BehaviorSubject.create<List<Int>>()
    val limitReachedSubject = PublishSubject.create<Boolean>()

    init {
        // filter turns the Single into a Maybe, so an empty book list completes at once and
        // loadBooksByIds is never called.
        val bookMaybe = Single.just(books).filter { !it.isEmpty() }
        disposables.add(bookMaybe.map { it.map { book -> book.id } }
                .flatMapSingle { shelfRepository.loadBooksByIds(it.toIntArray()) }.subscribe())
        // Each shelf emission becomes the list of shelved book ids. Because selectedIds is a
        // BehaviorSubject, a late subscriber still gets the latest list.
        disposables.add(bookShelfRepository.bookShelf.subscribeOn(Schedulers.io())
                .map { list -> list.map { it.bookShelf.bookId } }
                .doOnNext { selectedIds.onNext(it) }.subscribe())
    }

    fun addToLibrary(bookId: Int) {
        disposables.add(bookShelfRepository.addToLibrary(bookId)
                .subscribeOn(Schedulers.io())
                .doOnError {
                    // Only errors that resolve to code -3 raise limitReachedSubject. Every other
                    // failure is dropped here.
                    if (it.resolve().code == -3) {
                        limitReachedSubject.onNext(true)
                    }
                }
                .subscribe())
    }

    /**
     * Disposing also cancels any addToLibrary call still running.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Builds the ViewModel with the book repository from RepositoryProvider. A request for any
     * other class throws ClassCastException.
     */
    class Factory(private val books: List<Book>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(RecommendDialogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RecommendDialogViewModel(RepositoryProvider.getBookRepository(), books) as T
            }
            throw ClassCastException("not ActionTypeSixViewModel class")
        }
    }

    /** The offered books, as the Java single of the dialog reads them. */
    @JvmField
    val data: List<Book> = books
}
