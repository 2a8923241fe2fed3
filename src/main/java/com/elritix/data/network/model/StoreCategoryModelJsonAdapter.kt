/*
 * Converts between a JSON category object and StoreCategoryModel. "name", "id" and "cover" are
 * read as strings and "type" as an Int. Values are gathered in nullable locals by their position
 * in options, and missing keys fall back to "" or 0. toJson writes all four keys in the listed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes StoreCategoryModel against its wire keys; an absent key keeps the property's default. */
class StoreCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCategoryModel>() {
    /**
     * The when branches depend on this order: "id" is index 1, goes to v1 and becomes id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "cover", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(StoreCategoryModel)"

    override fun fromJson(reader: JsonReader): StoreCategoryModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // id is a String property, so it goes through stringAdapter. Moshi's reader also
                // returns a JSON number in its string form, so 12 and "12" both give "12". Null
                // throws.
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                // A null type throws; a missing one becomes 0.
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped, so extra server fields never fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks must match the data class defaults, because the constructor is always
        // given all four arguments.
        return StoreCategoryModel(
            name = v0 ?: "",
            id = v1 ?: "",
            cover = v2 ?: "",
            type = v3 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreCategoryModel?) {
        // A null model is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
