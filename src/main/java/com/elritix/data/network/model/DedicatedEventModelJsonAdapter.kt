/*
 * Reads and writes DedicatedEventModel, three Int ids from the event section of a dedicated offer.
 * fromJson loops over the object, storing each id it recognises and skipping the rest. It builds
 * the model after endObject, with 0 standing in for any id not sent. All three keys share one Int
 * adapter, and toJson writes them in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DedicatedEventModel against its wire keys; an absent key keeps the property's default. */
class DedicatedEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedEventModel>() {
    /**
     * The branch numbers in fromJson are positions in this list: event_id is 0, prize_id is 1 and
     * prize_value is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "prize_id", "prize_value")

    /**
     * The boxed Int adapter returns null for a JSON null, which each branch then turns into an
     * error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedEventModel)"

    override fun fromJson(reader: JsonReader): DedicatedEventModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A fractional value such as 2.5, or one beyond Int range, cannot be read as an
                // Int and throws.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                // If prize_value appears twice, the second occurrence replaces the first.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeValue", "prize_value", reader)
                -1 -> {
                    reader.skipName()
                    // An unrecognised value is consumed in full so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"event_id":4} gives eventId 4 with prizeId and prizeValue both 0.
        return DedicatedEventModel(
            eventId = v0 ?: 0,
            prizeId = v1 ?: 0,
            prizeValue = v2 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedEventModel?) {
        // This method cannot emit null itself, so a nullable field needs the adapter wrapped with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_value")
        intAdapter.toJson(writer, value.prizeValue)
        writer.endObject()
    }
}
