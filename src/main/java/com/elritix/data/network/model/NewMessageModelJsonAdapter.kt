/*
 * Converts NewMessageModel, ten fields of integers, strings and one long, between JSON and Kotlin.
 * fromJson reads keys in any order into slots v0 to v9, indexed by their position in options, and
 * throws on a JSON null for any of them. After the closing brace it builds the model, filling
 * unseen slots with defaults. toJson always writes all ten keys. Three shared delegates, for Int,
 * String and Long, convert values in both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes NewMessageModel against its wire keys; an absent key keeps the property's default. */
class NewMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content", "status_code", "platform", "add_time", "type", "status", "event_id", "group_id")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * add_time is the only field read as a Long: 3000000000 reads fine here, but the same number
     * under id or type fails through intAdapter, whose limit is 2147483647.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(NewMessageModel)"

    override fun fromJson(reader: JsonReader): NewMessageModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: Long? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: String? = null
        var v9: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When keys arrive out of options order, for example status before id, each still
            // lands in its own slot, because the branch is chosen by the matched index and not by
            // the key's position in the input.
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "status_code", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addTime", "add_time", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                -1 -> {
                    // Skipping both the unknown name and its value keeps the reader aligned;
                    // skipValue steps over a nested object or array in full. If the reader is set
                    // to fail on unknown names, these calls throw instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewMessageModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            content = v2 ?: "",
            statusCode = v3 ?: "",
            platform = v4 ?: 0,
            addTime = v5 ?: 0L,
            type = v6 ?: 0,
            status = v7 ?: 0,
            eventId = v8 ?: "",
            groupId = v9 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: NewMessageModel?) {
        // Throws NullPointerException for a null model; a caller that may hold null must go
        // through nullSafe(), which writes JSON null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("platform")
        intAdapter.toJson(writer, value.platform)
        writer.name("add_time")
        longAdapter.toJson(writer, value.addTime)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }
}
