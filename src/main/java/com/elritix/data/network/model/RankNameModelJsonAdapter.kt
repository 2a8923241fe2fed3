/*
 * Converts RankNameModel to and from JSON without reflection. fromJson reads the object one key at
 * a time into nullable locals and builds the model only after the closing brace, so the keys may
 * arrive in any order. toJson always writes both keys, rank_id first. The adapters are created
 * once in the constructor from the given Moshi instance and are reused on every call.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RankNameModel against its wire keys; an absent key keeps the property's default. */
class RankNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankNameModel>() {
    /**
     * selectName returns a key's position in this table, so branch 0 of fromJson is rank_id and
     * branch 1 is rank_name. Reordering the table without reordering the branches would swap the
     * two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank_id", "rank_name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RankNameModel)"

    override fun fromJson(reader: JsonReader): RankNameModel {
        var v0: String? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected with a JsonDataException that names both the property
                // and the wire key. Only a key that is missing falls back to the default. If the
                // same key appears twice, the last value wins.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "rank_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "rank_name", reader)
                -1 -> {
                    // The -1 branch handles a key that is not in the options. Both the name and
                    // its value must be skipped, or the next loop pass would read the leftover
                    // value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks repeat the constructor defaults. For example, {"rank_id":"5"} gives id
        // "5" and name "".
        return RankNameModel(id = v0 ?: "", name = v1 ?: "")
    }

    override fun toJson(writer: JsonWriter, value: RankNameModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rank_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("rank_name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
