/*
 * Forwards each more-recommendations result to the view model's recommendSubject;
 * ExclusiveViewModel.requestMoreRecommends subscribes with its invoke.
 */
package app.framework.common.ui.exclusive

import app.model.UpdateBookList
import resource.Resource

/**
 * 更多推荐请求回调
 */
class RecommendRequestObserver(private val viewModel: ExclusiveViewModel) :
    Function1<Resource<UpdateBookList>, Unit> {

    override fun invoke(resource: Resource<UpdateBookList>) {
        viewModel.recommendSubject.onNext(resource)
    }
}
