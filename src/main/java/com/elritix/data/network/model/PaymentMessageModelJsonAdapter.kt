/*
 * Converts PaymentMessageModel, seven integer and string fields, to and from JSON. fromJson reads
 * keys in any order into slots v0 to v6 by their index in options. It throws on a JSON null, skips
 * unknown keys and builds the model once the object closes. toJson writes all seven keys back. One
 * Int delegate and one String delegate are shared across the fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PaymentMessageModel against its wire keys; an absent key keeps the property's default. */
class PaymentMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "message", "coin", "premium", "order_type", "order_price")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMessageModel)"

    /**
     * beginObject runs first, so input that is not a JSON object, such as an array or a bare
     * string, throws before any field is read.
     */
    override fun fromJson(reader: JsonReader): PaymentMessageModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: Int? = null
        var v6: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                // code, coin, premium and order_type are read as integers, so a value with
                // decimals fails here, whereas order_price goes through the string adapter and is
                // not parsed as a number.
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType", "order_type", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderPrice", "order_price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code": 0, "coin": 50} yields code 0 and coin 50, with desc, message and
        // order_price all "", so an explicit 0 and a missing key cannot be told apart afterwards.
        return PaymentMessageModel(
            code = v0 ?: 0,
            desc = v1 ?: "",
            message = v2 ?: "",
            coin = v3 ?: 0,
            premium = v4 ?: 0,
            orderType = v5 ?: 0,
            orderPrice = v6 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMessageModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("order_type")
        intAdapter.toJson(writer, value.orderType)
        writer.name("order_price")
        stringAdapter.toJson(writer, value.orderPrice)
        writer.endObject()
    }
}
