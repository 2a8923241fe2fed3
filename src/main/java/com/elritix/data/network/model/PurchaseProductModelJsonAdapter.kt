/*
 * Reads and writes the twenty-one properties of PurchaseProductModel with Moshi's streaming API.
 * fromJson holds one nullable local per property, v0 to v20 in the order of the options list,
 * fills whichever keys appear and skips unknown ones. It then constructs the model, using the
 * declared default for anything left null. Three shared adapters, for String, Int and Boolean, are
 * looked up once at construction and reused in both directions. toJson emits every property, so a
 * written object always carries all twenty-one keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PurchaseProductModel against its wire keys; an absent key keeps the property's default. */
class PurchaseProductModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseProductModel>() {
    /**
     * selectName returns a key's position in this list, and the branches in fromJson and the
     * locals v0 to v20 follow the same positions; for instance, 12 is is_first, read into v12 as a
     * Boolean. Adding or moving a key means changing the list, the local, the branch and the
     * constructor argument together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "currency", "coins", "bonus_coins", "vouchers", "product_type", "prize_vouchers", "badge_text", "badge_color", "title", "priority", "is_first", "up_percent", "up_to_value", "desc", "price_text", "discount", "original_price", "tag", "extra")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Only is_first uses this adapter, and it requires a JSON boolean there, so a value sent as 1
     * or "true" fails the read.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseProductModel)"

    override fun fromJson(reader: JsonReader): PurchaseProductModel {
        // A null local means its key has not been seen. A present key never leaves it null,
        // because a JSON null throws instead.
        var v0: String? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: Int? = null
        var v8: String? = null
        var v9: String? = null
        var v10: String? = null
        var v11: Int? = null
        var v12: Boolean? = null
        var v13: Int? = null
        var v14: Int? = null
        var v15: String? = null
        var v16: String? = null
        var v17: Int? = null
        var v18: Int? = null
        var v19: String? = null
        var v20: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // price, coins, vouchers, discount and the other Int fields are read as ints, so a
                // fractional number, or one outside the Int range, fails the read instead of being
                // truncated.
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins", reader)
                // bonus_coins is read as a String, unlike coins; a JSON number is still accepted
                // here, because nextString returns a number in its text form.
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusCoins", "bonus_coins", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "product_type", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeVouchers", "prize_vouchers", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                12 -> v12 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirst", "is_first", reader)
                13 -> v13 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upPercent", "up_percent", reader)
                14 -> v14 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upToValue", "up_to_value", reader)
                15 -> v15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                16 -> v16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceText", "price_text", reader)
                17 -> v17 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                18 -> v18 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "original_price", reader)
                19 -> v19 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                20 -> v20 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra", "extra", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fallbacks must equal the data class defaults. Example:
        // {"id":"p1","price":499,"is_first":true} yields id "p1", price 499, isFirst true,
        // productType "" and zero for every other number.
        return PurchaseProductModel(
            id = v0 ?: "",
            price = v1 ?: 0,
            currency = v2 ?: "",
            coins = v3 ?: 0,
            bonusCoins = v4 ?: "",
            vouchers = v5 ?: 0,
            productType = v6 ?: "",
            prizeVouchers = v7 ?: 0,
            badgeText = v8 ?: "",
            badgeColor = v9 ?: "",
            title = v10 ?: "",
            priority = v11 ?: 0,
            isFirst = v12 ?: false,
            upPercent = v13 ?: 0,
            upToValue = v14 ?: 0,
            desc = v15 ?: "",
            priceText = v16 ?: "",
            discount = v17 ?: 0,
            originalPrice = v18 ?: 0,
            tag = v19 ?: "",
            extra = v20 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseProductModel?) {
        // A null model is rejected here; a caller that may pass null must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("coins")
        intAdapter.toJson(writer, value.coins)
        writer.name("bonus_coins")
        stringAdapter.toJson(writer, value.bonusCoins)
        writer.name("vouchers")
        intAdapter.toJson(writer, value.vouchers)
        writer.name("product_type")
        stringAdapter.toJson(writer, value.productType)
        writer.name("prize_vouchers")
        intAdapter.toJson(writer, value.prizeVouchers)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("is_first")
        // isFirst is written as a JSON boolean, the same form fromJson requires when reading.
        booleanAdapter.toJson(writer, value.isFirst)
        writer.name("up_percent")
        intAdapter.toJson(writer, value.upPercent)
        writer.name("up_to_value")
        intAdapter.toJson(writer, value.upToValue)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("price_text")
        stringAdapter.toJson(writer, value.priceText)
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("original_price")
        intAdapter.toJson(writer, value.originalPrice)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("extra")
        stringAdapter.toJson(writer, value.extra)
        writer.endObject()
    }
}
