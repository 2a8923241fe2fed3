/*
 * Reads and writes PrefersItemModel, a pair of tag_value and tag_type strings, through Moshi's
 * streaming API with one shared String adapter. fromJson keeps each key in a nullable local until
 * the object closes, so the keys may arrive in either order.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PrefersItemModel against its wire keys; an absent key keeps the property's default. */
class PrefersItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersItemModel>() {
    /**
     * Index 0 is tag_value and index 1 is tag_type, and toJson writes them in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_value", "tag_type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PrefersItemModel)"

    override fun fromJson(reader: JsonReader): PrefersItemModel {
        var v0: String? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagValue", "tag_value", reader)
                // tag_type goes through the String adapter here, whereas
                // PreferenceItemModelJsonAdapter reads the same key name with its Int adapter.
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType", "tag_type", reader)
                -1 -> {
                    // For an unknown key, skipName and skipValue drop the key and its whole value,
                    // nested objects included, so extra fields don't stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrefersItemModel(
            tagValue = v0 ?: "",
            tagType = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PrefersItemModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tag_value")
        stringAdapter.toJson(writer, value.tagValue)
        writer.name("tag_type")
        stringAdapter.toJson(writer, value.tagType)
        writer.endObject()
    }
}
