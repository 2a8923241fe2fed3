/*
 * Converts TortBookInfoModel, which has four string properties, to and from JSON with one shared
 * Moshi string adapter. fromJson loops over the object's keys, storing matched values and
 * discarding unknown ones. It builds the model after the closing brace, with "" in place of any
 * key not seen. toJson writes title, intro, type and url in that order every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes TortBookInfoModel against its wire keys; an absent key keeps the property's default. */
class TortBookInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<TortBookInfoModel>() {
    /**
     * The indices 0 to 3 of these names select the matching branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "intro", "type", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(TortBookInfoModel)"

    override fun fromJson(reader: JsonReader): TortBookInfoModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                // A JSON null for type throws, even though an absent type key becomes "".
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TortBookInfoModel(
            title = v0 ?: "",
            intro = v1 ?: "",
            type = v2 ?: "",
            url = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: TortBookInfoModel?) {
        // toJson rejects a null model outright; writing one as JSON null requires wrapping this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
