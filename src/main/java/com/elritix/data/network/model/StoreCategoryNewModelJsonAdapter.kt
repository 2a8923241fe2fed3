/*
 * Converts between a JSON category entry and StoreCategoryNewModel. "group_id" is read as an Int
 * and the other three keys as strings. Values are collected by their position in options, and
 * unknown keys are skipped. The model is built with 0 or "" for keys that never appeared, and
 * toJson writes all four keys back in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes StoreCategoryNewModel against its wire keys; an absent key keeps the property's default. */
class StoreCategoryNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCategoryNewModel>() {
    /**
     * Index 0 is "group_id", so v0 holds the Int and v1 to v3 hold strings. Reordering this list
     * requires reordering the branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "name", "cover", "app_link")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(StoreCategoryNewModel)"

    override fun fromJson(reader: JsonReader): StoreCategoryNewModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A group_id that is null, fractional or outside the Int range aborts parsing.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                // The wire key app_link fills appLink; a JSON null there throws.
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink", "app_link", reader)
                -1 -> {
                    reader.skipName()
                    // Skipping the pending name before its value keeps the reader aligned with the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fallbacks here mirror the data class defaults. {"name": "A"} yields groupId 0, name
        // "A" and empty cover and appLink.
        return StoreCategoryNewModel(
            groupId = v0 ?: 0,
            name = v1 ?: "",
            cover = v2 ?: "",
            appLink = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreCategoryNewModel?) {
        // Writing a null model throws; a nullSafe wrapper is needed to write JSON null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.endObject()
    }
}
