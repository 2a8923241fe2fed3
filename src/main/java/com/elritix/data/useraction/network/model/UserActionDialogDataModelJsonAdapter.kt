/*
 * Streams UserActionDialogDataModel from and to JSON, matching its two known keys through a
 * prepared options table and handing each value to an adapter taken from Moshi. Absent keys fall
 * back to 0 and an empty map, an explicit JSON null is rejected, and unknown keys are skipped.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes UserActionDialogDataModel against its wire keys; an absent key keeps the property's default. */
class UserActionDialogDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionDialogDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expire_time", "pops")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    private val popsAdapter: JsonAdapter<Map<String, UserActionPopModel>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, UserActionPopModel::class.java)
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserActionDialogDataModel)"

    override fun fromJson(reader: JsonReader): UserActionDialogDataModel {
        var expireTime: Long? = null
        var pops: Map<String, UserActionPopModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for expire_time, 1 for pops) or -1
            // for any other key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> expireTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime", "expire_time", reader)
                1 -> pops = popsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pops", "pops", reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserActionDialogDataModel(expireTime ?: 0L, pops ?: LinkedHashMap())
    }

    override fun toJson(writer: JsonWriter, value: UserActionDialogDataModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("expire_time")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("pops")
        popsAdapter.toJson(writer, value.pops)
        writer.endObject()
    }
}
