/*
 * Turns the top-level preferences object, whose list key holds groups, into PreferenceModel and
 * back. Each group goes through a Moshi list adapter to BookLabelModel's adapter, which hands its
 * items to PreferenceItemModel's adapter. One call here therefore walks the whole nested tree.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PreferenceModel against its wire keys; an absent key keeps the property's default. */
class PreferenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfBookLabelModelAdapter: JsonAdapter<List<BookLabelModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookLabelModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(PreferenceModel)"

    override fun fromJson(reader: JsonReader): PreferenceModel {
        var v0: List<BookLabelModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, just as a missing key does, but a null list
                // throws.
                0 -> v0 = listOfBookLabelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferenceModel(
            list = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferenceModel?) {
        // Passing null throws at once; a caller that wants null written needs the nullSafe wrapper
        // the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfBookLabelModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
