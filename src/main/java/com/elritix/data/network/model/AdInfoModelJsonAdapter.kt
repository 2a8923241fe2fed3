/*
 * Converts between JSON and AdInfoModel, which has three String members read and written through
 * one shared String adapter. fromJson matches image, url and title by name in any order and skips
 * other names. It throws on an explicit null and gives missing members "". toJson always writes
 * all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AdInfoModel against its wire keys; an absent key keeps the property's default. */
class AdInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdInfoModel>() {
    /**
     * Indices 0, 1 and 2 returned by selectName select the image, url and title branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "url", "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(AdInfoModel)"

    override fun fromJson(reader: JsonReader): AdInfoModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"T"} gives image "" and url "". {"title":"T","url":null} throws at the
        // url member.
        return AdInfoModel(
            image = v0 ?: "",
            url = v1 ?: "",
            title = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: AdInfoModel?) {
        // nullSafe is the wrapper for writing a null; this adapter rejects one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // The output always has image, url and title, even when a value is "".
        writer.endObject()
    }
}
