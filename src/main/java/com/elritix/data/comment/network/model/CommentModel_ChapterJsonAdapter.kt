/*
 * Turns the chapter object inside a comment into a CommentModel.Chapter and back. fromJson fills
 * one slot for each of the three keys it knows, skips the rest, and builds the chapter with the
 * defaults where a key was absent. toJson writes all three keys.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes CommentModel.Chapter against its wire keys; an absent key keeps the property's default. */
class CommentModel_ChapterJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel.Chapter>() {
    /**
     * Positions 0 to 2 are the branch numbers in fromJson, so reordering these names needs the
     * branches renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "book_id", "title")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(CommentModel.Chapter)"

    override fun fromJson(reader: JsonReader): CommentModel.Chapter {
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All three keys are non-null, so a JSON null on any of them throws; {"id":null}
                // fails, while {} gives id 0, bookId 0 and title "".
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // The name is skipped before the value because selectName leaves an unmatched
                    // name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentModel.Chapter(
            id = v0 ?: 0,
            bookId = v1 ?: 0,
            title = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentModel.Chapter?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
