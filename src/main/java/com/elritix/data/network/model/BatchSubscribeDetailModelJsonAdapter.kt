/*
 * Converts a BatchSubscribeDetailModel to and from a JSON object with a book id, a chapter id, a
 * time and a chapter title. fromJson reads the keys in any order into nullable locals, ignores
 * unknown keys and builds the model after endObject, using 0, 0L or "" for keys that were absent.
 * toJson writes all four keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BatchSubscribeDetailModel against its wire keys; an absent key keeps the property's default. */
class BatchSubscribeDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchSubscribeDetailModel>() {
    /**
     * The index selectName returns comes from this order and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id", "time", "chapter_title")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * time is read as a Long, so values above Int.MAX_VALUE (2147483647) still decode.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeDetailModel)"

    override fun fromJson(reader: JsonReader): BatchSubscribeDetailModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Long? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under any key throws instead of giving the default, and book_id and
                // chapter_id fail on fractions.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                -1 -> {
                    reader.skipName()
                    // The name is skipped before the value because an unmatched name stays unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"chapter_id":12,"time":3000000000} gives bookId 0, chapterId 12, time
        // 3000000000 and chapterTitle "".
        return BatchSubscribeDetailModel(
            bookId = v0 ?: 0,
            chapterId = v1 ?: 0,
            time = v2 ?: 0L,
            chapterTitle = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeDetailModel?) {
        // A null model is rejected; wrap the adapter with nullSafe to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.endObject()
    }
}
