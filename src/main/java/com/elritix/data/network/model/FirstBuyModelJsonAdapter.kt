/*
 * Reads and writes the three-string FirstBuyModel with one shared String adapter. fromJson accepts
 * keys in any order and builds the model after the object ends. toJson emits title, icon and
 * subscript every time, even when they are empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes FirstBuyModel against its wire keys; an absent key keeps the property's default. */
class FirstBuyModelJsonAdapter(moshi: Moshi) : JsonAdapter<FirstBuyModel>() {
    /**
     * Name positions 0, 1 and 2 must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "subscript")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(FirstBuyModel)"

    override fun fromJson(reader: JsonReader): FirstBuyModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws rather than becoming ""; only an
                // absent key gets the empty string.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscript", "subscript", reader)
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields in the response
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FirstBuyModel(
            title = v0 ?: "",
            icon = v1 ?: "",
            subscript = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: FirstBuyModel?) {
        // Writing a null model is refused; callers that need it must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("subscript")
        stringAdapter.toJson(writer, value.subscript)
        writer.endObject()
    }
}
