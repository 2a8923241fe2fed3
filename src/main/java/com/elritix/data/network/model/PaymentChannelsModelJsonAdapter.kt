/*
 * Converts PaymentChannelsModel, a list of PaymentChannelModel under data and a boolean under
 * is_first_pay; the list is read element by element by the adapter Moshi resolves for
 * PaymentChannelModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PaymentChannelsModel against its wire keys; an absent key keeps the property's default. */
class PaymentChannelsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "is_first_pay")

    private val listAdapter: JsonAdapter<List<PaymentChannelModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java))
    /**
     * is_first_pay is read as a JSON boolean here, so a number such as 1 makes the reader throw;
     * PaymentChannelsPayListModelJsonAdapter reads the same key as an integer.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(PaymentChannelsModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelsModel {
        var v0: List<PaymentChannelModel>? = null
        var v1: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                // Traced: {"data": [], "is_first_pay": true} gives an empty list and true;
                // {"data": [{}]} gives one channel with every field at its default, and
                // is_first_pay false.
                1 -> v1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_first_pay", "is_first_pay", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentChannelsModel(data = v0 ?: emptyList(), is_first_pay = v1 ?: false)
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelsModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.name("is_first_pay")
        booleanAdapter.toJson(writer, value.is_first_pay)
        writer.endObject()
    }
}
