/*
 * Backs an action dialog that offers free books. On creation it fetches the books for the detail's
 * source and saves their ids, and it mirrors the user's bookshelf as a list of book ids.
 * addToLibrary adds one book and reports one specific failure through libraryEvents. Every
 * subscription is held in one CompositeDisposable, which onCleared clears.
 */
package app.framework.common.view.actiondialog.viewmodel

import domain.ActionDetail
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import io.reactivex.Single
import errors.ErrorMessageFormatter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.Book
import app.service.BookApi

class ActionTypeSixViewModel(
    private val repository: BookApi,
    private val detail: ActionDetail
) :
    ViewModel() {
    private val disposables = CompositeDisposable()
    private val bookShelfRepository =
        RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository

    /**
     * PublishSubject does not replay, so only observers already subscribed when a matching failure
     * occurs receive true.
     */
    val libraryEvents: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * BehaviorSubject keeps the latest id list, so a late subscriber still gets the current
     * bookshelf at once.
     */
    val bookshelfSubject = BehaviorSubject.create<List<Int>>()

    init {
        disposables.add(
            Single.create<List<Book>> {
                // setDisposable ties the request to the outer Single, so clearing disposables
                // cancels it. tryOnError drops an error that arrives after that.
                it.setDisposable(repository.freeBooks(detail.sourceType, detail.sourceId)
                    .map { req -> req.items.map { item -> item.book } }
                    .subscribe({ b -> it.onSuccess(b) }, { t -> it.tryOnError(t) }))
            }.filter { !it.isEmpty() }
                .map { it.map(Book::id) }
                .flatMapSingle { repository.saveBooks(it.toIntArray()) }
                .subscribe()
        )

        disposables.add(bookShelfRepository.bookShelf
            .subscribe({ datas ->
                bookshelfSubject.onNext(datas.map { entry -> entry.bookShelf.bookId })
            }, { it.printStackTrace() })
        )
    }

    fun addToLibrary(bookId: Int) {
        disposables.add(bookShelfRepository.addToLibrary(bookId)
            .subscribeOn(Schedulers.io())
            .doOnError {
                // Only an error whose parsed code is -3 emits true.
                if (ErrorMessageFormatter.parse(it).code == -3) {
                    libraryEvents.onNext(true)
                }
            }
            .subscribe())
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(
        private val detail: ActionDetail,
    ) : ViewModelProvider.Factory {
        /**
         * Rejects any class that ActionTypeSixViewModel cannot be assigned to, then builds the
         * model from the book repository and this factory's detail.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(ActionTypeSixViewModel::class.java)) {
                throw ClassCastException("not ActionTypeSixViewModel class")
            }
            return ActionTypeSixViewModel(RepositoryProvider.getBookRepository(), detail) as T
        }
    }

    /** The dialog's action, for the Java comment listener. */
    fun getDetail() = detail
}
