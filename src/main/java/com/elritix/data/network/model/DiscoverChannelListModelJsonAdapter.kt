/*
 * Converts between a JSON object holding a single "list" array and DiscoverChannelListModel. Each
 * array element goes through the adapter Moshi supplies for DiscoverChannelModel. fromJson ignores
 * every other key and builds the model once the object closes.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes DiscoverChannelListModel against its wire keys; an absent key keeps the property's default. */
class DiscoverChannelListModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverChannelListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Parameterized List<DiscoverChannelModel> adapter, resolved from moshi once at construction
     * and used for both reading and writing.
     */
    private val listOfDiscoverChannelModelAdapter: JsonAdapter<List<DiscoverChannelModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverChannelModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverChannelListModel)"

    override fun fromJson(reader: JsonReader): DiscoverChannelListModel {
        var v0: List<DiscoverChannelModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "list": null throws, while a missing key or an empty array [] both yield an
                // empty list.
                0 -> v0 = listOfDiscoverChannelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"list": [], "total": 5} gives an empty list, and "total" is consumed by the -1
        // branch.
        return DiscoverChannelListModel(
            list = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoverChannelListModel?) {
        // A null model throws. Otherwise the single "list" key is written, as [] when empty.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfDiscoverChannelModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
