/*
 * Turns a JSON object into a BookRewardModel and back, using one shared reader per value type.
 * fromJson walks the object's keys once and matches each against the options table. It parks each
 * matched value in a nullable slot, then builds the model with the property default for any slot
 * still empty. toJson writes all nine keys in a fixed order, whatever the values are. The two
 * methods share only the options and delegate adapters, all set once in the constructor and never
 * changed, so one instance can serve any number of calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BookRewardModel against its wire keys; an absent key keeps the property's default. */
class BookRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRewardModel>() {
    /**
     * Key order here fixes the indexes that selectName returns and that the when branches below
     * test; moving a key without renumbering its branch would store its value in the wrong slot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "num", "cost_time", "avatar_url", "prize_desc", "name", "ranking", "user_vip_level", "user_vip_type")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BookRewardModel)"

    override fun fromJson(reader: JsonReader): BookRewardModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Long? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException naming both the Kotlin property
                // and the wire key; only a missing key falls back to the default. If a key appears
                // twice, the later value overwrites the earlier one.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeDesc", "prize_desc", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking", "ranking", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipLevel", "user_vip_level", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipType", "user_vip_type", reader)
                -1 -> {
                    // selectName found no match, so the unknown key and its whole value, nested
                    // objects included, are skipped; for example {"user_id":7,"extra":[1]} gives
                    // userId 7 with every other field at its default.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookRewardModel(
            userId = v0 ?: 0,
            num = v1 ?: 0,
            costTime = v2 ?: 0L,
            avatarUrl = v3 ?: "",
            prizeDesc = v4 ?: "",
            name = v5 ?: "",
            ranking = v6 ?: 0,
            userVipLevel = v7 ?: 0,
            userVipType = v8 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: BookRewardModel?) {
        // Writing a null model fails at once, so callers that may hold null need the nullSafe
        // wrapper the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ranking")
        intAdapter.toJson(writer, value.ranking)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value.userVipType)
        writer.endObject()
    }
}
