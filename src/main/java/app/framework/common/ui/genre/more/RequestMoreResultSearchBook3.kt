/*
 * Publishes each more-results resource to moreResultSubject, then stores its next page in
 * model.page, or 0 when next is absent.
 */
package app.framework.common.ui.genre.more

import app.model.Pagination
import app.model.SearchBook
import resource.Resource

class RequestMoreResultSearchBook3(private val model: GenreMoreViewModel) : (Resource<Pagination<SearchBook>>) -> Unit {
    override fun invoke(it: Resource<Pagination<SearchBook>>) {
        model.moreResultSubject.onNext(it)
        model.page = it.data?.next ?: 0
    }
}
