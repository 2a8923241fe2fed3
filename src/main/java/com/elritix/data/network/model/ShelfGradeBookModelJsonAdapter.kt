/*
 * Maps a JSON object with a single "book" key to ShelfGradeBookModel and back. The nested object
 * is handled by whatever BookModel adapter the Moshi instance supplies. A missing "book" yields a
 * freshly constructed BookModel, and unknown keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ShelfGradeBookModel against its wire keys; an absent key keeps the property's default. */
class ShelfGradeBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfGradeBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book")

    private val bookModelAdapter: JsonAdapter<BookModel?> = moshi.adapter(BookModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ShelfGradeBookModel)"

    override fun fromJson(reader: JsonReader): ShelfGradeBookModel {
        var v0: BookModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "book": null throws instead of falling back to BookModel(), so null
                // and absent are handled differently.
                0 -> v0 = bookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("book", "book", reader)
                -1 -> {
                    // The pending unknown name has to be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShelfGradeBookModel(
            book = v0 ?: BookModel(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfGradeBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book")
        // "book" is always written; how the nested object looks is up to the BookModel adapter.
        bookModelAdapter.toJson(writer, value.book)
        writer.endObject()
    }
}
