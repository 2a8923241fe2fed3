/*
 * Converts between a JSON object and DiscountRankModel, the element type of
 * DiscountProductModel.rank. fromJson fills six slots by key index, rejects explicit nulls, skips
 * unknown keys and builds the model after the object closes. toJson writes all six keys back in
 * the same order through the shared int and string adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DiscountRankModel against its wire keys; an absent key keeps the property's default. */
class DiscountRankModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountRankModel>() {
    /**
     * Each index in this table drives the when in fromJson. For example, "user_id" is at 3, so
     * {"user_id": 42} sets v3 and gives userId 42.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reduction_coin", "reduction_chapter", "date", "user_id", "site_id", "user_nick")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DiscountRankModel)"

    override fun fromJson(reader: JsonReader): DiscountRankModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both reduction fields are read as whole ints. A fractional number such as 1.5 is
                // rejected by the reader's int parsing rather than truncated.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reductionCoin", "reduction_coin", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reductionChapter", "reduction_chapter", reader)
                // date stays the raw string from the wire, and no parsing or format check happens
                // here.
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId", "site_id", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNick", "user_nick", reader)
                -1 -> {
                    // The same skip pair as elsewhere: the name goes first because selectName left
                    // it unread, then the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Slots never seen take their defaults, so a rank entry of {} becomes all zeros and empty
        // strings.
        return DiscountRankModel(
            reductionCoin = v0 ?: 0,
            reductionChapter = v1 ?: 0,
            date = v2 ?: "",
            userId = v3 ?: 0,
            siteId = v4 ?: 0,
            userNick = v5 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscountRankModel?) {
        // A null model throws. Wrap the adapter with nullSafe() when writing nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reduction_coin")
        intAdapter.toJson(writer, value.reductionCoin)
        writer.name("reduction_chapter")
        intAdapter.toJson(writer, value.reductionChapter)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("site_id")
        intAdapter.toJson(writer, value.siteId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.endObject()
    }
}
