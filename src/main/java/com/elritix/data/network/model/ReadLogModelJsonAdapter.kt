/*
 * Converts ReadLogModel to and from JSON. The model holds three Ints, a string and a Long, all at
 * the top level. fromJson matches each key against the options table, stores the value in a typed
 * local, skips unrecognised pairs, and replaces every key that never appeared with its default.
 * toJson writes book_id, chapter_id, chapter_title, position and read_time, in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ReadLogModel against its wire keys; an absent key keeps the property's default. */
class ReadLogModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogModel>() {
    /**
     * The branch numbers 0 to 4 in fromJson follow this order. Inserting a key in the middle would
     * shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id", "chapter_title", "position", "read_time")

    /**
     * The one boxed Int adapter reads book_id, chapter_id and position. A JSON null comes back as
     * Kotlin null rather than 0, so it reaches the null check.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ReadLogModel)"

    override fun fromJson(reader: JsonReader): ReadLogModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any key throws a JsonDataException that names the property
                // and the wire key.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                4 -> v4 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTime", "read_time", reader)
                -1 -> {
                    // Both calls are needed to pass over an unknown key and its value, whether
                    // that value is a scalar, an array or an object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"book_id":4,"position":20} gives chapter_id 0, chapter_title "", position
        // 20 and read_time 0.
        return ReadLogModel(
            bookId = v0 ?: 0,
            chapterId = v1 ?: 0,
            chapterTitle = v2 ?: "",
            position = v3 ?: 0,
            readTime = v4 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadLogModel?) {
        // Writing a null model throws. Wrap the adapter with nullSafe() where a null model is
        // possible.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("read_time")
        longAdapter.toJson(writer, value.readTime)
        writer.endObject()
    }
}
