/*
 * Converts RecommendBookModel to and from JSON: book_id, book_name and book_cover are read into
 * nullable locals, each absent key falls back to 0, an empty string or ImageModel(), and toJson
 * writes the three keys in the same order.
 */
package com.elritix.data.drawer.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RecommendBookModel against its wire keys; an absent key keeps the property's default. */
class RecommendBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModel>() {
    /**
     * The position of each name here is the index selectName returns and the when branch that
     * handles it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "book_cover")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val imageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RecommendBookModel)"

    override fun fromJson(reader: JsonReader): RecommendBookModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected even though the key may be missing: {"book_id": null}
                // throws, {} gives bookId 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                2 -> v2 = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookCover", "book_cover", reader)
                -1 -> {
                    // Unmatched names stay unconsumed by selectName, so both skips are needed to
                    // move past the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults apply only to keys never seen, so {"book_name":"A"} gives bookId 0, bookName A
        // and a fresh ImageModel().
        return RecommendBookModel(
            bookId = v0 ?: 0,
            bookName = v1 ?: "",
            bookCover = v2 ?: ImageModel(),
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendBookModel?) {
        // Nullable values need the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.endObject()
    }
}
