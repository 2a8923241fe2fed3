/*
 * Converts between a JSON object and DiscountInfoModel, collecting five fields by key index and
 * building the model after the object closes. The three int fields and desc share the int and
 * string adapters. Only expiry_time is read through a Long adapter, so it accepts whole numbers
 * beyond the Int range that the int fields would reject.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DiscountInfoModel against its wire keys; an absent key keeps the property's default. */
class DiscountInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountInfoModel>() {
    /**
     * Position here is the index selectName returns. For example, "expiry_time" at 4 feeds v4 and
     * the Long adapter, so reordering this list means moving the matching when branch too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "bought", "expiry", "desc", "expiry_time")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Boxed Long adapter, used only for expiryTime.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(DiscountInfoModel)"

    override fun fromJson(reader: JsonReader): DiscountInfoModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bought", "bought", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expiry", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                // A JSON null for expiry_time throws rather than defaulting, while an absent key
                // leaves v4 null and expiryTime becomes 0L.
                4 -> v4 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both skipName
                    // and skipValue are needed before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"discount": 80, "extra": 1} gives discount 80 and zero or "" everywhere else,
        // with "extra" skipped.
        return DiscountInfoModel(
            discount = v0 ?: 0,
            bought = v1 ?: 0,
            expiry = v2 ?: 0,
            desc = v3 ?: "",
            expiryTime = v4 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscountInfoModel?) {
        // A null model throws. Otherwise all five keys are written in options order, defaults
        // included.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("bought")
        intAdapter.toJson(writer, value.bought)
        writer.name("expiry")
        intAdapter.toJson(writer, value.expiry)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.endObject()
    }
}
