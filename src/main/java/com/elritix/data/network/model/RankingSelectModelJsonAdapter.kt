/*
 * Parses and writes RankingSelectModel, a JSON object with two strings and an int. fromJson maps
 * each recognised key to a local through the options table, skips unknown keys, and then fills any
 * key that never appeared from its default. toJson writes id, title and type, in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RankingSelectModel against its wire keys; an absent key keeps the property's default. */
class RankingSelectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingSelectModel>() {
    /**
     * The positions 0, 1 and 2 here are the values selectName returns, and they must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The boxed Integer type is used so that a JSON null comes back as a Kotlin null, which the
     * null check in fromJson can then catch.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(RankingSelectModel)"

    override fun fromJson(reader: JsonReader): RankingSelectModel {
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A present but null type is an error, even though a missing type silently becomes
                // 0.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"9","type":2} gives id "9", title "" and type 2. A key repeated in
        // the input keeps its last value.
        return RankingSelectModel(
            id = v0 ?: "",
            title = v1 ?: "",
            type = v2 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingSelectModel?) {
        // A null argument throws at once, before anything is written, so the writer is never left
        // with a half-open object.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
