/*
 * Unwraps the outer {"list": [...]} object of genre groups. The array goes to a List adapter for
 * NewGenreGroupModel, whose element adapter in turn reads each group's nested item array.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes NewGenreListModel against its wire keys; an absent key keeps the property's default. */
class NewGenreListModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfNewGenreGroupModelAdapter: JsonAdapter<List<NewGenreGroupModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NewGenreGroupModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreListModel)"

    override fun fromJson(reader: JsonReader): NewGenreListModel {
        var v0: List<NewGenreGroupModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"list": [{"title": "A"}]} gives one group titled "A" with an empty
                // item list; {"list": null} throws, while a missing list key gives emptyList().
                0 -> v0 = listOfNewGenreGroupModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewGenreListModel(
            list = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: NewGenreListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        // value.list cannot be null here, so the output always contains a list key, written as []
        // when the list is empty.
        listOfNewGenreGroupModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
