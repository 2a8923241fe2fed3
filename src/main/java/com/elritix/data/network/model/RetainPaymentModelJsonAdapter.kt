/*
 * Converts RetainPaymentModel between JSON and the model. Its charge info is a nested
 * RetainChargeInfoModel, read through the adapter Moshi returns for that type, and it is the only
 * property that may stay null. The other three, content, is_show and title, reject JSON null but
 * fall back to "" or false when their key is missing. toJson writes all four keys and passes the
 * nested info as is.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RetainPaymentModel against its wire keys; an absent key keeps the property's default. */
class RetainPaymentModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainPaymentModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("retain_charge_info", "content", "is_show", "title")

    /**
     * Resolved once at construction. The nested object is decoded by the adapter Moshi provides
     * for RetainChargeInfoModel, so that model's own defaults apply inside it.
     */
    private val retainChargeInfoModelNullableAdapter: JsonAdapter<RetainChargeInfoModel?> = moshi.adapter(RetainChargeInfoModel::class.java)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Boolean::class.javaObjectType asks Moshi for the boxed Boolean adapter, so a read can yield
     * null for the elvis check below.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(RetainPaymentModel)"

    override fun fromJson(reader: JsonReader): RetainPaymentModel {
        var v0: RetainChargeInfoModel? = null
        var v1: String? = null
        var v2: Boolean? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an absent key and "retain_charge_info": null
                // both leave retainChargeInfo null.
                0 -> v0 = retainChargeInfoModelNullableAdapter.fromJson(reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                // is_show must be a JSON boolean, and a missing key makes isShow false.
                2 -> v2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "is_show", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // v0 is passed unchanged because the property's default is already null.
        return RetainPaymentModel(
            retainChargeInfo = v0,
            content = v1 ?: "",
            isShow = v2 ?: false,
            title = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: RetainPaymentModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("retain_charge_info")
        // Writes the nested info under retain_charge_info whether it is null or not.
        retainChargeInfoModelNullableAdapter.toJson(writer, value.retainChargeInfo)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("is_show")
        booleanAdapter.toJson(writer, value.isShow)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
