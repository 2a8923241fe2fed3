/*
 * Converts between JSON and ActQuickMapModel. Its one member, "collection", is a JSON object that
 * maps string keys to QuickActivityModel values. fromJson reads that member through a Map adapter,
 * skips any other member and falls back to an empty map. toJson writes the single key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ActQuickMapModel against its wire keys; an absent key keeps the property's default. */
class ActQuickMapModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActQuickMapModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collection")

    /**
     * Moshi's map adapter takes each member name inside collection as a key and parses its value
     * with QuickActivityModel's adapter. A name repeated inside collection makes it throw, unlike
     * a repeated top-level key, which simply overwrites.
     */
    private val mapOfStringAndQuickActivityModelAdapter: JsonAdapter<Map<String, QuickActivityModel>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, QuickActivityModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(ActQuickMapModel)"

    override fun fromJson(reader: JsonReader): ActQuickMapModel {
        var v0: Map<String, QuickActivityModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null collection throws, while {} gives an empty map.
                0 -> v0 = mapOfStringAndQuickActivityModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection", "collection", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActQuickMapModel(
            collection = v0 ?: emptyMap(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ActQuickMapModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("collection")
        // Each map entry is written back as one member of a JSON object under "collection".
        mapOfStringAndQuickActivityModelAdapter.toJson(writer, value.collection)
        writer.endObject()
    }
}
