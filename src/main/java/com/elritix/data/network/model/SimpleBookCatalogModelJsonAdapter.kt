/*
 * Converts between a JSON catalog object and SimpleBookCatalogModel. "book_id" is read as an Int
 * and "chapters" as an array, each element parsed by Moshi's adapter for SimpleChapterModel.
 * Missing keys fall back to 0 and an empty list, unknown keys are skipped, and toJson writes both
 * keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes SimpleBookCatalogModel against its wire keys; an absent key keeps the property's default. */
class SimpleBookCatalogModelJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleBookCatalogModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapters")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * The parameterized List type makes Moshi build a collection adapter around its
     * SimpleChapterModel adapter. A malformed chapter therefore fails the whole catalog.
     */
    private val listOfSimpleChapterModelAdapter: JsonAdapter<List<SimpleChapterModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SimpleChapterModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(SimpleBookCatalogModel)"

    override fun fromJson(reader: JsonReader): SimpleBookCatalogModel {
        var v0: Int? = null
        var v1: List<SimpleChapterModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null book_id throws; an absent one becomes 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                // "chapters": null throws, while "chapters": [] and a missing key both produce an
                // empty list.
                1 -> v1 = listOfSimpleChapterModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapters", "chapters", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SimpleBookCatalogModel(
            bookId = v0 ?: 0,
            chapters = v1 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleBookCatalogModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapters")
        // Chapters are written in list order, because the list adapter iterates the list as given.
        listOfSimpleChapterModelAdapter.toJson(writer, value.chapters)
        writer.endObject()
    }
}
