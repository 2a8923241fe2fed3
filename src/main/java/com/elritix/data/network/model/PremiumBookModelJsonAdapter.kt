/*
 * Reads and writes PremiumBookModel. Unlike its four other keys, book_cover may hold null, which
 * is passed through to the model rather than rejected.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PremiumBookModel against its wire keys; an absent key keeps the property's default. */
class PremiumBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_cover", "book_id", "book_name", "premium", "status")

    /**
     * Its result is stored without a null check. The cover's own keys are handled by whatever
     * adapter Moshi provides for BookCoverModel.
     */
    private val bookCoverModelNullableAdapter: JsonAdapter<BookCoverModel?> = moshi.adapter(BookCoverModel::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PremiumBookModel)"

    override fun fromJson(reader: JsonReader): PremiumBookModel {
        var v0: BookCoverModel? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no ?: throw here, so "book_cover": null and a missing book_cover both
                // leave bookCover null, while "book_id": null throws.
                0 -> v0 = bookCoverModelNullableAdapter.fromJson(reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"book_id":12,"book_name":"A","premium":1} gives bookCover null, bookId 12,
        // bookName "A", premium 1 and status 0.
        return PremiumBookModel(
            bookCover = v0,
            bookId = v1 ?: 0,
            bookName = v2 ?: "",
            premium = v3 ?: 0,
            status = v4 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: PremiumBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_cover")
        // A null bookCover is handed to the cover adapter as is, so how it appears in the output
        // is up to that adapter.
        bookCoverModelNullableAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
