/*
 * Converts between one JSON object and an AdRewardModel. fromJson reads the keys in any order,
 * matches each against options by index and keeps each decoded value in a nullable local. The
 * model is built only after endObject, and the constructor defaults fill in any key that never
 * appeared. toJson always writes all seven keys in one fixed order, defaults included. The Int,
 * String and Boolean adapters come from the Moshi instance passed in, so reading and writing both
 * use that instance's handling of those types.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AdRewardModel against its wire keys; an absent key keeps the property's default. */
class AdRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdRewardModel>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches in fromJson; reordering only one side would, for example, send the "type" string
     * into the reward slot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reward", "type", "value", "count", "limit", "title", "desc")

    /**
     * The boxed type lets a JSON null decode to null, so it can be told apart from a real 0.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(AdRewardModel)"

    override fun fromJson(reader: JsonReader): AdRewardModel {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent.
        var v0: Int? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: Boolean? = null
        var v6: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException that names both the property
                // and the wire key; it does not fall back to the default. If a key appears twice,
                // the last value wins.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                5 -> v5 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                -1 -> {
                    // When selectName returns -1 it has not consumed the unknown name, so the name
                    // must be skipped before its value to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdRewardModel(
            reward = v0 ?: 0,
            type = v1 ?: "",
            value = v2 ?: 0,
            count = v3 ?: "",
            limit = v4 ?: 0,
            title = v5 ?: false,
            desc = v6 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: AdRewardModel?) {
        // A null model is rejected here; writing a null needs the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("count")
        stringAdapter.toJson(writer, value.count)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("title")
        booleanAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
}
