/*
 * Reads and writes CostDetailModel, a single chapter charge record. fromJson scans the object once
 * and records each of the nine known keys in its own nullable local. It then builds the model,
 * substituting zero, "" or false where a key never appeared. toJson writes all nine keys in a
 * fixed order. Every property is non-null, so any explicit JSON null fails the whole read.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes CostDetailModel against its wire keys; an absent key keeps the property's default. */
class CostDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostDetailModel>() {
    /**
     * selectName matches against this prepared list and returns an index. Branch numbers 0 to 8 in
     * fromJson correspond to these positions one for one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "book_id", "chapter_id", "coin", "premium", "cost_time", "discount_coin", "chapter_title", "batch")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Only cost_time is read as Long. The other numeric keys use the Int adapter, and a value
     * beyond Int range makes that read throw.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(CostDetailModel)"

    override fun fromJson(reader: JsonReader): CostDetailModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: Long? = null
        var v6: Int? = null
        var v7: String? = null
        var v8: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                // cost_time accepts values up to the Long range, and a fraction such as 1.5 still
                // throws.
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountCoin", "discount_coin", reader)
                // chapter_title goes through the string adapter, which turns a JSON number into
                // its text rather than failing.
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                // The Boolean adapter needs a JSON true or false here, and null is rejected with
                // both batch names.
                8 -> v8 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batch", "batch", reader)
                -1 -> {
                    // skipName consumes the unmatched name that selectName left in place, and
                    // skipValue then discards its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":7,"chapter_id":3,"id":9} builds id 9, because the later duplicate
        // overwrites v0, plus chapterId 3 and defaults for the rest.
        return CostDetailModel(
            id = v0 ?: 0,
            bookId = v1 ?: 0,
            chapterId = v2 ?: 0,
            coin = v3 ?: 0,
            premium = v4 ?: 0,
            costTime = v5 ?: 0L,
            discountCoin = v6 ?: 0,
            chapterTitle = v7 ?: "",
            batch = v8 ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value: CostDetailModel?) {
        // A null model cannot be written, and nullSafe() wrapping is the way to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("cost_time")
        // costTime is written through the Long adapter, so the full value is written unchanged.
        longAdapter.toJson(writer, value.costTime)
        writer.name("discount_coin")
        intAdapter.toJson(writer, value.discountCoin)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("batch")
        booleanAdapter.toJson(writer, value.batch)
        writer.endObject()
    }
}
