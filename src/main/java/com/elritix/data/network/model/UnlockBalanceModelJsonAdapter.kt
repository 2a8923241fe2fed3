/*
 * Converts UnlockBalanceModel to and from a JSON object with six integer keys. fromJson walks the
 * object once, routing each matched key by its position in options into a nullable local, then
 * builds the model with 0 for any key that never appeared. An explicit JSON null on any key is
 * rejected rather than defaulted. toJson writes all six keys back in one fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes UnlockBalanceModel against its wire keys; an absent key keeps the property's default. */
class UnlockBalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<UnlockBalanceModel>() {
    /**
     * selectName returns the position of the matched key in this list, and each when branch below
     * assumes that position, so adding or reordering a key means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coins", "bonus_coins", "vouchers", "vip_level", "vip_expired", "dedicated_premium")

    /**
     * Boxed Integer adapter, so it can return null for a JSON null; the elvis throws in fromJson
     * turn that null into an error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(UnlockBalanceModel)"

    override fun fromJson(reader: JsonReader): UnlockBalanceModel {
        // Null here means the key was not seen; if a key repeats, the later value overwrites the
        // earlier one.
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusCoins", "bonus_coins", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipLevel", "vip_level", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipExpired", "vip_expired", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                -1 -> {
                    // Index -1 marks an unknown key: its name and its whole value, nested or not,
                    // are skipped so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"coins":5,"vip_level":2} gives coins 5 and vipLevel 2, with 0 for the other
        // four fields.
        return UnlockBalanceModel(
            coins = v0 ?: 0,
            bonusCoins = v1 ?: 0,
            vouchers = v2 ?: 0,
            vipLevel = v3 ?: 0,
            vipExpired = v4 ?: 0,
            dedicatedPremium = v5 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: UnlockBalanceModel?) {
        // Writing needs a non-null model, and every field is written, defaults included, so keys
        // that were absent on input come back as explicit 0 values on output.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coins")
        intAdapter.toJson(writer, value.coins)
        writer.name("bonus_coins")
        intAdapter.toJson(writer, value.bonusCoins)
        writer.name("vouchers")
        intAdapter.toJson(writer, value.vouchers)
        writer.name("vip_level")
        intAdapter.toJson(writer, value.vipLevel)
        writer.name("vip_expired")
        intAdapter.toJson(writer, value.vipExpired)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.endObject()
    }
}
