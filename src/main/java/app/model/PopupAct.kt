/*
 * Describes a popup activity: image, link, time window, position and tap areas.
 */
package app.model

/**
 * The generated equals and hashCode compare cancelRectF and confirmRectF by reference, not by
 * contents.
 */
data class PopupAct(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val url: String,
    val startTime: Long,
    val endTime: Long,
    val popPosition: Int,
    val icon: String,
    val cancelRectF: FloatArray,
    val confirmRectF: FloatArray,
    val displayTime: Long,
)
