/*
 * Maps a message type entry, with its type code, name, show flag, unread count and checked value,
 * to MessageTypeListModel and back, using Int, String and Boolean adapters from moshi. fromJson
 * collects values in nullable locals and builds the model after the object closes. toJson writes
 * all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes MessageTypeListModel against its wire keys; an absent key keeps the property's default. */
class MessageTypeListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTypeListModel>() {
    /**
     * Branch numbers 0 to 4 follow this order, with unread_num at 3 and checked at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "show", "unread_num", "checked")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(MessageTypeListModel)"

    override fun fromJson(reader: JsonReader): MessageTypeListModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: Boolean? = null
        var v3: Int? = null
        var v4: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // show is read with the Boolean adapter, so it must be JSON true or false; a
                // number such as 1 fails.
                2 -> v2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadNum", "unread_num", reader)
                // checked, by contrast, is an Int, so a JSON boolean here fails.
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fallbacks are 0, "" and false: {"type":2,"unread_num":5} gives type 2, name "", show
        // false, unreadNum 5 and checked 0.
        return MessageTypeListModel(
            type = v0 ?: 0,
            name = v1 ?: "",
            show = v2 ?: false,
            unreadNum = v3 ?: 0,
            checked = v4 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageTypeListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("show")
        booleanAdapter.toJson(writer, value.show)
        writer.name("unread_num")
        intAdapter.toJson(writer, value.unreadNum)
        writer.name("checked")
        intAdapter.toJson(writer, value.checked)
        writer.endObject()
    }
}
