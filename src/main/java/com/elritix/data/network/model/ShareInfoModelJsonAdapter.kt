/*
 * Converts between a JSON share object and ShareInfoModel. fromJson walks the object's keys once,
 * matching each against options by position and parking each value in a nullable local. It then
 * builds the model, using "" for any key that never appeared. toJson writes all four keys back in
 * a fixed order. The wire keys "description" and "cover" feed the properties content and logo.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ShareInfoModel against its wire keys; an absent key keeps the property's default. */
class ShareInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShareInfoModel>() {
    /**
     * The when branches in fromJson switch on positions in this list. "cover" is index 2, so its
     * value lands in v2 and becomes logo; reordering the list without the branches would swap
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "cover", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ShareInfoModel)"

    override fun fromJson(reader: JsonReader): ShareInfoModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the four keys throws through unexpectedNull,
                // while an absent key leaves the local null and later yields "". If a key repeats,
                // the last value overwrites the earlier one.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // selectName leaves an unmatched name pending, so it is consumed before its
                    // value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShareInfoModel(
            title = v0 ?: "",
            content = v1 ?: "",
            logo = v2 ?: "",
            url = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ShareInfoModel?) {
        // A null model is rejected outright rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.content)
        writer.name("cover")
        stringAdapter.toJson(writer, value.logo)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
