/*
 * Converts RewardItemModel between JSON and the model using one Int adapter and one String
 * adapter. fromJson seeds its locals with the model's defaults, overwrites them as matching keys
 * arrive and passes them positionally to the constructor. toJson writes all five keys back in
 * option order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RewardItemModel against its wire keys; an absent key keeps the property's default. */
class RewardItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardItemModel>() {
    /**
     * The index of each key here is its branch number in fromJson, from prize_id at 0 through img
     * at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize_id", "desc", "value", "coin_name", "img")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RewardItemModel)"

    override fun fromJson(reader: JsonReader): RewardItemModel {
        var prizeId = 0
        var desc = ""
        var value = 0
        var coinName = ""
        // Starts at "0" rather than "", the same as the model's img default, so an item without
        // img still carries "0".
        var img = "0"
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                // This local value is the item's own field, separate from the value parameter of
                // toJson.
                2 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                3 -> coinName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinName", "coin_name", reader)
                // img is read with the string adapter, so a JSON null throws instead of keeping
                // "0".
                4 -> img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The positional order must match the model: prizeId, desc, value, coinName, img.
        return RewardItemModel(prizeId, desc, value, coinName, img)
    }

    /**
     * value is the whole item here, and value.value is its Int field.
     */
    override fun toJson(writer: JsonWriter, value: RewardItemModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("prize_id"); intAdapter.toJson(writer, value.prizeId)
        writer.name("desc"); stringAdapter.toJson(writer, value.desc)
        writer.name("value"); intAdapter.toJson(writer, value.value)
        writer.name("coin_name"); stringAdapter.toJson(writer, value.coinName)
        writer.name("img"); stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }
}
