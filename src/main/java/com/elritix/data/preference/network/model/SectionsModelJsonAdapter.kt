/*
 * Converts SectionsModel, which holds a single sections array of integers, to and from JSON with
 * Moshi's IntArray adapter. Reading loops over the object's keys, keeps the last sections value
 * seen and skips every other key. The model is built only once endObject succeeds.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes SectionsModel against its wire keys; an absent key keeps the property's default. */
class SectionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val intArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(SectionsModel)"

    override fun fromJson(reader: JsonReader): SectionsModel {
        var v0: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"sections":[1,2],"x":true} gives sections [1,2], because x matches -1
                // and is skipped. {"sections":null} throws.
                0 -> v0 = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SectionsModel(
            sections = v0 ?: IntArray(0),
        )
    }

    override fun toJson(writer: JsonWriter, value: SectionsModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sections")
        intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
