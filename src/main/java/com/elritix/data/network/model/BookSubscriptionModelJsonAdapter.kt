/*
 * Turns a JSON object into a BookSubscriptionModel and back. fromJson reads each known key through
 * the matching int-array, long, string or boolean reader into a nullable slot and skips unknown
 * keys. It then fills any slot never seen with the default the data class itself declares. toJson
 * always writes all eleven keys in one fixed order. Prices and discounts travel as strings and are
 * never parsed as numbers here.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BookSubscriptionModel against its wire keys; an absent key keeps the property's default. */
class BookSubscriptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookSubscriptionModel>() {
    /**
     * The position of each key is the index the when branches in fromJson test, so this list and
     * those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_ids", "expire_time", "limit_time", "discount_relief", "is_vip", "discount", "original_price", "real_price", "vip_price", "need_notify", "need_buy_volume")

    private val intArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The boolean reader takes only JSON true or false, so a flag sent as 0 or 1 fails rather than
     * being converted.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(BookSubscriptionModel)"

    override fun fromJson(reader: JsonReader): BookSubscriptionModel {
        var v0: IntArray? = null
        var v1: Long? = null
        var v2: Long? = null
        var v3: String? = null
        var v4: Boolean? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        var v8: String? = null
        var v9: Boolean? = null
        var v10: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An array value such as [3,5,8] becomes a new IntArray; an explicit null for any
                // key here throws a JsonDataException rather than taking the default.
                0 -> v0 = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterIds", "chapter_ids", reader)
                1 -> v1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime", "expire_time", reader)
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitTime", "limit_time", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
                4 -> v4 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "is_vip", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "original_price", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realPrice", "real_price", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipPrice", "vip_price", reader)
                9 -> v9 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needNotify", "need_notify", reader)
                10 -> v10 = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needBuyVolume", "need_buy_volume", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing array gets its own fresh IntArray(0). Arrays compare by identity, so two
        // models decoded from the same JSON are not equal under data-class equals. These fallbacks
        // repeat the constructor defaults and must be kept in step with them.
        return BookSubscriptionModel(
            chapterIds = v0 ?: IntArray(0),
            expireTime = v1 ?: 0L,
            limitTime = v2 ?: 0L,
            discountRelief = v3 ?: "",
            isVip = v4 ?: false,
            discount = v5 ?: "",
            originalPrice = v6 ?: "",
            realPrice = v7 ?: "",
            vipPrice = v8 ?: "",
            needNotify = v9 ?: false,
            needBuyVolume = v10 ?: IntArray(0),
        )
    }

    override fun toJson(writer: JsonWriter, value: BookSubscriptionModel?) {
        // A null model is rejected with a NullPointerException before anything is written, so the
        // output never holds a half-started object.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chapter_ids")
        intArrayAdapter.toJson(writer, value.chapterIds)
        writer.name("expire_time")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("is_vip")
        booleanAdapter.toJson(writer, value.isVip)
        writer.name("discount")
        stringAdapter.toJson(writer, value.discount)
        writer.name("original_price")
        stringAdapter.toJson(writer, value.originalPrice)
        writer.name("real_price")
        stringAdapter.toJson(writer, value.realPrice)
        writer.name("vip_price")
        stringAdapter.toJson(writer, value.vipPrice)
        writer.name("need_notify")
        booleanAdapter.toJson(writer, value.needNotify)
        writer.name("need_buy_volume")
        intArrayAdapter.toJson(writer, value.needBuyVolume)
        writer.endObject()
    }
}
