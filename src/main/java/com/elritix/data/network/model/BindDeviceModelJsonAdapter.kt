/*
 * Converts BindDeviceModel, a bound flag and a token string, to and from a two-key JSON object.
 * fromJson keeps each value in a nullable slot until the object closes, then applies the defaults
 * false and empty string to keys that never appeared. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BindDeviceModel against its wire keys; an absent key keeps the property's default. */
class BindDeviceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindDeviceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_bound", "token")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BindDeviceModel)"

    override fun fromJson(reader: JsonReader): BindDeviceModel {
        var v0: Boolean? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Boolean adapter accepts only JSON true or false. A 1, a "true" string or a
                // null fails the parse with JsonDataException.
                0 -> v0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBound", "is_bound", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body of {"token":"x"} yields isBound false and token x, so a missing flag reads as not
        // bound.
        return BindDeviceModel(
            isBound = v0 ?: false,
            token = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: BindDeviceModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("is_bound")
        booleanAdapter.toJson(writer, value.isBound)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
