package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PurchaseProductModel against its wire keys; an absent key keeps the property's default. */
class PurchaseProductModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseProductModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "coins", "premium")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseProductModel)"

    override fun fromJson(reader: JsonReader): PurchaseProductModel {
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseProductModel(
            id = v0 ?: "",
            price = v1 ?: "",
            coins = v2 ?: 0,
            premium = v3 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseProductModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("coins")
        intAdapter.toJson(writer, value.coins)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.endObject()
    }
}
