/*
 * Converts a message-list response to MessageDataModel and back. It holds two list adapters from
 * moshi, one for the message types and one for the messages, and fromJson fills them in any key
 * order before constructing the model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes MessageDataModel against its wire keys; an absent key keeps the property's default. */
class MessageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type_list", "list")

    /**
     * moshi.adapter resolves the element adapter for each list, so element parsing and its null
     * handling follow whatever adapter moshi has for MessageTypeListModel and NewMessageModel.
     */
    private val listOfMessageTypeListModelAdapter: JsonAdapter<List<MessageTypeListModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MessageTypeListModel::class.java))
    private val listOfNewMessageModelAdapter: JsonAdapter<List<NewMessageModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NewMessageModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(MessageDataModel)"

    override fun fromJson(reader: JsonReader): MessageDataModel {
        var v0: List<MessageTypeListModel>? = null
        var v1: List<NewMessageModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list throws, while an empty array gives an empty list.
                0 -> v0 = listOfMessageTypeListModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeList", "type_list", reader)
                1 -> v1 = listOfNewMessageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys give empty lists, so {"list":[]} yields two empty lists. The two lists are
        // not checked against each other.
        return MessageDataModel(
            typeList = v0 ?: emptyList(),
            list = v1 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageDataModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type_list")
        listOfMessageTypeListModelAdapter.toJson(writer, value.typeList)
        writer.name("list")
        listOfNewMessageModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
