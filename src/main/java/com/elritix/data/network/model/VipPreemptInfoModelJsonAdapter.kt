/*
 * Converts a JSON object to VipPreemptInfoModel and back. remaining_time goes through a boxed long
 * adapter, and both counts share one boxed int adapter. Missing keys become 0 at the constructor
 * call, and present nulls stop the read with an error.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes VipPreemptInfoModel against its wire keys; an absent key keeps the property's default. */
class VipPreemptInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VipPreemptInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remaining_time", "total_count", "preempted_count")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(VipPreemptInfoModel)"

    override fun fromJson(reader: JsonReader): VipPreemptInfoModel {
        var v0: Long? = null
        var v1: Int? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value is read as a Long, so remaining_time must be a whole number that fits
                // in a Long, or longAdapter fails.
                0 -> v0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingTime", "remaining_time", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
                // If preempted_count arrives twice, the later value replaces the earlier one,
                // since each match overwrites v2.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preemptedCount", "preempted_count", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so new server fields
                    // don't break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"total_count":3} gives remainingTime 0, totalCount 3 and preemptedCount 0.
        return VipPreemptInfoModel(remainingTime = v0 ?: 0L, totalCount = v1 ?: 0, preemptedCount = v2 ?: 0)
    }

    override fun toJson(writer: JsonWriter, value: VipPreemptInfoModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("remaining_time")
        longAdapter.toJson(writer, value.remainingTime)
        writer.name("total_count")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("preempted_count")
        intAdapter.toJson(writer, value.preemptedCount)
        writer.endObject()
    }
}
