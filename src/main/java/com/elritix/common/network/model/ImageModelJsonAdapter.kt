/*
 * Converts ImageModel to and from JSON. fromJson reads only the vert key and skips any other, and
 * toJson always writes vert.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ImageModel against its wire keys; an absent key keeps the property's default. */
class ImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vert")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ImageModel)"

    override fun fromJson(reader: JsonReader): ImageModel {
        var v0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "vert": null throws a JsonDataException naming the key and its path,
                // while an absent vert is not an error.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vert", "vert", reader)
                -1 -> {
                    // selectName returned -1, so the unmatched name and its value are skipped
                    // together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no vert key, v0 stays null and the cover URL becomes "".
        return ImageModel(
            vert = v0 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageModel?) {
        // A null model cannot be written here; wrapping the adapter with nullSafe() handles that
        // case.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }
}
