/*
 * Converts RetainChargeInfoModel, a twelve-field record of strings and ints, to and from JSON
 * under snake_case keys. fromJson keeps one nullable local per property, v0 to v11, in the same
 * order as options, so the branch number, the local and the constructor argument line up. After
 * the object closes, each local that is still null takes the model's default, "" for text and 0
 * for numbers, because its key never appeared. toJson writes all twelve keys in option order with
 * the matching adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RetainChargeInfoModel against its wire keys; an absent key keeps the property's default. */
class RetainChargeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainChargeInfoModel>() {
    /**
     * The index of each name in this list is its branch number in fromJson: for example,
     * premium_num is 7 and retain_id is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_color", "badge_text", "coin_num", "id", "name", "original_price", "premium", "premium_num", "price_value", "prize", "currency_code", "retain_id")

    /**
     * Used for the seven text fields, including id, which is a String property here.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Used for the five Int fields: coin_num, original_price, premium_num, price_value and
     * retain_id.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(RetainChargeInfoModel)"

    override fun fromJson(reader: JsonReader): RetainChargeInfoModel {
        // Each slot stays null until its key is read, which is how an absent key is told apart
        // from a value that was read.
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: Int? = null
        var v8: Int? = null
        var v9: String? = null
        var v10: String? = null
        var v11: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any of these keys given as JSON null fails the read with an error that names the
                // property and the wire key, for example badgeColor and badge_color.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinNum", "coin_num", reader)
                // id goes through the string adapter, matching the String type of the id property.
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "original_price", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumNum", "premium_num", reader)
                // price_value and original_price are separate ints, each copied as read with
                // nothing linking the two.
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceValue", "price_value", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retainId", "retain_id", reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, since selectName leaves an
                    // unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"coin_num":5}, the result has coinNum 5 and every other property at its default, ""
        // or 0.
        return RetainChargeInfoModel(
            badgeColor = v0 ?: "",
            badgeText = v1 ?: "",
            coinNum = v2 ?: 0,
            id = v3 ?: "",
            name = v4 ?: "",
            originalPrice = v5 ?: 0,
            premium = v6 ?: "",
            premiumNum = v7 ?: 0,
            priceValue = v8 ?: 0,
            prize = v9 ?: "",
            currencyCode = v10 ?: "",
            retainId = v11 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: RetainChargeInfoModel?) {
        // A null model throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("coin_num")
        intAdapter.toJson(writer, value.coinNum)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("original_price")
        intAdapter.toJson(writer, value.originalPrice)
        writer.name("premium")
        stringAdapter.toJson(writer, value.premium)
        writer.name("premium_num")
        intAdapter.toJson(writer, value.premiumNum)
        writer.name("price_value")
        intAdapter.toJson(writer, value.priceValue)
        writer.name("prize")
        stringAdapter.toJson(writer, value.prize)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("retain_id")
        intAdapter.toJson(writer, value.retainId)
        writer.endObject()
    }
}
