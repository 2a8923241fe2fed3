/*
 * Converts an AdsConfigModel to and from a JSON object holding an update_time number and an ads
 * array. fromJson accepts the two keys in either order, holds them in nullable locals and builds
 * the model once the object closes. A key that never appeared becomes 0L or an empty list. toJson
 * always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes AdsConfigModel against its wire keys; an absent key keeps the property's default. */
class AdsConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("update_time", "ads")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    /**
     * The AdConfigItemModel adapter from the given Moshi decodes each array element, so an element
     * that fails to decode makes the whole read fail.
     */
    private val listOfAdConfigItemModelAdapter: JsonAdapter<List<AdConfigItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdConfigItemModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(AdsConfigModel)"

    override fun fromJson(reader: JsonReader): AdsConfigModel {
        var v0: Long? = null
        var v1: List<AdConfigItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under either key throws; only a missing key gets the 0L or
                // empty-list default.
                0 -> v0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                1 -> v1 = listOfAdConfigItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ads", "ads", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdsConfigModel(
            updateTime = v0 ?: 0L,
            ads = v1 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("update_time")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("ads")
        listOfAdConfigItemModelAdapter.toJson(writer, value.ads)
        writer.endObject()
    }
}
