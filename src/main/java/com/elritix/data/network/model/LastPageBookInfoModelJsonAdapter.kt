/*
 * Maps the last-page book info object, four integer fields, to LastPageBookInfoModel and back,
 * using one shared Int adapter for every key. fromJson keeps the latest value per key in nullable
 * locals and falls back to 0 for missing keys. toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes LastPageBookInfoModel against its wire keys; an absent key keeps the property's default. */
class LastPageBookInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<LastPageBookInfoModel>() {
    /**
     * Positions 0 to 3 here are the branch numbers below, and the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "follow_status", "book_id", "is_original_book")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(LastPageBookInfoModel)"

    override fun fromJson(reader: JsonReader): LastPageBookInfoModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                // follow_status and is_original_book are read as Int, so a JSON true or false in
                // these keys fails instead of mapping to 1 or 0.
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followStatus", "follow_status", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOriginalBook", "is_original_book", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every fallback is 0, so {"book_id":12} yields userId 0, followStatus 0, bookId 12 and
        // isOriginalBook 0; a sent 0 and a missing key look the same.
        return LastPageBookInfoModel(
            userId = v0 ?: 0,
            followStatus = v1 ?: 0,
            bookId = v2 ?: 0,
            isOriginalBook = v3 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: LastPageBookInfoModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("follow_status")
        intAdapter.toJson(writer, value.followStatus)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("is_original_book")
        intAdapter.toJson(writer, value.isOriginalBook)
        writer.endObject()
    }
}
