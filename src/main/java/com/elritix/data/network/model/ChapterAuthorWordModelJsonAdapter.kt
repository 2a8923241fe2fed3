/*
 * Converts a ChapterAuthorWordModel to and from a JSON object holding a chapter id and three
 * author strings. fromJson reads each known key into a nullable slot, skips unknown keys, and
 * falls back to the declared defaults for anything absent. toJson writes the same four keys back,
 * so a model written and read again comes back equal.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterAuthorWordModel against its wire keys; an absent key keeps the property's default. */
class ChapterAuthorWordModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterAuthorWordModel>() {
    /**
     * Each key's position here must match its branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id", "author_name", "author_avatar", "author_word")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterAuthorWordModel)"

    override fun fromJson(reader: JsonReader): ChapterAuthorWordModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Explicit nulls throw a JsonDataException instead of becoming defaults, and a
                // repeated key keeps the last value read.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorAvatar", "author_avatar", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorWord", "author_word", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their full values, so extra fields
                    // sent alongside do not break reading.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChapterAuthorWordModel(
            chapterId = v0 ?: 0,
            authorName = v1 ?: "",
            authorAvatar = v2 ?: "",
            authorWord = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterAuthorWordModel?) {
        // A null model throws before the object is opened; use nullSafe to allow writing null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_word")
        stringAdapter.toJson(writer, value.authorWord)
        writer.endObject()
    }
}
