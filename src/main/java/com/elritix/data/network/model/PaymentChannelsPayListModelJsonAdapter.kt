/*
 * Converts PaymentChannelsPayListModel, which pairs a list of PaymentChannelModel with a list of
 * PurchaseProductModel and an integer is_first_pay. Each list goes to its own parameterised List
 * adapter, so channel and product entries are read by the adapters Moshi resolves for their
 * element types, while this class handles only the outer object. The two lists are read
 * independently, and nothing here links a product to a channel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PaymentChannelsPayListModel against its wire keys; an absent key keeps the property's default. */
class PaymentChannelsPayListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsPayListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels", "products", "is_first_pay")

    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java))

    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseProductModel::class.java))

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(PaymentChannelsPayListModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelsPayListModel {
        var v0: List<PaymentChannelModel>? = null
        var v1: List<PurchaseProductModel>? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = listOfPaymentChannelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                1 -> v1 = listOfPurchaseProductModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                // Unlike PaymentChannelsModel, is_first_pay is an integer here, so JSON true or
                // false makes intAdapter throw, and 0 results both from an absent key and from an
                // explicit 0.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_first_pay", "is_first_pay", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"channels": [{}], "is_first_pay": 1} gives one channel with all default
        // fields, an empty products list and is_first_pay 1.
        return PaymentChannelsPayListModel(
            channels = v0 ?: emptyList(),
            products = v1 ?: emptyList(),
            is_first_pay = v2 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelsPayListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channels")
        listOfPaymentChannelModelAdapter.toJson(writer, value.channels)
        writer.name("products")
        listOfPurchaseProductModelAdapter.toJson(writer, value.products)
        writer.name("is_first_pay")
        intAdapter.toJson(writer, value.is_first_pay)
        writer.endObject()
    }
}
