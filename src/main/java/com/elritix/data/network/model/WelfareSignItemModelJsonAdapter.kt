/*
 * Reads and writes the seven-field WelfareSignItemModel. One int adapter serves signed_day,
 * premium and final_premium, one string adapter serves status, icon_url and date, and a boolean
 * adapter serves in_activity. fromJson holds each value in its own nullable local until the object
 * ends, so keys may come in any order. toJson writes them in constructor order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes WelfareSignItemModel against its wire keys; an absent key keeps the property's default. */
class WelfareSignItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareSignItemModel>() {
    /**
     * Indexes 0 to 6 here must match the branch numbers and the locals v0 to v6 in fromJson;
     * inserting a name in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signed_day", "premium", "final_premium", "status", "icon_url", "in_activity", "date")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(WelfareSignItemModel)"

    override fun fromJson(reader: JsonReader): WelfareSignItemModel {
        // Each local stays null until its key is read, so null means only "absent": a JSON null
        // for the key throws instead of being stored.
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Boolean? = null
        var v6: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signedDay", "signed_day", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finalPremium", "final_premium", reader)
                // status and date are kept as the raw strings sent; nothing here parses or checks
                // their format.
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                5 -> v5 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inActivity", "in_activity", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                -1 -> {
                    reader.skipName()
                    // Keys not in options are skipped with their values, so extra keys never end
                    // parsing early.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"signed_day":2,"in_activity":true} gives signedDay 2, premium 0, finalPremium
        // 0, status "", iconUrl "", inActivity true and date "".
        return WelfareSignItemModel(
            signedDay = v0 ?: 0,
            premium = v1 ?: 0,
            finalPremium = v2 ?: 0,
            status = v3 ?: "",
            iconUrl = v4 ?: "",
            inActivity = v5 ?: false,
            date = v6 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: WelfareSignItemModel?) {
        // The check comes before beginObject, so a null value leaves nothing half-written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("signed_day")
        intAdapter.toJson(writer, value.signedDay)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("final_premium")
        intAdapter.toJson(writer, value.finalPremium)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("in_activity")
        booleanAdapter.toJson(writer, value.inActivity)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}
