/*
 * Maps the eight MotionMenuModel fields to and from a JSON object. fromJson reads keys in any
 * order, using each name's position in options to pick a slot from v0 to v7, and builds the model
 * only once the object closes. toJson writes all eight keys in a fixed order, whatever their
 * values. Two shared delegates, one for strings and one for integers, do the per-value work in
 * both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes MotionMenuModel against its wire keys; an absent key keeps the property's default. */
class MotionMenuModelJsonAdapter(moshi: Moshi) : JsonAdapter<MotionMenuModel>() {
    /**
     * The index of each name here is its branch number in fromJson, so adding, removing or
     * reordering a key means renumbering the branches and their vN slots to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deep_link", "icon", "id", "title", "position", "show_type", "show_value", "show_color")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(MotionMenuModel)"

    override fun fromJson(reader: JsonReader): MotionMenuModel {
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unconsumed,
            // which is why that branch skips the name and then its value; a repeated key
            // overwrites the earlier slot.
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink", "deep_link", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                // id and show_type go through the int adapter, so a fractional number or one out
                // of Int range, such as 3000000000, makes the reader throw rather than truncate.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showType", "show_type", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showValue", "show_value", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showColor", "show_color", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; without it, a caller reading this object inside a larger
        // structure would find the reader still inside it.
        reader.endObject()
        return MotionMenuModel(
            deepLink = v0 ?: "",
            icon = v1 ?: "",
            id = v2 ?: 0,
            title = v3 ?: "",
            position = v4 ?: "",
            showType = v5 ?: 0,
            showValue = v6 ?: "",
            showColor = v7 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: MotionMenuModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("show_type")
        intAdapter.toJson(writer, value.showType)
        writer.name("show_value")
        stringAdapter.toJson(writer, value.showValue)
        writer.name("show_color")
        stringAdapter.toJson(writer, value.showColor)
        writer.endObject()
    }
}
