/*
 * Converts a JSON object into a PrizeItemModel and back with Moshi's streaming reader and writer.
 * fromJson reads each recognised key into a nullable local and builds the model once the object
 * closes. toJson writes all four keys in a fixed order. The String and Int adapters are fetched
 * from Moshi once, at construction, and reused in both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PrizeItemModel against its wire keys; an absent key keeps the property's default. */
class PrizeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeItemModel>() {
    /**
     * selectName returns a key's position in this list, and fromJson branches on that position, so
     * the two must stay in step: index 3, valid_day, fills v3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "number", "type", "valid_day")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(PrizeItemModel)"

    override fun fromJson(reader: JsonReader): PrizeItemModel {
        var v0: String? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key sent as JSON null fails the whole read instead of falling back to the
                // default; only a missing key leaves its local null.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validDay", "valid_day", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"number":2,"extra":1} gives icon "", number 2, type "" and validDay 0, with
        // the unknown key skipped.
        return PrizeItemModel(
            icon = v0 ?: "",
            number = v1 ?: 0,
            type = v2 ?: "",
            validDay = v3 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: PrizeItemModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("valid_day")
        intAdapter.toJson(writer, value.validDay)
        writer.endObject()
    }
}
