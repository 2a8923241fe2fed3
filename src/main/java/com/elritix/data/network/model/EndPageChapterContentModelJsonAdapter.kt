/*
 * Turns one JSON object into an EndPageChapterContentModel and back. fromJson collects each
 * recognised value in a nullable local and builds the model once the object closes. toJson always
 * writes all three keys in one fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes EndPageChapterContentModel against its wire keys; an absent key keeps the property's default. */
class EndPageChapterContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPageChapterContentModel>() {
    /**
     * selectName returns positions in this list (id 0, title 1, content 2), so renaming or
     * reordering a key means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(EndPageChapterContentModel)"

    override fun fromJson(reader: JsonReader): EndPageChapterContentModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key id fills chapterId. An explicit null here throws instead of
                // defaulting, and a repeated key keeps the last value.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back to the literals written here, not to the data class defaults, so
        // changing a default there needs the same change here; for example {"id":7} gives
        // chapterId 7, title "" and content "".
        return EndPageChapterContentModel(
            chapterId = v0 ?: 0,
            title = v1 ?: "",
            content = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: EndPageChapterContentModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
