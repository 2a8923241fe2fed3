/*
 * Reads and writes RankingTabListModel, which is an object holding one key, list. fromJson hands
 * the array to a list adapter for RankingTabModel elements and ignores every other key. toJson
 * writes the list back under that single key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RankingTabListModel against its wire keys; an absent key keeps the property's default. */
class RankingTabListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The element adapter comes from Moshi for RankingTabModel, so each tab is parsed by whatever
     * adapter that Moshi instance has registered for the type.
     */
    private val listOfRankingTabModelAdapter: JsonAdapter<List<RankingTabModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RankingTabModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(RankingTabListModel)"

    override fun fromJson(reader: JsonReader): RankingTabListModel {
        var v0: List<RankingTabModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal "list": null throws a JsonDataException. An absent key does not throw
                // and is handled after the loop instead.
                0 -> v0 = listOfRankingTabModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} and {"other":1} both give a model with an empty list.
        return RankingTabListModel(
            list = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingTabListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfRankingTabModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
