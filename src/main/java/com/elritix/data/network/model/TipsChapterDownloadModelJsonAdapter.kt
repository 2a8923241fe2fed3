/*
 * Converts a chapter download discount between JSON and TipsChapterDownloadModel, using one float,
 * one string and one int adapter taken from Moshi. fromJson keeps each recognised value in a
 * nullable local and skips unknown keys. For keys that never appear it falls back to discount 1f,
 * an empty relief string and wholeSubscribe 0. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes TipsChapterDownloadModel against its wire keys; an absent key keeps the property's default. */
class TipsChapterDownloadModelJsonAdapter(moshi: Moshi) : JsonAdapter<TipsChapterDownloadModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "discount_relief", "whole_subscribe")

    /**
     * The boxed Float adapter can return null, so a JSON null reaches the unexpectedNull check
     * below instead of failing inside a primitive read.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(TipsChapterDownloadModel)"

    override fun fromJson(reader: JsonReader): TipsChapterDownloadModel {
        var v0: Float? = null
        var v1: String? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"discount":0.8} stores 0.8f, while {"discount":null} throws; with no discount
                // key at all the result keeps 1f.
                0 -> v0 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing discount becomes 1f rather than 0f, the same default the data class declares,
        // so the two must be changed together.
        return TipsChapterDownloadModel(discount = v0 ?: 1f, discountRelief = v1 ?: "", wholeSubscribe = v2 ?: 0)
    }

    override fun toJson(writer: JsonWriter, value: TipsChapterDownloadModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value.wholeSubscribe)
        writer.endObject()
    }
}
