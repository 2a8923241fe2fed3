/*
 * Reads and writes ReadLogItemModel, one JSON object holding a nested book object, a chapter id
 * and title, a read time, and two positions. fromJson gives the book value to Moshi's BookModel
 * adapter and the numbers to boxed Int and Long adapters. It collects them into locals and builds
 * the model once the object closes. toJson writes the six keys in declaration order, nesting the
 * book through the same BookModel adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ReadLogItemModel against its wire keys; an absent key keeps the property's default. */
class ReadLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogItemModel>() {
    /**
     * selectName gives 0 for book through 5 for index_position. The when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book", "chapter_id", "chapter_title", "read_time", "chapter_position", "index_position")

    private val bookModelAdapter: JsonAdapter<BookModel?> = moshi.adapter(BookModel::class.java)
    /**
     * This one adapter serves chapter_id, chapter_position and index_position. read_time uses the
     * separate Long adapter below because it is declared as a Long.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ReadLogItemModel)"

    override fun fromJson(reader: JsonReader): ReadLogItemModel {
        var v0: BookModel? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Long? = null
        var v4: Int? = null
        var v5: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The whole nested object is read by the BookModel adapter. A "book": null throws,
                // whereas a missing book key becomes a fresh BookModel() after the loop.
                0 -> v0 = bookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("book", "book", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                // read_time is read as a Long, so it accepts values larger than an Int can hold.
                3 -> v3 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTime", "read_time", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterPosition", "chapter_position", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexPosition", "index_position", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These defaults repeat the constructor defaults. For example,
        // {"chapter_id":12,"read_time":1700} gives an empty BookModel, chapter title "", and both
        // positions 0.
        return ReadLogItemModel(
            book = v0 ?: BookModel(),
            chapterId = v1 ?: 0,
            chapterTitle = v2 ?: "",
            readTime = v3 ?: 0L,
            chapterPosition = v4 ?: 0,
            indexPosition = v5 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadLogItemModel?) {
        // A null model throws NullPointerException before writing starts. The nullSafe() wrapper
        // is the way to allow null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book")
        bookModelAdapter.toJson(writer, value.book)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("read_time")
        longAdapter.toJson(writer, value.readTime)
        writer.name("chapter_position")
        intAdapter.toJson(writer, value.chapterPosition)
        writer.name("index_position")
        intAdapter.toJson(writer, value.indexPosition)
        writer.endObject()
    }
}
