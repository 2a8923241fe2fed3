/*
 * Forwards each recommendation result to the view model's recommendSubject; it serves as a
 * subscribe callback.
 */
package app.framework.common.ui.home

import app.model.Book
import resource.Resource

class RecommendSubscriber(private val model: HomeViewModel) : (Resource<List<Book>>) -> Unit {
    override fun invoke(it: Resource<List<Book>>) {
        model.recommendSubject.onNext(it)
    }
}
