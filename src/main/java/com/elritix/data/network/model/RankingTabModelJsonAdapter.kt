/*
 * Converts RankingTabModel to and from JSON. The object holds an int id, a string title, a nested
 * list of RankingSelectModel, and two booleans. fromJson fills five nullable locals as the keys
 * arrive in any order, skips unknown keys, and builds the model after the object closes. toJson
 * writes all five keys in declaration order. The adapters for each value type are built once in
 * the constructor and shared by both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RankingTabModel against its wire keys; an absent key keeps the property's default. */
class RankingTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabModel>() {
    /**
     * The positions 0 to 4 in this table are the branch numbers in fromJson, so the table and the
     * branches must be edited together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "list", "check", "audio")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val listOfRankingSelectModelAdapter: JsonAdapter<List<RankingSelectModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RankingSelectModel::class.java))
    /**
     * check and audio share this one boxed Boolean adapter. Requesting the boxed type lets a JSON
     * null reach the null checks in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(RankingTabModel)"

    override fun fromJson(reader: JsonReader): RankingTabModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: List<RankingSelectModel>? = null
        var v3: Boolean? = null
        var v4: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // The array is parsed by the list adapter, and each element goes through Moshi's
                // adapter for RankingSelectModel. A null list throws, while an absent list becomes
                // empty.
                2 -> v2 = listOfRankingSelectModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                3 -> v3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("check", "check", reader)
                4 -> v4 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":3,"check":true} gives title "", an empty list, check true and audio
        // false.
        return RankingTabModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            list = v2 ?: emptyList(),
            check = v3 ?: false,
            audio = v4 ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingTabModel?) {
        // The model itself must not be null. Callers that may pass null need nullSafe() around
        // this adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("list")
        listOfRankingSelectModelAdapter.toJson(writer, value.list)
        writer.name("check")
        booleanAdapter.toJson(writer, value.check)
        writer.name("audio")
        booleanAdapter.toJson(writer, value.audio)
        writer.endObject()
    }
}
