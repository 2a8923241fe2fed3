/*
 * Starts a book-name search, maps the page to a list, substitutes ReportHandler's result on error
 * and passes the list to SearchBookByNameHandler.
 */
package app.framework.common.ui.search.result

import io.reactivex.internal.observers.ConsumerSingleObserver
import app.model.Book
import app.framework.common.ui.bookdetail.ReportHandler

class BookNameSearchHandler(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(bookname: String) {
        // The observer stored below lets the next call take this search out of disposables before
        // starting another.
        viewModel.searchObserver?.also { viewModel.disposables.remove(it) }
        val observer = viewModel.repository.searchBookByName(bookname)
            .map(SearchBookByNameMapper)
            .onErrorReturn { ReportHandler.INSTANCE_ONE.apply(it) as List<Book> }
            .doOnSuccess(SearchBookByNameHandler(bookname, viewModel))
            .subscribe()
        viewModel.searchObserver = observer as ConsumerSingleObserver<List<Book>>
        viewModel.disposables.add(observer)
    }
}
