/*
 * Converts BenefitsModel to and from JSON. It holds two lists of BenefitsListModel under daily and
 * newbie, plus an optional banner. Both lists go through one shared list adapter that reads each
 * element with Moshi's adapter for BenefitsListModel. The banner goes through Moshi's adapter for
 * LinkBannerModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes BenefitsModel against its wire keys; an absent key keeps the property's default. */
class BenefitsModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("daily", "newbie", "banner")

    private val listOfBenefitsListModelAdapter: JsonAdapter<List<BenefitsListModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BenefitsListModel::class.java))
    private val linkBannerModelNullableAdapter: JsonAdapter<LinkBannerModel?> = moshi.adapter(LinkBannerModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BenefitsModel)"

    override fun fromJson(reader: JsonReader): BenefitsModel {
        var v0: List<BenefitsListModel>? = null
        var v1: List<BenefitsListModel>? = null
        var v2: LinkBannerModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = listOfBenefitsListModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daily", "daily", reader)
                1 -> v1 = listOfBenefitsListModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newbie", "newbie", reader)
                // Unlike the lists, banner accepts null. A JSON null and an absent key both leave
                // it null, while a null for daily or newbie throws.
                2 -> v2 = linkBannerModelNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing lists become emptyList(), so callers can iterate daily and newbie without null
        // checks. {"daily":[]} and {} both give two empty lists.
        return BenefitsModel(
            daily = v0 ?: emptyList(),
            newbie = v1 ?: emptyList(),
            banner = v2,
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitsModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("daily")
        listOfBenefitsListModelAdapter.toJson(writer, value.daily)
        writer.name("newbie")
        listOfBenefitsListModelAdapter.toJson(writer, value.newbie)
        // A null banner is passed to nullValue(). Whether the key appears in the output then
        // depends on the writer's serializeNulls setting, and either way it reads back as null.
        writer.name("banner")
        linkBannerModelNullableAdapter.toJson(writer, value.banner)
        writer.endObject()
    }
}
