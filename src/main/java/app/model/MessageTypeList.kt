/*
 * Holds one message type with its unread count and checked flag.
 */
package app.model

data class MessageTypeList(

    val type: Int,
    val name: String,
    val show: Boolean,
    val unreadNum: Int,
    val checked: Int    // 是否选中

)
