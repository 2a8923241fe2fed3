/*
 * Encodes BatchMessageModel as {"ids":[...]} and reads that shape back, using a Moshi array
 * adapter for the primitive IntArray. An absent ids key gives an empty array, and any other key is
 * skipped with its value.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BatchMessageModel against its wire keys; an absent key keeps the property's default. */
class BatchMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    private val intArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BatchMessageModel)"

    override fun fromJson(reader: JsonReader): BatchMessageModel {
        var v0: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for ids throws, naming the property and key; an empty JSON array []
                // is accepted and gives a zero-length IntArray.
                0 -> v0 = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BatchMessageModel(
            ids = v0 ?: IntArray(0),
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchMessageModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ids")
        // The ids are written in index order, and duplicates are sent unchanged.
        intArrayAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
