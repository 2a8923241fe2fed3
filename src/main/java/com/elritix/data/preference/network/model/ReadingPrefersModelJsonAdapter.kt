/*
 * Converts the offered reading-preference object to ReadingPrefersModel and back. The list key
 * holds the same element shape as BookLabelModel's items, and both adapters ask Moshi for a
 * List<PreferenceItemModel> adapter. Each entry is therefore read and written by
 * PreferenceItemModel's adapter.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ReadingPrefersModel against its wire keys; an absent key keeps the property's default. */
class ReadingPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingPrefersModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfPreferenceItemModelAdapter: JsonAdapter<List<PreferenceItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PreferenceItemModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(ReadingPrefersModel)"

    override fun fromJson(reader: JsonReader): ReadingPrefersModel {
        var v0: List<PreferenceItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Input that isn't an object fails at beginObject, before this loop is reached.
                // Inside the loop, a null list throws while a missing one leaves the empty
                // default.
                0 -> v0 = listOfPreferenceItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReadingPrefersModel(
            list = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadingPrefersModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        // The list is written even when it is empty, so the output always carries a list key.
        listOfPreferenceItemModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
