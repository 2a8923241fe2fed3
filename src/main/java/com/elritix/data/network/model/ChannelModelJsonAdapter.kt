/*
 * Turns a JSON object into a ChannelModel and back. fromJson reads the four known keys through a
 * string or int reader into nullable slots, skips everything else, and builds the model with
 * defaults for keys that never appeared. toJson writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChannelModel against its wire keys; an absent key keeps the property's default. */
class ChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelModel>() {
    /**
     * The index of each key here is the value the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "channel_id", "channel_name", "img")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ChannelModel)"

    override fun fromJson(reader: JsonReader): ChannelModel {
        var v0: String? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink", "app_link", reader)
                // An explicit null for any of the four keys throws a JsonDataException naming the
                // property and the wire key. An absent key just leaves its default, so
                // {"channel_id":2} gives channelId 2 and three empty strings.
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channel_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channel_name", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChannelModel(
            appLink = v0 ?: "",
            channelId = v1 ?: 0,
            channelName = v2 ?: "",
            img = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelModel?) {
        // Null models are rejected with a NullPointerException; wrap this adapter with nullSafe to
        // write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channelId)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }
}
