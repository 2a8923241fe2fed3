/*
 * Converts between a two-key JSON object and DiscoverChannelModel. It reads channel_id and name as
 * strings through one shared adapter and writes both back in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DiscoverChannelModel against its wire keys; an absent key keeps the property's default. */
class DiscoverChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverChannelModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverChannelModel)"

    override fun fromJson(reader: JsonReader): DiscoverChannelModel {
        var v0: String? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // channel_id is read as a string. Moshi's reader returns a bare JSON number in its
                // text form, so {"channel_id": 7} yields "7", while an explicit null throws.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channel_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // An unmatched name is still unread after selectName returns -1, so skipName
                    // must come before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name": "News"} gives channelId "" and name "News".
        return DiscoverChannelModel(
            channelId = v0 ?: "",
            name = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoverChannelModel?) {
        // A null model throws. Otherwise both keys are always written, empty strings included.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
