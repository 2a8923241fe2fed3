/*
 * Converts a top tag between JSON and TopTagModel, whose two properties, app_link and tag_name,
 * are both strings handled by one Moshi string adapter. fromJson matches keys by index, rejects
 * explicit nulls, skips unknown keys and uses "" for any key not sent; toJson always writes both
 * keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes TopTagModel against its wire keys; an absent key keeps the property's default. */
class TopTagModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopTagModel>() {
    /**
     * app_link is index 0 and tag_name index 1; the order of keys in the input does not matter,
     * only these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "tag_name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(TopTagModel)"

    override fun fromJson(reader: JsonReader): TopTagModel {
        var v0: String? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink", "app_link", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName", "tag_name", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so both it and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopTagModel(
            appLink = v0 ?: "",
            tagName = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: TopTagModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }
}
