/*
 * Pushes each received recommendation to the view model's resultSubject.
 */
package app.framework.common.ui.search.result

import app.model.Recommend

class RecommendHandler(private val viewModel: SearchViewModel) : (Recommend) -> Unit {
    override fun invoke(recommend: Recommend) {
        viewModel.resultSubject.onNext(recommend)
    }
}
