/*
 * Converts a topic recommendation between JSON and TopicRecommendModel: a title string and a books
 * list whose elements are StoreRecommendModel sections, each parsed by the adapter the Moshi
 * instance supplies for that class. Missing keys default to "" and an empty list, and toJson
 * writes title then books.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes TopicRecommendModel against its wire keys; an absent key keeps the property's default. */
class TopicRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicRecommendModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "books")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The books key holds StoreRecommendModel sections rather than single books, so each element
     * is a whole section with its own nested lists.
     */
    private val listAdapter: JsonAdapter<List<StoreRecommendModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(TopicRecommendModel)"

    override fun fromJson(reader: JsonReader): TopicRecommendModel {
        var v0: String? = null
        var v1: List<StoreRecommendModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // "books": null throws JsonDataException, while an absent books key yields an
                // empty list.
                1 -> v1 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopicRecommendModel(title = v0 ?: "", books = v1 ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: TopicRecommendModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("books")
        listAdapter.toJson(writer, value.books)
        writer.endObject()
    }
}
