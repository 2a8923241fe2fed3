/*
 * Copies the five fields of a DeeplinkEventModel, in order and unchanged, into an app
 * DeeplinkEvent.
 */
package com.elritix.data

import com.elritix.data.network.model.DeeplinkEventModel
import app.model.DeeplinkEvent

internal object DeeplinkEventMapper : (DeeplinkEventModel) -> DeeplinkEvent {
    override fun invoke(it: DeeplinkEventModel): DeeplinkEvent = DeeplinkEvent(it.eventImage, it.eventName, it.eventType, it.ndlEventId, it.receiveStatus)
}
