/*
 * Encodes HistoryCloudDelete as {"ids":[...]} holding strings and reads it back. A missing ids key
 * gives an empty array, an explicit null throws, and any other key is skipped with its value.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes HistoryCloudDelete against its wire keys; an absent key keeps the property's default. */
class HistoryCloudDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryCloudDelete>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    /**
     * Types.arrayOf(String) asks Moshi for an Array<String> adapter, which matches a JSON array of
     * strings.
     */
    private val arrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Types.arrayOf(String::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(HistoryCloudDelete)"

    override fun fromJson(reader: JsonReader): HistoryCloudDelete {
        var v0: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If ids appears twice, only the last array read is kept.
                0 -> v0 = arrayOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HistoryCloudDelete(
            ids = v0 ?: emptyArray(),
        )
    }

    override fun toJson(writer: JsonWriter, value: HistoryCloudDelete?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ids")
        // The ids are written as a JSON string array in array order.
        arrayOfStringAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
