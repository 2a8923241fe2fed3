/*
 * Converts BatchSubscribeInfoModel to and from a JSON object with eight snake_case keys. fromJson
 * walks the object one key at a time. It matches each name against options and sends the value
 * through the shared String, Int or Float adapter into a nullable slot. Only after the object
 * closes does it build the model. toJson writes all eight keys in a fixed order, defaults
 * included, so its output reads back to an equal model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BatchSubscribeInfoModel against its wire keys; an absent key keeps the property's default. */
class BatchSubscribeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchSubscribeInfoModel>() {
    /**
     * The position of each key here is the index selectName returns. This order must stay aligned
     * with branches 0 to 7 in fromJson, because inserting a key in the middle would shift every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_chapter_title", "end_chapter_title", "count", "price", "discount_price", "dedicated_premium", "discount", "discount_text")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeInfoModel)"

    override fun fromJson(reader: JsonReader): BatchSubscribeInfoModel {
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: Int? = null
        var v6: Float? = null
        var v7: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws JsonDataException naming the
                // property and the key. A missing key leaves the slot null and takes the default
                // below, so {"count": null} fails while {} yields count 0.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startChapterTitle", "start_chapter_title", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endChapterTitle", "end_chapter_title", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPrice", "discount_price", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                // The Float adapter reads the number as a double and narrows it to Float, so a
                // discount of 0.85 arrives as the nearest Float value.
                6 -> v6 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountText", "discount_text", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread. skipName consumes it and
                    // skipValue drops its value, whatever its shape, so unknown keys pass without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BatchSubscribeInfoModel(
            startChapterTitle = v0 ?: "",
            endChapterTitle = v1 ?: "",
            count = v2 ?: 0,
            price = v3 ?: 0,
            discountPrice = v4 ?: 0,
            dedicatedPremium = v5 ?: 0,
            discount = v6 ?: 0f,
            discountText = v7 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeInfoModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start_chapter_title")
        stringAdapter.toJson(writer, value.startChapterTitle)
        writer.name("end_chapter_title")
        stringAdapter.toJson(writer, value.endChapterTitle)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("discount_price")
        intAdapter.toJson(writer, value.discountPrice)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_text")
        stringAdapter.toJson(writer, value.discountText)
        writer.endObject()
    }
}
