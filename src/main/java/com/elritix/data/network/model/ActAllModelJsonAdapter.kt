/*
 * Converts between JSON objects and ActAllModel for Moshi. fromJson walks the object's members
 * once and matches each name against the options table. It stores each matched value in a nullable
 * local, then builds the model, using the property default for any local still null. toJson writes
 * all ten keys in one fixed order, so a written object carries every key even when its value is a
 * default. The Int, String and Long adapters are looked up from the passed Moshi once, at
 * construction, and both directions share them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ActAllModel against its wire keys; an absent key keeps the property's default. */
class ActAllModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllModel>() {
    /**
     * The position of each name in this list is the index that selectName returns, and the
     * branches in fromJson are numbered to match. Inserting a key anywhere but the end means
     * renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_name", "event_desc", "active_time", "expiry_time", "event_status", "fire_status", "url", "is_need_login", "image")

    /**
     * Asking for the boxed Integer class gives a nullable adapter. A JSON null therefore comes
     * back as null, which fromJson turns into an error that names the key.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    /**
     * This text appears only when the adapter itself is printed, for example in logs; it plays no
     * part in parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ActAllModel)"

    override fun fromJson(reader: JsonReader): ActAllModel {
        // Each local stays null until its key is seen, so null here means "absent" and makes the
        // constructor call use the default.
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Long? = null
        var v4: Long? = null
        var v5: Int? = null
        var v6: Int? = null
        var v7: String? = null
        var v8: Int? = null
        var v9: String? = null
        // The reader must be positioned at an object start; an array or primitive at this point
        // makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unconsumed. If
            // a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit null for a non-null property throws a JsonDataException naming both
                // the Kotlin property and the JSON key. For example, {"event_id":null} fails here
                // instead of falling back to 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "event_name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventDesc", "event_desc", reader)
                3 -> v3 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeTime", "active_time", reader)
                4 -> v4 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventStatus", "event_status", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fireStatus", "fire_status", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedLogin", "is_need_login", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Both calls are needed. The name and then its whole value, however deeply
                    // nested, must be consumed so that the next hasNext sees the following member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"event_id":7,"extra":[1]} yields eventId 7 and skips the extra member. Every
        // other property takes its default, such as eventName "" and activeTime 0.
        return ActAllModel(
            eventId = v0 ?: 0,
            eventName = v1 ?: "",
            eventDesc = v2 ?: "",
            activeTime = v3 ?: 0L,
            expiryTime = v4 ?: 0L,
            eventStatus = v5 ?: 0,
            fireStatus = v6 ?: 0,
            url = v7 ?: "",
            isNeedLogin = v8 ?: 0,
            image = v9 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ActAllModel?) {
        // This adapter cannot write a null model. Wrapping it with nullSafe makes it write a JSON
        // null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("active_time")
        longAdapter.toJson(writer, value.activeTime)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("event_status")
        intAdapter.toJson(writer, value.eventStatus)
        writer.name("fire_status")
        intAdapter.toJson(writer, value.fireStatus)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("is_need_login")
        intAdapter.toJson(writer, value.isNeedLogin)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        // Closing here ends the object after exactly ten members, whatever values the model held.
        writer.endObject()
    }
}
