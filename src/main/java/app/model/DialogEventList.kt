/*
 * Names a group of DialogEvent entries kept in a read-only list.
 */
package app.model

data class DialogEventList(
    val name: String,
    val eventList: List<DialogEvent>
)
