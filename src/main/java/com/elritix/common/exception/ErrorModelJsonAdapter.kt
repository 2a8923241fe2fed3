/*
 * Converts ErrorModel to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object key by key and matches each name against the options table. toJson always writes both
 * keys.
 */
package com.elritix.common.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ErrorModel against its wire keys; an absent key keeps the property's default. */
class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ErrorModel)"

    override fun fromJson(reader: JsonReader): ErrorModel {
        var v0: Int? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for code, 1 for message) or -1 for
            // any other key. An explicit null under a known key throws a JsonDataException instead
            // of falling back to the default.
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Both the unknown key's name and its whole value are skipped, so the reader
                    // stays in step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local as null, so {} reads as code -2 and message
        // "".
        return ErrorModel(
            code = v0 ?: -2,
            message = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
