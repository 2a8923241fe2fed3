/*
 * Converts the chapter subscribe-info answer between JSON and ChapterSubscribeInfoModel. Unlike
 * the slot-based adapters beside it, fromJson starts from a default-constructed model and replaces
 * one field per key with copy. The defaults therefore come straight from the constructor,
 * including discount = 1f. toJson writes all twelve keys in the order of options, using four
 * adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterSubscribeInfoModel against its wire keys; an absent key keeps the property's default. */
class ChapterSubscribeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterSubscribeInfoModel>() {
    /**
     * The index of each name here is its branch number in fromJson, so the list and the branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscribe_id", "title", "real_price", "content", "read_tips", "type", "is_new_book",
        "original_price", "discount_price", "dedicated_premium", "discount", "discount_text",
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterSubscribeInfoModel)"

    override fun fromJson(reader: JsonReader): ChapterSubscribeInfoModel {
        // Starting from the constructor defaults means an absent key needs no fallback. For
        // example, {} gives discount 1f, and {"discount":0.8} gives discount 0.8f with every other
        // field at its default. Each matched key allocates a fresh copy.
        var m = ChapterSubscribeInfoModel()
        reader.beginObject()
        while (reader.hasNext()) {
            m = when (reader.selectName(options)) {
                // An explicit null still throws a JsonDataException, so {"title":null} fails even
                // though an absent title is accepted. A repeated key just copies again, and the
                // last value wins.
                0 -> m.copy(subscribeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribeId", "subscribe_id", reader))
                1 -> m.copy(title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader))
                2 -> m.copy(realPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realPrice", "real_price", reader))
                3 -> m.copy(content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader))
                4 -> m.copy(readTips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTips", "read_tips", reader))
                5 -> m.copy(type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader))
                6 -> m.copy(isNewBook = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewBook", "is_new_book", reader))
                // The wire key original_price fills the property originPrice.
                7 -> m.copy(originPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originPrice", "original_price", reader))
                8 -> m.copy(discountPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPrice", "discount_price", reader))
                9 -> m.copy(dedicatedPremium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader))
                10 -> m.copy(discount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader))
                11 -> m.copy(discountText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountText", "discount_text", reader))
                else -> {
                    // else covers selectName's -1 for unknown names. Skipping both the name and
                    // the value and returning m unchanged leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                    m
                }
            }
        }
        reader.endObject()
        // m already holds every value read, so no building step follows the loop.
        return m
    }

    override fun toJson(writer: JsonWriter, value: ChapterSubscribeInfoModel?) {
        // A null model is refused. The nullSafe() wrapper is the way to write a nullable one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each line writes a name and then its value. The two calls must stay together because
        // JsonWriter expects a value right after every name.
        writer.name("subscribe_id"); intAdapter.toJson(writer, value.subscribeId)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("real_price"); intAdapter.toJson(writer, value.realPrice)
        writer.name("content"); stringAdapter.toJson(writer, value.content)
        writer.name("read_tips"); stringAdapter.toJson(writer, value.readTips)
        writer.name("type"); intAdapter.toJson(writer, value.type)
        writer.name("is_new_book"); booleanAdapter.toJson(writer, value.isNewBook)
        writer.name("original_price"); intAdapter.toJson(writer, value.originPrice)
        writer.name("discount_price"); intAdapter.toJson(writer, value.discountPrice)
        writer.name("dedicated_premium"); intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("discount"); floatAdapter.toJson(writer, value.discount)
        writer.name("discount_text"); stringAdapter.toJson(writer, value.discountText)
        writer.endObject()
    }
}
