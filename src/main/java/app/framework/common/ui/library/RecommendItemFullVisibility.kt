/*
 * Passes a recommend item's full-visibility change to the sensors view model's recommend show
 * timer, tagged "library" with a final 0.
 */
package app.framework.common.ui.library

class RecommendItemFullVisibility(
    val fragment: LibraryFragment
) : (Boolean, String, String) -> Unit {
    override fun invoke(visible: Boolean, itemId: String, recommendId: String) {
        val viewModel = fragment.sensorsViewModel
        viewModel.startRecommendShowTimer(visible, recommendId, "library", 0)
    }
}
