/*
 * Streams UserActionPopModel from and to JSON. It reads enabled through Moshi's boxed Boolean
 * adapter and reads actions as a map from string keys to UserActionPopActionDetailModel, using the
 * adapter Moshi resolves for that model. A missing key yields false or an empty map, an explicit
 * null throws, and unknown keys are skipped.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes UserActionPopModel against its wire keys; an absent key keeps the property's default. */
class UserActionPopModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionPopModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "actions")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    private val actionsAdapter: JsonAdapter<Map<String, UserActionPopActionDetailModel>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, UserActionPopActionDetailModel::class.java)
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserActionPopModel)"

    override fun fromJson(reader: JsonReader): UserActionPopModel {
        var enabled: Boolean? = null
        var actions: Map<String, UserActionPopActionDetailModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so only the last enabled or actions
                // in the object counts.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> actions = actionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions", "actions", reader)
                -1 -> {
                    // skipName and skipValue together move past an unmatched key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserActionPopModel(enabled ?: false, actions ?: LinkedHashMap())
    }

    override fun toJson(writer: JsonWriter, value: UserActionPopModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("actions")
        // The actions map is written whole, with entries in the map's iteration order.
        actionsAdapter.toJson(writer, value.actions)
        writer.endObject()
    }
}
