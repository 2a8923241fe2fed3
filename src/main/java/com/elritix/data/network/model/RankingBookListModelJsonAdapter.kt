/*
 * Reads and writes RankingBookListModel as a JSON object with the keys list and title. fromJson
 * passes the list value to a nested adapter that reads every RankBookModel element. It sends the
 * title to the string adapter and skips any other key. The model is built once the object ends.
 * toJson writes list first and then title, using the same two adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RankingBookListModel against its wire keys; an absent key keeps the property's default. */
class RankingBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingBookListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "title")

    /**
     * The adapter is requested for the parameterized type List<RankBookModel>, so Moshi supplies a
     * list adapter. That list adapter parses each element with the adapter Moshi holds for
     * RankBookModel.
     */
    private val listOfRankBookModelAdapter: JsonAdapter<List<RankBookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RankBookModel::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RankingBookListModel)"

    override fun fromJson(reader: JsonReader): RankingBookListModel {
        var v0: List<RankBookModel>? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "list": null throws here rather than giving an empty list. Only an absent list
                // key becomes emptyList().
                0 -> v0 = listOfRankBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // An unrecognised key matches no option. For example, in {"list":[],"rank":2}
                    // the rank pair is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys take the same defaults as the constructor. For example, {"title":"Top"}
        // gives an empty list and the title "Top".
        return RankingBookListModel(
            list = v0 ?: emptyList(),
            title = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingBookListModel?) {
        // This adapter does not accept a null model. A caller that needs to write null must wrap
        // the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfRankBookModelAdapter.toJson(writer, value.list)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
