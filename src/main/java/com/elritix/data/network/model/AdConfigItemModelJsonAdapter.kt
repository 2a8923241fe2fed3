/*
 * Converts between JSON and AdConfigItemModel, which has five members of String, Boolean, Long and
 * Int type. fromJson reads members in any order, matches them by name and rejects explicit nulls.
 * It skips unknown names and uses defaults for absent ones. toJson writes all five keys in
 * declared order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AdConfigItemModel against its wire keys; an absent key keeps the property's default. */
class AdConfigItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display", "refresh_time", "ad_id", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * display goes through Moshi's Boolean adapter, which expects JSON true or false. A number
     * such as 1 makes it throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * Only refresh_time uses this Long adapter; type uses the Int adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(AdConfigItemModel)"

    override fun fromJson(reader: JsonReader): AdConfigItemModel {
        var v0: String? = null
        var v1: Boolean? = null
        var v2: Long? = null
        var v3: String? = null
        var v4: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // An absent display gives false, so an item with no display key is built the same
                // way as one sent with false.
                1 -> v1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshTime", "refresh_time", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","type":2} gives id "a" and type 2, with display false, refreshTime 0
        // and adId "".
        return AdConfigItemModel(
            id = v0 ?: "",
            display = v1 ?: false,
            refreshTime = v2 ?: 0L,
            adId = v3 ?: "",
            type = v4 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: AdConfigItemModel?) {
        // Writing a null item needs the nullSafe wrapper; this adapter throws instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("display")
        booleanAdapter.toJson(writer, value.display)
        writer.name("refresh_time")
        longAdapter.toJson(writer, value.refreshTime)
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        // All five keys are always present in the written object, including those holding
        // defaults.
        writer.endObject()
    }
}
