/*
 * Converts RecommendModel to and from JSON with the same five keys as the Recommend2Model adapter,
 * except that the data list holds BookModel elements. Child adapters are looked up once from Moshi
 * and reused. fromJson gathers values in nullable locals and applies the model's defaults for keys
 * that never appeared. It rejects keys that appear with a JSON null. toJson writes every property
 * back under its wire name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RecommendModel against its wire keys; an absent key keeps the property's default. */
class RecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data", "type", "limit_time", "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Each element of the data array is decoded by the adapter Moshi supplies for BookModel, so an
     * exception on any element ends the whole read.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java))
    /**
     * Shared by type and id, which are both Int properties.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(RecommendModel)"

    override fun fromJson(reader: JsonReader): RecommendModel {
        var v0: String? = null
        var v1: List<BookModel>? = null
        var v2: Int? = null
        var v3: Long? = null
        var v4: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // The JSON array is read under data but stored as books. An empty array gives an
                // empty list, and an absent key gives the default emptyList().
                1 -> v1 = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // limit_time is read as a Long, so values past the Int range still fit.
                3 -> v3 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitTime", "limit_time", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // An unknown key and its value, nested or not, are skipped so the loop can
                    // move on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendModel(
            name = v0 ?: "",
            books = v1 ?: emptyList(),
            type = v2 ?: 0,
            limitTime = v3 ?: 0L,
            id = v4 ?: 0,
        )
    }

    /**
     * Only a null model is refused. Every property is non-null, so each key is always written.
     */
    override fun toJson(writer: JsonWriter, value: RecommendModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
