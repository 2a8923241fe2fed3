/*
 * Converts an AdsConfigsModel to and from a JSON object holding a version_id and a configs object
 * keyed by string. fromJson collects the two keys into nullable locals in any order and builds the
 * model after the object closes, using 0 and an empty map for keys that are missing. toJson always
 * writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes AdsConfigsModel against its wire keys; an absent key keeps the property's default. */
class AdsConfigsModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version_id", "configs")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Each configs name becomes a map key and each value goes through the AdConfigModel adapter.
     * An empty JSON object gives an empty map, which equals the default used for a missing key.
     */
    private val mapOfStringAndAdConfigModelAdapter: JsonAdapter<Map<String, AdConfigModel>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, AdConfigModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(AdsConfigsModel)"

    override fun fromJson(reader: JsonReader): AdsConfigsModel {
        var v0: Int? = null
        var v1: Map<String, AdConfigModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // version_id is read by the Int adapter, so a fractional number such as 1.5 fails
                // instead of being truncated, and a JSON null throws instead of falling back to 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionId", "version_id", reader)
                1 -> v1 = mapOfStringAndAdConfigModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configs", "configs", reader)
                -1 -> {
                    reader.skipName()
                    // The unknown name has to be skipped before its value, or the reader would
                    // lose its place in the stream.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdsConfigsModel(
            versionId = v0 ?: 0,
            configs = v1 ?: emptyMap(),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigsModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        writer.name("configs")
        mapOfStringAndAdConfigModelAdapter.toJson(writer, value.configs)
        writer.endObject()
    }
}
