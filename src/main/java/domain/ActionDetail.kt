package domain

import app.model.Book

/**
 * One pop-up action that the user-action dialogs show: the server's pop detail as
 * AppHelper.toPopActionDetail maps it, plus what the dialogs read for their style and tracking.
 * Times are in seconds.
 */
data class ActionDetail(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    val title: String = "",
    val desc: String = "",
    val image: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val createTime: Long = 0L,
    val link: String = "",
    val type: Int = 0,
    val count: Int = 0,
    val status: Int = 0,
    val rank: Int = 0,
    val prizeRatios: List<String> = emptyList(),
    val prizeAmounts: List<String> = emptyList(),
    val books: List<Book> = emptyList(),
    val text1: String = "",
    val text2: String = "",
    val text3: String = "",
    val text4: String = "",
    val text5: String = "",
    val dialogType: Int = 0,
    val intervalSeconds: Long = 0L,
    val buttonText: String = "",
    val subtitle: String = desc,
    val areaX: FloatArray = floatArrayOf(),
    val areaY: FloatArray = floatArrayOf(),
    val pageId: String = "",
    val channel: String = "",
    val section: String = "",
    @JvmField val position: String = "",
    @JvmField val source: String = "",
    val sourceExtra: String = "",
    val logPosition: String = "",
    val logGroup: String = "",
    val logExtra: String = "",
    /** The source (kind and id) whose free books a type-6 dialog saves. */
    val sourceType: Int = 0,
    val sourceId: Int = 0
) {
    /** The banner image (Type1ActionDialog reads it by this name). */
    val imageUrl: String get() = image

    /** The source's extra value, as the action click report names it. */
    val extra: String get() = sourceExtra
}
