/*
 * Maps a store banner between JSON and StoreRecommendBannerModel, reading and writing all nine
 * properties as strings through one shared Moshi string adapter. fromJson walks the object key by
 * key and matches each name against options by index. It holds each value in a nullable local and
 * builds the model only once the object closes, putting an empty string in place of any key that
 * never appeared. toJson writes the nine keys in the same order every time, so the output carries
 * every key even when its value is the empty default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes StoreRecommendBannerModel against its wire keys; an absent key keeps the property's default. */
class StoreRecommendBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreRecommendBannerModel>() {
    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * numbered branches in fromJson; reordering one without the other stores values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data_type", "title", "desc", "app_link", "img", "pop_position", "event_id", "group_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(StoreRecommendBannerModel)"

    override fun fromJson(reader: JsonReader): StoreRecommendBannerModel {
        // Null in these locals means the key was not seen; a key sent twice keeps its later value,
        // since each branch simply overwrites.
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        var v8: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with the JsonDataException built by
                // Util.unexpectedNull, which names both the property and the wire key; an absent
                // key instead falls back to "".
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType", "data_type", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink", "app_link", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // whole value, nested object or array included, are skipped to keep the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoreRecommendBannerModel(
            id = v0 ?: "",
            dataType = v1 ?: "",
            title = v2 ?: "",
            desc = v3 ?: "",
            appLink = v4 ?: "",
            img = v5 ?: "",
            popPosition = v6 ?: "",
            eventId = v7 ?: "",
            groupId = v8 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreRecommendBannerModel?) {
        // A null model cannot be written here; a nullable slot needs the nullSafe() wrapper named
        // in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("data_type")
        stringAdapter.toJson(writer, value.dataType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("pop_position")
        stringAdapter.toJson(writer, value.popPosition)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }
}
