/*
 * Carries an event's image, name, type, id and receive status as plain values.
 */
package app.model

data class DeeplinkEvent(
    val eventImage:String,
    val eventName:String,
    val eventType:Int,
    val ndlEventId:Int,
    val receiveStatus:Int
)
