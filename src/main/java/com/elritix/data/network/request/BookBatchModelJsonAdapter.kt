/*
 * Maps BookBatchModel to {"book_ids":[...],"is_shelf":...} and back. book_ids is read through an
 * IntArray adapter and is_shelf through a boxed boolean adapter. Each key is optional on input:
 * book_ids falls back to an empty array and is_shelf to false. Unknown keys are passed over
 * without error.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BookBatchModel against its wire keys; an absent key keeps the property's default. */
class BookBatchModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookBatchModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_ids", "is_shelf")

    private val intArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(BookBatchModel)"

    override fun fromJson(reader: JsonReader): BookBatchModel {
        var v0: IntArray? = null
        var v1: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reading {"book_ids":null} throws, while a missing book_ids gives an empty array.
                0 -> v0 = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookIds", "book_ids", reader)
                1 -> v1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShelf", "is_shelf", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"is_shelf":true} gives an empty bookIds and isShelf true.
        return BookBatchModel(
            bookIds = v0 ?: IntArray(0),
            isShelf = v1 ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value: BookBatchModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_ids")
        intArrayAdapter.toJson(writer, value.bookIds)
        // is_shelf is written even when it is false, so the output always carries both keys.
        writer.name("is_shelf")
        booleanAdapter.toJson(writer, value.isShelf)
        writer.endObject()
    }
}
