/*
 * Streams ReaderWelfareModel, a JSON object with two strings, title and url. fromJson reads them
 * in any order, ignores any other key, and uses empty strings for missing ones. toJson writes both
 * keys, title first.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ReaderWelfareModel against its wire keys; an absent key keeps the property's default. */
class ReaderWelfareModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReaderWelfareModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    /**
     * Both properties are strings, so a single adapter reads and writes them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ReaderWelfareModel)"

    override fun fromJson(reader: JsonReader): ReaderWelfareModel {
        var v0: String? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A null url throws, but an absent url ends up as "".
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    // Any key other than title or url is skipped together with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"url":"u"} gives title "" and url "u".
        return ReaderWelfareModel(
            title = v0 ?: "",
            url = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ReaderWelfareModel?) {
        // A null argument throws NullPointerException, and nothing is written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
