/*
 * Converts between JSON objects and PaymentOrderModel in one pass each way. fromJson walks the
 * object's keys, matches each against the options table, parks the value in a nullable local, and
 * builds the model once the object closes. toJson writes all eleven keys in a fixed order. The
 * four value adapters are fetched from Moshi once, at construction, and shared by both directions,
 * so a call leaves no state behind in the adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PaymentOrderModel against its wire keys; an absent key keeps the property's default. */
class PaymentOrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOrderModel>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson: "coin" is index 2, lands in v2 and becomes goodId. Moving a name
     * without moving its branch sends that value into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sku_id", "coin", "premium", "price", "create_time", "status", "status_desc", "expiry_time", "channel", "paypal_url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Boxed types are requested so that a JSON null comes back as null and reaches the
     * unexpectedNull check in fromJson, which names the property in its error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(PaymentOrderModel)"

    override fun fromJson(reader: JsonReader): PaymentOrderModel {
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: Int? = null
        var v4: Double? = null
        var v5: Long? = null
        var v6: Int? = null
        var v7: String? = null
        var v8: Long? = null
        var v9: String? = null
        var v10: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any key here is rejected with a JsonDataException from
                // Util.unexpectedNull, unlike an absent key. A repeated key overwrites the earlier
                // value, so the last one wins.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuId", "sku_id", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                4 -> v4 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusDesc", "status_desc", reader)
                8 -> v8 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paypalUrl", "paypal_url", reader)
                -1 -> {
                    // Keys outside options are consumed name and value together, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"A7","price":9.99,"status":1} yields orderId "A7", price 9.99 and status
        // 1, and 0, 0L or "" for the other eight properties.
        return PaymentOrderModel(
            orderId = v0 ?: "",
            skuId = v1 ?: "",
            goodId = v2 ?: 0,
            goodType = v3 ?: 0,
            price = v4 ?: 0.0,
            createTime = v5 ?: 0L,
            status = v6 ?: 0,
            remark = v7 ?: "",
            expireTime = v8 ?: 0L,
            channel = v9 ?: "",
            paymentProcess = v10 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentOrderModel?) {
        // A null model is refused before anything is written, so writing a nullable reference
        // needs the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every property is written, defaults included, so the output always carries all eleven
        // keys; an untouched model writes "id":"" and "price":0.0.
        writer.name("id")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("sku_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("coin")
        intAdapter.toJson(writer, value.goodId)
        writer.name("premium")
        intAdapter.toJson(writer, value.goodType)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("status_desc")
        stringAdapter.toJson(writer, value.remark)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("paypal_url")
        stringAdapter.toJson(writer, value.paymentProcess)
        writer.endObject()
    }
}
