/*
 * Converts UpdateBookListModel to and from a JSON object holding a title string and a list of
 * BookModel. fromJson gathers each known key into a local and falls back to "" or an empty list
 * when the key is missing. toJson writes both keys back. BookModel items are read and written by
 * whatever adapter Moshi supplies for that type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes UpdateBookListModel against its wire keys; an absent key keeps the property's default. */
class UpdateBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBookListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "list")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Built from a parameterized List<BookModel> type so Moshi can resolve the element adapter; a
     * JSON null for the whole list throws below rather than becoming an empty list.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(UpdateBookListModel)"

    override fun fromJson(reader: JsonReader): UpdateBookListModel {
        var v0: String? = null
        var v1: List<BookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> v1 = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"list":[]} gives an empty list and the default title, and an input with
        // neither key gives the same result.
        return UpdateBookListModel(
            title = v0 ?: "",
            list = v1 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBookListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("list")
        listOfBookModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
