/*
 * Maps a JSON object to a QuickActivityModel and back with Moshi's streaming reader and writer.
 * fromJson stores each of the seven recognised keys in a nullable local and skips any other key.
 * It then builds the model, using the declared default for any key that never appeared. toJson
 * writes all seven keys in a fixed order, using Int, String and Long adapters created once per
 * instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes QuickActivityModel against its wire keys; an absent key keeps the property's default. */
class QuickActivityModelJsonAdapter(moshi: Moshi) : JsonAdapter<QuickActivityModel>() {
    /**
     * fromJson picks its branch by a key's index in this list, for example 5 for start_time into
     * v5, so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "icon", "url", "type", "start_time", "end_time")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * start_time and end_time use this Long adapter, so their values can exceed the Int range; id
     * and type go through the Int adapter and would fail to read such numbers.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(QuickActivityModel)"

    override fun fromJson(reader: JsonReader): QuickActivityModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: Long? = null
        var v6: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A present key holding JSON null throws; an absent key stays null and takes its
                // default at construction.
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                6 -> v6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"start_time":1000} yields id 3, startTime 1000, endTime 0 and empty
        // strings.
        return QuickActivityModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            icon = v2 ?: "",
            url = v3 ?: "",
            type = v4 ?: 0,
            startTime = v5 ?: 0L,
            endTime = v6 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: QuickActivityModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }
}
