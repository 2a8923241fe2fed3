/*
 * Converts DailyRewardsModel to and from a two-key JSON object. fromJson loops over the object,
 * storing reward and premium_name when they appear and skipping anything else. It then builds the
 * model after endObject confirms the object closed. Both keys share one string adapter, which
 * toJson also uses to write them back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DailyRewardsModel against its wire keys; an absent key keeps the property's default. */
class DailyRewardsModelJsonAdapter(moshi: Moshi) : JsonAdapter<DailyRewardsModel>() {
    /**
     * The index of each name here must match its branch in fromJson: 0 for reward and 1 for
     * premium_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reward", "premium_name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DailyRewardsModel)"

    override fun fromJson(reader: JsonReader): DailyRewardsModel {
        var v0: String? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON number is read as its text, so "reward": 10 becomes "10". An explicit
                // null throws instead of falling back to "".
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumName", "premium_name", reader)
                -1 -> {
                    reader.skipName()
                    // The unknown key's value is consumed entirely, whether it is a scalar, an
                    // array or an object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} gives two empty strings, and {"reward":"a","reward":"b"} keeps "b".
        return DailyRewardsModel(
            reward = v0 ?: "",
            premiumName = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyRewardsModel?) {
        // A null model is refused outright, so nullable callers must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reward")
        stringAdapter.toJson(writer, value.reward)
        writer.name("premium_name")
        stringAdapter.toJson(writer, value.premiumName)
        writer.endObject()
    }
}
