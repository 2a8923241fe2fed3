/*
 * Turns a JSON object into a UserVipOwnerModel and back. fromJson walks the object's keys, matches
 * each against options and fills one nullable slot per property. toJson writes both keys in a
 * fixed order. The int and long adapters come from the Moshi instance passed in and serve both
 * directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes UserVipOwnerModel against its wire keys; an absent key keeps the property's default. */
class UserVipOwnerModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipOwnerModel>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "expire_time")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(UserVipOwnerModel)"

    override fun fromJson(reader: JsonReader): UserVipOwnerModel {
        var v0: Int? = null
        var v1: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is reported as an error naming the property and the wire key, so
                // {"status":null} fails instead of becoming 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> v1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime", "expire_time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"expire_time":99} gives status 0 and expireTime 99.
        return UserVipOwnerModel(
            status = v0 ?: 0,
            expireTime = v1 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVipOwnerModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("expire_time")
        longAdapter.toJson(writer, value.expireTime)
        writer.endObject()
    }
}
