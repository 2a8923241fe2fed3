/*
 * Converts ShelfQuickModel to and from JSON with one int and three string keys; fromJson fills
 * nullable locals as keys arrive and only then builds the model, using 0 or an empty string for
 * each key that never appeared.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ShelfQuickModel against its wire keys; an absent key keeps the property's default. */
class ShelfQuickModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickModel>() {
    /**
     * selectName answers with the index of the matched name here, 0 for id up to 3 for link, or
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "icon", "link")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ShelfQuickModel)"

    override fun fromJson(reader: JsonReader): ShelfQuickModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present null throws with both the property name and the JSON key, so
                // {"id":null} fails while {} gives id 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // The name is skipped first because selectName does not consume names it
                    // cannot match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys repeated in the input keep their last value, since each branch overwrites its
        // local.
        return ShelfQuickModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            icon = v2 ?: "",
            link = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfQuickModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
