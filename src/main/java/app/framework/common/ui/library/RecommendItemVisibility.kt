/*
 * Passes a recommend item's visibility change and its sensor data to the sensors view model's book
 * show timer, tagged "library".
 */
package app.framework.common.ui.library

import app.framework.common.ui.home.ItemSensorData

class RecommendItemVisibility(
    val fragment: LibraryFragment
) : (Boolean, ItemSensorData) -> Unit {
    override fun invoke(visible: Boolean, sensorData: ItemSensorData) {
        val viewModel = fragment.sensorsViewModel
        viewModel.startOrCancelBookShowTimer(visible, "library", sensorData)
    }
}
