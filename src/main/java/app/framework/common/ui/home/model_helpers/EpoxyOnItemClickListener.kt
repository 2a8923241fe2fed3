package app.framework.common.ui.home.model_helpers

import app.framework.common.ui.home.ItemSensorData

/** What an Epoxy controller reports when one of its items is clicked: a kind and its data. */
interface EpoxyOnItemClickListener {
    fun onClick(type: Int, data: Any? = null, extra: String? = null, sensorData: ItemSensorData? = null)
}
