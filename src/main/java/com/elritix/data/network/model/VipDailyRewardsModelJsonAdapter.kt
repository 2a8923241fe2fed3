/*
 * Maps a JSON object to VipDailyRewardsModel and back. One string adapter serves reward,
 * premium_name and desc, and a boxed boolean adapter serves has_received. fromJson keeps the last
 * value seen for each key and leaves unseen ones null until the constructor call, where they fall
 * back to empty strings or false. toJson always writes all four keys, empty strings included.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes VipDailyRewardsModel against its wire keys; an absent key keeps the property's default. */
class VipDailyRewardsModelJsonAdapter(moshi: Moshi) : JsonAdapter<VipDailyRewardsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reward", "premium_name", "has_received", "desc")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(VipDailyRewardsModel)"

    override fun fromJson(reader: JsonReader): VipDailyRewardsModel {
        var v0: String? = null
        var v1: String? = null
        var v2: Boolean? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 to 3 according to a key's position in options, or -1 for a key
            // not listed there.
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumName", "premium_name", reader)
                // Reading {"has_received":null} throws instead of giving false.
                2 -> v2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasReceived", "has_received", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included, so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VipDailyRewardsModel(
            reward = v0 ?: "",
            premiumName = v1 ?: "",
            hasReceived = v2 ?: false,
            desc = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: VipDailyRewardsModel?) {
        // A null value can't be written directly; callers that need JSON null have to wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reward")
        stringAdapter.toJson(writer, value.reward)
        writer.name("premium_name")
        stringAdapter.toJson(writer, value.premiumName)
        writer.name("has_received")
        booleanAdapter.toJson(writer, value.hasReceived)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
}
