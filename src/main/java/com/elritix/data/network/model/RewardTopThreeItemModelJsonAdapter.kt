/*
 * Converts a RewardTopThreeItemModel to and from a JSON object keyed num, user_id, avatar_url and
 * name. fromJson collects each recognised value in a nullable local during one pass. It then
 * builds the model, replacing any still-null local with the property's default. toJson writes all
 * four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RewardTopThreeItemModel against its wire keys; an absent key keeps the property's default. */
class RewardTopThreeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardTopThreeItemModel>() {
    /**
     * selectName answers with a key's position in this list, so this order must match the when
     * branches: "user_id" returns 1 and lands in v1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num", "user_id", "avatar_url", "name")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RewardTopThreeItemModel)"

    override fun fromJson(reader: JsonReader): RewardTopThreeItemModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, naming both the property and the wire key; only a
                // missing key falls back to a default. A repeated key overwrites the earlier
                // value.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"num":3} this yields num 3, userId 0, and an empty avatarUrl and name.
        return RewardTopThreeItemModel(
            num = v0 ?: 0,
            userId = v1 ?: 0,
            avatarUrl = v2 ?: "",
            name = v3 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardTopThreeItemModel?) {
        // A non-null model always gets all four keys, defaults included.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
