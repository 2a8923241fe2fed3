/*
 * Converts between a JSON object and DialogEventModel in both directions. fromJson walks the
 * object's keys once, matches each against the options table to choose a slot variable, and builds
 * the model only after the closing brace, putting zero or "" into any slot left null. toJson
 * writes all nine keys in a fixed order through the same two shared primitive adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DialogEventModel against its wire keys; an absent key keeps the property's default. */
class DialogEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogEventModel>() {
    /**
     * The position of each key here is the index that selectName returns. For example,
     * "prize_status" is at position 5, so it lands in v5 and becomes prizeStatus. Reordering or
     * inserting a key shifts every later index, so the when branches in fromJson must be
     * renumbered along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize_id", "prize_name", "prize_condition", "reward_value", "valid_day", "prize_status", "desc", "event_id", "img")

    /**
     * Boxed Int adapter, looked up once at construction and reused for every Int property in both
     * directions. Its nullable type is what lets fromJson detect a JSON null and reject it.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventModel)"

    override fun fromJson(reader: JsonReader): DialogEventModel {
        // There is one nullable slot per property, in options order. Null here means the key has
        // not been seen yet, and the constructor call later turns that into the default.
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: Int? = null
        var v8: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key occurs twice, the later value overwrites the slot, so the last occurrence
            // wins. A key given an explicit JSON null throws the exception built by
            // Util.unexpectedNull, which names both the Kotlin property and the JSON key, instead
            // of falling back to the default.
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeName", "prize_name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeCondition", "prize_condition", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardValue", "reward_value", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validDay", "valid_day", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeStatus", "prize_status", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
                -1 -> {
                    // On -1, selectName leaves the unknown name unconsumed, so the name must be
                    // skipped before its value. skipValue then discards the whole value, nested
                    // objects included, so an unrecognised key never fails the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object for
        // whatever parser encloses it.
        reader.endObject()
        // Example: the input {"prize_id": 3} sets only v0, giving prizeId 3 with every other field
        // zero or empty.
        return DialogEventModel(
            prizeId = v0 ?: 0,
            prizeName = v1 ?: "",
            prizeCondition = v2 ?: "",
            rewardValue = v3 ?: 0,
            validDay = v4 ?: 0,
            prizeStatus = v5 ?: 0,
            desc = v6 ?: "",
            eventId = v7 ?: 0,
            img = v8 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: DialogEventModel?) {
        // Writing a null model is rejected outright. Callers that may hold null need the
        // nullSafe() wrapper named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, defaults included, so a model read from {} serializes back
        // with all nine keys present.
        writer.beginObject()
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_name")
        stringAdapter.toJson(writer, value.prizeName)
        writer.name("prize_condition")
        stringAdapter.toJson(writer, value.prizeCondition)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("valid_day")
        intAdapter.toJson(writer, value.validDay)
        writer.name("prize_status")
        intAdapter.toJson(writer, value.prizeStatus)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }
}
