/*
 * Converts WelfareSignModel to and from JSON. The welfare_list array goes through a List adapter
 * that Moshi builds for WelfareSignItemModel elements, and the other four keys share one string
 * adapter. Parsing fills nullable locals in any key order, then puts an empty list or empty
 * strings in place of keys that never appeared. Writing always emits all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes WelfareSignModel against its wire keys; an absent key keeps the property's default. */
class WelfareSignModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareSignModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("welfare_list", "bg_cover", "today_premium", "tomorrow_premium", "today_date")

    /**
     * Types.newParameterizedType describes List<WelfareSignItemModel>, so Moshi can find an
     * element adapter and read the JSON array into a list.
     */
    private val listOfWelfareSignItemModelAdapter: JsonAdapter<List<WelfareSignItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WelfareSignItemModel::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(WelfareSignModel)"

    override fun fromJson(reader: JsonReader): WelfareSignModel {
        var v0: List<WelfareSignItemModel>? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent welfare_list gives an empty list, but an explicit "welfare_list":null
                // throws, and a failure while reading any element fails the whole read.
                0 -> v0 = listOfWelfareSignItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("welfareList", "welfare_list", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgCover", "bg_cover", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todayPremium", "today_premium", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tomorrowPremium", "tomorrow_premium", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todayDate", "today_date", reader)
                -1 -> {
                    reader.skipName()
                    // skipValue drops an unknown value whatever its shape, so an unknown nested
                    // array or object is passed over too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"bg_cover":"x","welfare_list":[]} gives an empty welfareList, bgCover "x" and
        // empty strings for the other three fields.
        return WelfareSignModel(
            welfareList = v0 ?: emptyList(),
            bgCover = v1 ?: "",
            todayPremium = v2 ?: "",
            tomorrowPremium = v3 ?: "",
            todayDate = v4 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: WelfareSignModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("welfare_list")
        // The list is written as a JSON array in iteration order, each element going through the
        // list adapter built above.
        listOfWelfareSignItemModelAdapter.toJson(writer, value.welfareList)
        writer.name("bg_cover")
        stringAdapter.toJson(writer, value.bgCover)
        writer.name("today_premium")
        stringAdapter.toJson(writer, value.todayPremium)
        writer.name("tomorrow_premium")
        stringAdapter.toJson(writer, value.tomorrowPremium)
        writer.name("today_date")
        stringAdapter.toJson(writer, value.todayDate)
        writer.endObject()
    }
}
