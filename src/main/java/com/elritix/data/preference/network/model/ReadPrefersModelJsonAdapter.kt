/*
 * Converts the section_ids object to ReadPrefersModel and back. It uses Moshi's array adapter for
 * IntArray, which reads and writes a JSON array of integers element by element.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ReadPrefersModel against its wire keys; an absent key keeps the property's default. */
class ReadPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadPrefersModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("section_ids")

    private val intArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ReadPrefersModel)"

    override fun fromJson(reader: JsonReader): ReadPrefersModel {
        var v0: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"section_ids":[3,5]} gives an IntArray of size 2. Both {} and
                // {"section_ids":[]} give an empty array, while null throws.
                0 -> v0 = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionIds", "section_ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fallback builds a new zero-length array on each read instead of sharing one.
        return ReadPrefersModel(
            sectionIds = v0 ?: IntArray(0),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadPrefersModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("section_ids")
        intArrayAdapter.toJson(writer, value.sectionIds)
        writer.endObject()
    }
}
