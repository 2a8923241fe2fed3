/*
 * Maps the JSON object carrying code, message, a nested data object and the purchase fields onto
 * PaymentResultModel and back. The nested object is read and written by whatever adapter Moshi
 * supplies for DialogRecommendModel, so its keys and rules live there. This adapter only decides
 * what happens when data is absent or null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PaymentResultModel against its wire keys; an absent key keeps the property's default. */
class PaymentResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data", "purchase_token", "sku_id")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val dialogRecommendModelAdapter: JsonAdapter<DialogRecommendModel?> = moshi.adapter(DialogRecommendModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PaymentResultModel)"

    override fun fromJson(reader: JsonReader): PaymentResultModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: DialogRecommendModel? = null
        var v3: String? = null
        var v4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // An explicit "data": null throws, while an absent data key gets a fresh
                // DialogRecommendModel() below, so the two cases differ.
                2 -> v2 = dialogRecommendModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseToken", "purchase_token", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuId", "sku_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":0,"purchase_token":"t1"} yields code 0, message "", a default data,
        // purchaseToken "t1" and skuId "".
        return PaymentResultModel(
            code = v0 ?: 0,
            message = v1 ?: "",
            data = v2 ?: DialogRecommendModel(),
            purchaseToken = v3 ?: "",
            skuId = v4 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentResultModel?) {
        // Writing a null result throws before beginObject, so the writer is left untouched.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        // The nested object is written in full by its own adapter, inside this object under
        // "data".
        dialogRecommendModelAdapter.toJson(writer, value.data)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("sku_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.endObject()
    }
}
