/*
 * Converts the chapter-unlock hint between JSON and ChapterUnlockHintModel, the nullable hint
 * inside the chapter detail response. fromJson collects up to ten values into local slots keyed by
 * their position in options and builds the model with defaults for keys that never appeared.
 * toJson writes every key in that same order. Four adapters, for Float, String, Boolean and Int,
 * are obtained once and reused.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterUnlockHintModel against its wire keys; an absent key keeps the property's default. */
class ChapterUnlockHintModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterUnlockHintModel>() {
    /**
     * selectName returns the position in this list, and the when branches below are numbered to
     * match, so the list and the branches change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "discount_text", "read_tips", "is_new_book", "original_price", "vip_price", "dedicated_premium", "real_price", "buy_vip_tips", "type")

    /**
     * These boxed adapters return null for a JSON null, which fromJson then turns into an error
     * for every field of this model.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterUnlockHintModel)"

    override fun fromJson(reader: JsonReader): ChapterUnlockHintModel {
        // Slots v0 to v9 line up with options. A slot still null after the loop means the key was
        // absent.
        var v0: Float? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Boolean? = null
        var v4: Int? = null
        var v5: String? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: String? = null
        var v9: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // discount defaults to 0f here when absent, unlike the 1f default in
                // ChapterSubscribeInfoModel. An explicit null throws.
                0 -> v0 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountText", "discount_text", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTips", "read_tips", reader)
                // is_new_book is read as a JSON boolean, and a number such as 1 is not accepted in
                // its place.
                3 -> v3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewBook", "is_new_book", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "original_price", reader)
                // vip_price is a string on the wire and in the model, unlike the integer prices
                // around it.
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipPrice", "vip_price", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realPrice", "real_price", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyVipTips", "buy_vip_tips", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown names are consumed with their value so the loop continues at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"real_price":50,"type":2} gives realPrice 50, type 2, discount 0f,
        // isNewBook false and empty strings.
        return ChapterUnlockHintModel(
            discount = v0 ?: 0f,
            discountText = v1 ?: "",
            readTips = v2 ?: "",
            isNewBook = v3 ?: false,
            originalPrice = v4 ?: 0,
            vipPrice = v5 ?: "",
            dedicatedPremium = v6 ?: 0,
            realPrice = v7 ?: 0,
            buyVipTips = v8 ?: "",
            type = v9 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterUnlockHintModel?) {
        // A null model is refused. Writing a nullable one needs the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_text")
        stringAdapter.toJson(writer, value.discountText)
        writer.name("read_tips")
        stringAdapter.toJson(writer, value.readTips)
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value.isNewBook)
        writer.name("original_price")
        intAdapter.toJson(writer, value.originalPrice)
        writer.name("vip_price")
        stringAdapter.toJson(writer, value.vipPrice)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("real_price")
        intAdapter.toJson(writer, value.realPrice)
        writer.name("buy_vip_tips")
        stringAdapter.toJson(writer, value.buyVipTips)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
