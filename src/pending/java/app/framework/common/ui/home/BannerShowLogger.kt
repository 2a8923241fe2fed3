package app.framework.common.ui.home

import group.deny.app.analytics.BookEventTracker
import app.model.ActOperationList

/**
 * Logs one event_banner_show per entry, with position "21" and the entry id as event_id; an empty
 * list logs nothing.
 */
object BannerShowLogger : (ActOperationList) -> Unit {
    override fun invoke(it: ActOperationList) {
        it.list.forEach { bean ->
            val eventId = bean.id.toString()
            BookEventTracker.mFbLogger.b(
                "event_banner_show",
                kotlin.jvm.internal.m_2.d(Pair("position", "21"), Pair("event_id", eventId))
            )
        }
    }
}
