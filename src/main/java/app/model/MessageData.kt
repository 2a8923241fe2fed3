/*
 * Pairs message type entries with messages; both lists default to empty.
 */
package app.model

data class MessageData(
        val typeList: List<MessageTypeList> = emptyList(),
        val list: List<NewMessage> = emptyList()
)
