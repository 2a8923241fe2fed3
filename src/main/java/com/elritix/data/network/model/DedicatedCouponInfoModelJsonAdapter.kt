/*
 * Reads and writes DedicatedCouponInfoModel, pairing a numeric code with an optional payload. code
 * goes through the Int adapter and must not be null. data goes through the adapter Moshi supplies
 * for DedicatedDataModel, and its result is stored without a null check. So a missing payload and
 * an explicit null payload both leave data null, and callers cannot tell them apart.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DedicatedCouponInfoModel against its wire keys; an absent key keeps the property's default. */
class DedicatedCouponInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedCouponInfoModel>() {
    /**
     * Index 0 is code and index 1 is data, and the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * The nested object is parsed by whatever adapter the Moshi instance holds for
     * DedicatedDataModel. A null it returns is kept, not rejected.
     */
    private val dedicatedDataModelNullableAdapter: JsonAdapter<DedicatedDataModel?> = moshi.adapter(DedicatedDataModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedCouponInfoModel)"

    override fun fromJson(reader: JsonReader): DedicatedCouponInfoModel {
        var v0: Int? = null
        var v1: DedicatedDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null code throws, while a missing code becomes 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // No check is made here, so "data": null yields a model with null data rather than
                // an error.
                1 -> v1 = dedicatedDataModelNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their full values are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":1} gives code 1 and data null, because data defaults to null rather
        // than to an empty payload.
        return DedicatedCouponInfoModel(
            code = v0 ?: 0,
            data = v1,
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedCouponInfoModel?) {
        // The model itself must not be null, although its data may be.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        // A null data value is handed to the nested adapter as it is, so what gets written depends
        // on that adapter and on the writer's serializeNulls setting.
        dedicatedDataModelNullableAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
