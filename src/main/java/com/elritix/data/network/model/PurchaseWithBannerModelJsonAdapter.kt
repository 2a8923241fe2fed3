/*
 * Converts between JSON and PurchaseWithBannerModel, a list of PurchaseProductModel plus an
 * optional banner. Each list element and the banner are handed to adapters that Moshi supplies for
 * those types. fromJson gathers the two keys and skips any others, and toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PurchaseWithBannerModel against its wire keys; an absent key keeps the property's default. */
class PurchaseWithBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseWithBannerModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "banner")

    /**
     * Types.newParameterizedType builds the type List<PurchaseProductModel>, so Moshi returns a
     * list adapter whose elements go through the PurchaseProductModel adapter.
     */
    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseProductModel::class.java))
    private val linkBannerModelNullableAdapter: JsonAdapter<LinkBannerModel?> = moshi.adapter(LinkBannerModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseWithBannerModel)"

    override fun fromJson(reader: JsonReader): PurchaseWithBannerModel {
        var v0: List<PurchaseProductModel>? = null
        var v1: LinkBannerModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data fails the read, while a missing data key gives an empty
                // list.
                0 -> v0 = listOfPurchaseProductModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                // banner has no null check, so both a JSON null and a missing key leave it null.
                // Example: {"data":[]} gives an empty list and no banner.
                1 -> v1 = linkBannerModelNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseWithBannerModel(
            data = v0 ?: emptyList(),
            banner = v1,
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseWithBannerModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfPurchaseProductModelAdapter.toJson(writer, value.data)
        writer.name("banner")
        linkBannerModelNullableAdapter.toJson(writer, value.banner)
        writer.endObject()
    }
}
