package com.elritix.data

import com.elritix.data.network.model.InviteEventModel
import app.model.InviteEvent
import app.model.InviteEventData

internal object InviteEventMapper : (InviteEventModel) -> InviteEvent {
    override fun invoke(it: InviteEventModel): InviteEvent = InviteEvent(
        it.id,
        it.title,
        it.data?.let { data -> InviteEventData(data.code, data.link, data.reward, data.count) },
    )
}
