/*
 * Maps a JSON object with items and title onto BookLabelModel and back. The items list goes to a
 * Moshi list adapter built for PreferenceItemModel, so each element passes through that type's own
 * adapter. The title uses the String adapter.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes BookLabelModel against its wire keys; an absent key keeps the property's default. */
class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {
    /**
     * The branch indexes in fromJson are positions in this table: items is 0 and title is 1.
     * Reordering the table without also changing the when branches would swap which value lands in
     * which property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "title")

    private val listOfPreferenceItemModelAdapter: JsonAdapter<List<PreferenceItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PreferenceItemModel::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BookLabelModel)"

    override fun fromJson(reader: JsonReader): BookLabelModel {
        var v0: List<PreferenceItemModel>? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = listOfPreferenceItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                // If a key appears twice, the last value wins, because each match overwrites the
                // local. A JSON null throws instead.
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookLabelModel(
            items = v0 ?: emptyList(),
            title = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: BookLabelModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        listOfPreferenceItemModelAdapter.toJson(writer, value.items)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
