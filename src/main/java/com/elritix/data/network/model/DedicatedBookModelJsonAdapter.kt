/*
 * Reads and writes DedicatedBookModel, the book part of a dedicated offer. fromJson takes keys in
 * any order, recording string, Int and Float values in separate locals. It constructs the model
 * after the object ends, and unknown keys are skipped. Explicit nulls are rejected for every key.
 * toJson emits the five keys in the order the options list gives them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DedicatedBookModel against its wire keys; an absent key keeps the property's default. */
class DedicatedBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedBookModel>() {
    /**
     * Indices 0 to 4 returned by selectName follow this order, so the when branches in fromJson
     * must be kept in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_cover", "book_id", "book_name", "subclass_name", "book_score")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * The boxed Float type gives a null-safe adapter, so a null arrives as null and fails with the
     * property name instead of deep inside the number parser.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedBookModel)"

    override fun fromJson(reader: JsonReader): DedicatedBookModel {
        var v0: String? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: String? = null
        var v4: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // book_cover is plain text in this model, and a numeric value such as 12 would be
                // read as "12".
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookCover", "book_cover", reader)
                // book_id must fit in an Int, so a fraction or a value above Int range throws.
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                // The score is read as a double and narrowed to Float, so 4.7 is stored as the
                // nearest float and an integer such as 4 becomes 4.0f.
                4 -> v4 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookScore", "book_score", reader)
                -1 -> {
                    reader.skipName()
                    // An unmatched value is discarded whole, so new fields sent by the server do
                    // not disturb parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"book_id":3,"book_score":4} gives bookId 3, bookScore 4.0f and empty
        // strings for the three text fields.
        return DedicatedBookModel(
            bookCover = v0 ?: "",
            bookId = v1 ?: 0,
            bookName = v2 ?: "",
            subclassName = v3 ?: "",
            bookScore = v4 ?: 0f,
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedBookModel?) {
        // This method cannot write null. Wrap the adapter with nullSafe() where a null model is
        // possible.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_cover")
        stringAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.bookScore)
        writer.endObject()
    }
}
