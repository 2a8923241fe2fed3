package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes FanRanksListModel against its wire keys; an absent key keeps the property's default. */
class FanRanksListModelJsonAdapter(moshi: Moshi) : JsonAdapter<FanRanksListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "reward_num", "fuzzy_reward_num")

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
                0 -> v0 = listOfBookRewardModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardNum", "reward_num", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FanRanksListModel(
            list = v0 ?: emptyList(),
            rewardNum = v1 ?: 0,
            fuzzyRewardNum = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: FanRanksListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfBookRewardModelAdapter.toJson(writer, value.list)
        writer.name("reward_num")
        intAdapter.toJson(writer, value.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value.fuzzyRewardNum)
        writer.endObject()
    }
}
