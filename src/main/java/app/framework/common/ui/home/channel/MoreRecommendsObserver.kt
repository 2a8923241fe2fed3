/*
 * Passes each page Resource, Error states included, to the view model's moreRecommendSubject for
 * the screen.
 */
package app.framework.common.ui.home.channel

import app.model.Book
import resource.Resource

internal class MoreRecommendsObserver(private val viewModel: ChannelRecommendViewModel) : (Resource<List<Book>>) -> Unit {
    override fun invoke(resource: Resource<List<Book>>) {
        viewModel.moreRecommendSubject.onNext(resource)
    }
}
