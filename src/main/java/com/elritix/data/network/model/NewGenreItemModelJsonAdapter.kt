/*
 * Reads and writes the four fields of NewGenreItemModel, two integers and two strings. fromJson
 * collects each recognised key into its own nullable slot and rejects a JSON null with an error
 * naming both the Kotlin property and the wire key. It then builds the model. toJson writes every
 * field back unconditionally, in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes NewGenreItemModel against its wire keys; an absent key keeps the property's default. */
class NewGenreItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreItemModel>() {
    /**
     * Options pre-encodes these names so that selectName can match a key against all four in one
     * step; the order listed here fixes the branch numbers below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "group_img", "group_name", "sort")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreItemModel)"

    override fun fromJson(reader: JsonReader): NewGenreItemModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Traced: {"group_id": 7, "sort": 2} leaves v1 and v2 null, so the result is
                // group_id 7, group_img "", group_name "" and sort 2.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_id", "group_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_img", "group_img", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_name", "group_name", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewGenreItemModel(
            group_id = v0 ?: 0,
            group_img = v1 ?: "",
            group_name = v2 ?: "",
            sort = v3 ?: 0,
        )
    }

    /**
     * Key order on output does not matter for reading back, since fromJson matches by name.
     */
    override fun toJson(writer: JsonWriter, value: NewGenreItemModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("group_id")
        intAdapter.toJson(writer, value.group_id)
        writer.name("group_img")
        stringAdapter.toJson(writer, value.group_img)
        writer.name("group_name")
        stringAdapter.toJson(writer, value.group_name)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.endObject()
    }
}
