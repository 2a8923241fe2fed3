/*
 * Logs one event_banner_show analytics event per entry in the list, with a fixed position value
 * and the entry's id as a string.
 */
package app.framework.common.ui.home

import androidx.core.os.bundleOf
import group.deny.app.analytics.BookEventTracker
import app.model.ActOperationList

object BannerShowLogger : (ActOperationList) -> Unit {
    override fun invoke(it: ActOperationList) {
        it.list.forEach { bean ->
            val eventId = bean.id.toString()
            BookEventTracker.mFbLogger.logEvent(
                "event_banner_show",
                bundleOf(Pair("position", "21"), Pair("event_id", eventId))
            )
        }
    }
}
