package app.framework.common.ui.bookdetail

import app.model.Recommend

/**
 * The recommendation is kept on the fragment as well as handed to the controller.
 */
class RecommendCallback(private val fragment: BookDetailFragment) : Function1<Recommend, Unit> {
    override fun invoke(recommend: Recommend) {
        // Set recommend info to the field
        fragment.recommendInfo = recommend
        
        // Show recommend info in epoxy controller
        fragment.controller.setRecommend(recommend)
    }
}
