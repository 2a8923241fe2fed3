/*
 * Turns the book object in a comment's comment_book into a CommentModel.Book and back. fromJson
 * reads each of the six keys into a slot chosen by its position in options and skips unknown keys.
 * It builds the book after the closing brace, falling back to the defaults for empty slots. toJson
 * writes all six keys in the same order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel

/** Reads and writes CommentModel.Book against its wire keys; an absent key keeps the property's default. */
class CommentModel_BookJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel.Book>() {
    /**
     * Positions here are the branch numbers in fromJson: "class_name" is 3, so it fills v3 and
     * then className.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "book_status", "class_name", "book_words", "cover")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    /**
     * The only nullable key, read through the adapter Moshi gives for ImageModel.
     */
    private val coverAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(CommentModel.Book)"

    override fun fromJson(reader: JsonReader): CommentModel.Book {
        var v0: Int? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on any of the five non-null keys throws from Util.unexpectedNull;
                // {"book_name":null} fails rather than giving an empty name. A repeated key keeps
                // its last value.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookStatus", "book_status", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "class_name", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookWords", "book_words", reader)
                // A null cover is kept as null with no error.
                5 -> v5 = coverAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentModel.Book(
            bookId = v0 ?: 0,
            bookName = v1 ?: "",
            bookStatus = v2 ?: 0,
            className = v3 ?: "",
            bookWords = v4 ?: 0,
            cover = v5,
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentModel.Book?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("book_words")
        intAdapter.toJson(writer, value.bookWords)
        writer.name("cover")
        // cover goes to its adapter as it is, null included.
        coverAdapter.toJson(writer, value.cover)
        writer.endObject()
    }
}
