/*
 * Converts a RewardTopThreeModel to and from a JSON object holding a list of item objects,
 * reward_num and fuzzy_reward_num. The list goes through the adapter Moshi resolves for
 * List<RewardTopThreeItemModel>, which handles each element with the item model's own adapter. The
 * number and the string are read directly. Missing keys take defaults and explicit nulls throw.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RewardTopThreeModel against its wire keys; an absent key keeps the property's default. */
class RewardTopThreeModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardTopThreeModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "reward_num", "fuzzy_reward_num")

    /**
     * Built from a parameterized List type so the element type survives erasure; it is looked up
     * once and reused by every call.
     */
    private val listOfRewardTopThreeItemModelAdapter: JsonAdapter<List<RewardTopThreeItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RewardTopThreeItemModel::class.java))
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RewardTopThreeModel)"

    override fun fromJson(reader: JsonReader): RewardTopThreeModel {
        var v0: List<RewardTopThreeItemModel>? = null
        var v1: Int? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "list": null throws rather than becoming empty; only an absent key gives
                // emptyList().
                0 -> v0 = listOfRewardTopThreeItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardNum", "reward_num", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
                -1 -> {
                    // Keys outside the three are read past and discarded, along with any nested
                    // value they hold.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"reward_num":5} this yields an empty list, rewardNum 5 and an empty fuzzyRewardNum.
        return RewardTopThreeModel(
            list = v0 ?: emptyList(),
            rewardNum = v1 ?: 0,
            fuzzyRewardNum = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardTopThreeModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfRewardTopThreeItemModelAdapter.toJson(writer, value.list)
        writer.name("reward_num")
        intAdapter.toJson(writer, value.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value.fuzzyRewardNum)
        writer.endObject()
    }
}
