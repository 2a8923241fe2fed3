/*
 * Converts one ranking between JSON and TopRankingModel: id and header as strings, and list as a
 * list of RankBookModel parsed by the element adapter the Moshi instance supplies. Values are
 * gathered during one pass over the object, and the model is built after endObject with "" and an
 * empty list standing in for absent keys. toJson writes id, header and list in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes TopRankingModel against its wire keys; an absent key keeps the property's default. */
class TopRankingModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopRankingModel>() {
    /**
     * Indices 0, 1 and 2 select the id, header and list branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "list")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val listAdapter: JsonAdapter<List<RankBookModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RankBookModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(TopRankingModel)"

    override fun fromJson(reader: JsonReader): TopRankingModel {
        var v0: String? = null
        var v1: String? = null
        var v2: List<RankBookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header", "header", reader)
                // An empty array yields an empty list, while a null value throws instead of
                // defaulting.
                2 -> v2 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    // Both the pending unknown name and its value must be consumed, or the next
                    // selectName would read a value where it expects a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopRankingModel(id = v0 ?: "", header = v1 ?: "", list = v2 ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: TopRankingModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
