/*
 * Converts ChapterBatchModel to and from a four-key JSON object. One int adapter serves book_id
 * and batch, an IntArray adapter serves chapter_ids and a boolean adapter serves is_purchased.
 * fromJson accepts the keys in any order and any subset of them, filling gaps with 0, an empty
 * array or false. toJson always writes all four in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterBatchModel against its wire keys; an absent key keeps the property's default. */
class ChapterBatchModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterBatchModel>() {
    /**
     * selectName returns a key's position in this list, which is the number the branches 0 to 3 in
     * fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_ids", "is_purchased", "batch")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val intArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterBatchModel)"

    override fun fromJson(reader: JsonReader): ChapterBatchModel {
        var v0: Int? = null
        var v1: IntArray? = null
        var v2: Boolean? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // book_id and batch share intAdapter, but a null in either throws with that
                // property's own names.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterIds", "chapter_ids", reader)
                2 -> v2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPurchased", "is_purchased", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batch", "batch", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"chapter_ids":[5,6],"batch":2} gives bookId 0, chapterIds [5,6], isPurchased
        // false and batch 2.
        return ChapterBatchModel(
            bookId = v0 ?: 0,
            chapterIds = v1 ?: IntArray(0),
            isPurchased = v2 ?: false,
            batch = v3 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterBatchModel?) {
        // Writing null throws before any token is written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_ids")
        intArrayAdapter.toJson(writer, value.chapterIds)
        writer.name("is_purchased")
        booleanAdapter.toJson(writer, value.isPurchased)
        writer.name("batch")
        intAdapter.toJson(writer, value.batch)
        writer.endObject()
    }
}
