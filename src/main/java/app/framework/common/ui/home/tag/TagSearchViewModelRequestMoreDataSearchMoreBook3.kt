package app.framework.common.ui.home.tag

import app.model.Pagination
import app.model.Book
import resource.Resource

/**
 * Publishes a further-page result on the view model's moreResultSubject, then sets currentPage to
 * that page's next number, or to 0 when there is no data.
 */
internal class TagSearchViewModelRequestMoreDataSearchMoreBook3(private val viewModel: TagSearchViewModel) :
        Function1<Resource<Pagination<Book>>, Unit> {
    override fun invoke(it: Resource<Pagination<Book>>) {
        viewModel.moreResultSubject.onNext(it)
        viewModel.currentPage = it.data?.next ?: 0
    }
}
