/*
 * Maps a fan-ranking JSON object to FanRanksListModel and back, handing the ranks array to a list
 * adapter built from moshi and reading total and message as scalars. The parse loop fills nullable
 * locals, and the constructor call applies the fallbacks.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes FanRanksListModel against its wire keys; an absent key keeps the property's default. */
class FanRanksListModelJsonAdapter(moshi: Moshi) : JsonAdapter<FanRanksListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ranks", "total", "message")

    /**
     * Decoding of each element is left to whatever adapter moshi supplies for BookRewardModel
     * inside a List.
     */
    private val listOfBookRewardModelAdapter: JsonAdapter<List<BookRewardModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookRewardModel::class.java))
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(FanRanksListModel)"

    override fun fromJson(reader: JsonReader): FanRanksListModel {
        var v0: List<BookRewardModel>? = null
        var v1: Int? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only an explicit null throws; a missing ranks key leaves v0 null, which ends as
                // an empty list.
                0 -> v0 = listOfBookRewardModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranks", "ranks", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // total is taken as sent and never compared with ranks.size: {"ranks":[a,b,c]} without
        // total yields three ranks and total 0.
        return FanRanksListModel(
            ranks = v0 ?: emptyList(),
            total = v1 ?: 0,
            message = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: FanRanksListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ranks")
        listOfBookRewardModelAdapter.toJson(writer, value.ranks)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
