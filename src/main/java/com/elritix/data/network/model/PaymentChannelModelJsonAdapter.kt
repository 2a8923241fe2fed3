/*
 * Converts PaymentChannelModel, eleven fields of strings and integers, to and from a JSON object.
 * fromJson matches each key against options and stores the value in the slot from v0 to v10 named
 * by that index. It rejects JSON null with an error carrying the property name, wire key and
 * reader path, and skips unknown keys. The model is built only after the whole object is read.
 * toJson writes all eleven keys back in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PaymentChannelModel against its wire keys; an absent key keeps the property's default. */
class PaymentChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelModel>() {
    /**
     * Eleven names, indexed 0 to 10; opc_id at index 10 must stay paired with branch 10 and slot
     * v10, so any edit here has to be mirrored in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_color", "badge_text", "channel_code", "channel_id", "channel_name", "channel_scale", "currency_code", "payment_type", "payment_logo", "country_code", "opc_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The boxed Integer type lets a JSON null come back as null, so the branches below can reject
     * it with the field's own name.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(PaymentChannelModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: String? = null
        var v8: String? = null
        var v9: String? = null
        var v10: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The when has no else branch: selectName only returns an index into options or -1, so
            // every result is covered.
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channel_code", reader)
                // channel_id and channel_scale must be JSON integers; for example, 1.5 or
                // 3000000000 under either key makes the reader throw.
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channel_id", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channel_name", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelScale", "channel_scale", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType", "payment_type", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentLogo", "payment_logo", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                // A duplicate key, such as opc_id appearing twice, keeps the later value, since
                // the slot is simply reassigned.
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opcId", "opc_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop: it consumes the closing brace, so when this model is read as one
        // element of a list, the list adapter resumes at the next element.
        reader.endObject()
        return PaymentChannelModel(
            badgeColor = v0 ?: "",
            badgeText = v1 ?: "",
            channelCode = v2 ?: "",
            channelId = v3 ?: 0,
            channelName = v4 ?: "",
            channelScale = v5 ?: 0,
            currencyCode = v6 ?: "",
            paymentType = v7 ?: "",
            paymentLogo = v8 ?: "",
            countryCode = v9 ?: "",
            opcId = v10 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channelId)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channel_scale")
        intAdapter.toJson(writer, value.channelScale)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("payment_logo")
        stringAdapter.toJson(writer, value.paymentLogo)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("opc_id")
        intAdapter.toJson(writer, value.opcId)
        writer.endObject()
    }
}
