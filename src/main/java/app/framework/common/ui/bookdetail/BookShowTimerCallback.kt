/*
 * Forwards each visibility change of a book item, with its sensor data, to the fragment's sensors
 * view model under the "details" tag.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.home.ItemSensorData

class BookShowTimerCallback(private val fragment: BookDetailFragment) : Function2<Boolean, ItemSensorData, Unit> {
    override fun invoke(isVisible: Boolean, sensorData: ItemSensorData) {
        fragment.sensorsViewModel.value.startOrCancelBookShowTimer(isVisible, "details", sensorData)
    }
}
