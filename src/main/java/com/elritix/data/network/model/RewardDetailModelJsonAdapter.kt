/*
 * Converts one RewardDetailModel between JSON and the model. Unlike the adapters that use nullable
 * slots, fromJson starts each local at the same default the model declares, so a key that never
 * appears leaves that default in place. A key present with JSON null still fails. The model is
 * then built positionally, which ties the order of the locals to the constructor's parameter
 * order, and toJson writes the seven keys in option order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RewardDetailModel against its wire keys; an absent key keeps the property's default. */
class RewardDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDetailModel>() {
    /**
     * Index order is id 0, cost_time 1, cost_coin 2, cost_premium 3, book_id 4, book_name 5 and
     * prize_desc 6, and the when branches below depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "cost_time", "cost_coin", "cost_premium", "book_id", "book_name", "prize_desc")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Only cost_time uses it, since that is the one Long property.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RewardDetailModel)"

    override fun fromJson(reader: JsonReader): RewardDetailModel {
        // These starting values repeat the model's defaults. If a default in RewardDetailModel
        // changes, the matching one here must change too, or a missing key would produce a
        // different value than the model's own default.
        var id = 0
        var costTime = 0L
        var costCoin = 0
        var costPremium = 0
        var bookId = 0
        var bookName = ""
        var prizeDesc = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // cost_time goes through the Long adapter, so numbers past the Int range fit.
                1 -> costTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                2 -> costCoin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costCoin", "cost_coin", reader)
                3 -> costPremium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costPremium", "cost_premium", reader)
                4 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                // JSON null here throws rather than falling back to "".
                5 -> bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                6 -> prizeDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeDesc", "prize_desc", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is a positional call in the order id, costTime, costCoin, costPremium, bookId,
        // bookName, prizeDesc, matching RewardDetailModel. For {"cost_coin":30}, it yields
        // costCoin 30 with every other field at its starting value.
        return RewardDetailModel(id, costTime, costCoin, costPremium, bookId, bookName, prizeDesc)
    }

    override fun toJson(writer: JsonWriter, value: RewardDetailModel?) {
        // A null model is refused with an exception rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("cost_time"); longAdapter.toJson(writer, value.costTime)
        writer.name("cost_coin"); intAdapter.toJson(writer, value.costCoin)
        writer.name("cost_premium"); intAdapter.toJson(writer, value.costPremium)
        writer.name("book_id"); intAdapter.toJson(writer, value.bookId)
        writer.name("book_name"); stringAdapter.toJson(writer, value.bookName)
        writer.name("prize_desc"); stringAdapter.toJson(writer, value.prizeDesc)
        writer.endObject()
    }
}
