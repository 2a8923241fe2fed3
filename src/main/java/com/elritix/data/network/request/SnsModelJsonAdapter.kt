/*
 * Converts one JSON object to and from SnsModel through Moshi's streaming reader and writer, and
 * hands the value itself to the String adapter that Moshi supplies. When reading, each key name is
 * matched against the options table, and the index it matches picks the branch to run. When
 * writing, the single key is emitted in a fixed place.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes SnsModel against its wire keys; an absent key keeps the property's default. */
class SnsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SnsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sns_type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(SnsModel)"

    override fun fromJson(reader: JsonReader): SnsModel {
        var v0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for sns_type fails here instead of falling back to "", and
                // the error names both the property and the wire key.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snsType", "sns_type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SnsModel(
            snsType = v0 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: SnsModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sns_type")
        stringAdapter.toJson(writer, value.snsType)
        writer.endObject()
    }
}
