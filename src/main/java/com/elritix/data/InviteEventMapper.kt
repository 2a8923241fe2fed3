/*
 * Converts an InviteEventModel into an InviteEvent, keeping code and msg and copying the nested
 * data into InviteEventData. A null data stays null.
 */
package com.elritix.data

import com.elritix.data.network.model.InviteEventModel
import app.model.InviteEvent
import app.model.InviteEventData

internal object InviteEventMapper : (InviteEventModel) -> InviteEvent {
    override fun invoke(it: InviteEventModel): InviteEvent = InviteEvent(
        it.code,
        it.msg,
        it.data?.let { data -> InviteEventData(data.eventId, data.eventName, data.eventDesc, data.eventImg) },
    )
}
