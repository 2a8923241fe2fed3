/*
 * Maps the placeholder object's names array to PlaceholderListModel and back. The array goes to a
 * Moshi list adapter for BookNameModel, so each name is read by the adapter Moshi holds for that
 * type. This adapter handles only the wrapping object and its one key.
 */
package com.elritix.data.search.network.model

import com.elritix.data.network.model.BookNameModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PlaceholderListModel; its names go through BookNameModel's adapter. */
class PlaceholderListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("names")

    private val namesAdapter: JsonAdapter<List<BookNameModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookNameModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(PlaceholderListModel)"

    override fun fromJson(reader: JsonReader): PlaceholderListModel {
        var names: List<BookNameModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null names value throws, and the error names both the property and the key. An
                // array of any length, empty included, is kept as read.
                0 -> names = namesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no names key appeared, an empty list is passed to the constructor's single parameter.
        return PlaceholderListModel(names ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: PlaceholderListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("names")
        namesAdapter.toJson(writer, value.names)
        writer.endObject()
    }
}
