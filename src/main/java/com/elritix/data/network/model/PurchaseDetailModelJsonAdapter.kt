/*
 * Maps a JSON object to a PurchaseDetailModel and back with Moshi's streaming reader and writer.
 * fromJson collects each recognised key into a nullable local and skips unknown keys. After the
 * closing brace it builds the model, filling every local still null with the same default the data
 * class declares. toJson writes all seven keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PurchaseDetailModel against its wire keys; an absent key keeps the property's default. */
class PurchaseDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseDetailModel>() {
    /**
     * The index of each name here picks the branch in fromJson, so 0 is order_fee into v0 and 6 is
     * currency_code into v6; the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_fee", "order_coin", "order_premium", "order_modify", "product_name", "channel_name", "currency_code")

    /**
     * order_fee is read through the boxed Float adapter, so a JSON number such as 4.99 becomes a
     * Float and keeps only that type's precision.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseDetailModel)"

    override fun fromJson(reader: JsonReader): PurchaseDetailModel {
        var v0: Float? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: Int? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key sent as JSON null fails the whole read; only a missing key falls back to
                // the default below.
                0 -> v0 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderFee", "order_fee", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderCoin", "order_coin", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderPremium", "order_premium", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderModify", "order_modify", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "product_name", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channel_name", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks repeat the data class defaults and must be kept equal to them by hand.
        // Example: {"order_coin":100,"currency_code":"USD"} yields orderFee 0.0, orderCoin 100,
        // currencyCode "USD" and empty names.
        return PurchaseDetailModel(
            orderFee = v0 ?: 0f,
            orderCoin = v1 ?: 0,
            orderPremium = v2 ?: 0,
            orderModify = v3 ?: 0,
            productName = v4 ?: "",
            channelName = v5 ?: "",
            currencyCode = v6 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseDetailModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("order_fee")
        floatAdapter.toJson(writer, value.orderFee)
        writer.name("order_coin")
        intAdapter.toJson(writer, value.orderCoin)
        writer.name("order_premium")
        intAdapter.toJson(writer, value.orderPremium)
        writer.name("order_modify")
        intAdapter.toJson(writer, value.orderModify)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }
}
