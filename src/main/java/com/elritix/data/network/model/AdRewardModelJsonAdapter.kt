package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AdRewardModel against its wire keys; an absent key keeps the property's default. */
class AdRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdRewardModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reward")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(AdRewardModel)"

    override fun fromJson(reader: JsonReader): AdRewardModel {
        var v0: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdRewardModel(
            reward = v0 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: AdRewardModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.endObject()
    }
}
