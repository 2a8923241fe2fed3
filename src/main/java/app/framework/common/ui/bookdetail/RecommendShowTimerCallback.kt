/*
 * Passes each recommendation's visibility change, id and list position to the sensors view model's
 * show timer under "details".
 */
package app.framework.common.ui.bookdetail

class RecommendShowTimerCallback(private val fragment: BookDetailFragment) : Function3<String, Boolean, Int, Unit> {
    override fun invoke(recommendId: String, isVisible: Boolean, position: Int) {
        fragment.sensorsViewModel.value.startRecommendShowTimer(isVisible, recommendId, "details", position)
    }
}
