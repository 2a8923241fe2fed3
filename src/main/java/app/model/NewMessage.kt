/*
 * Holds one message's text, add time, type and status fields; statusCode is its only mutable
 * field.
 */
package app.model

data class NewMessage(
    val id:Int,
    val title:String,
    val content:String,
    var statusCode: String,
    val platform:Int,
    val addTime:Long,
    val type:Int,
    val status:Int,
    val eventId: String,
    val groupId:String
)
