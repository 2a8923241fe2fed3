/*
 * Converts between JSON and ActOperationModel across sixteen keys of Int, String, Long, Float and
 * List<Float> type. fromJson matches each member name against options and parses it with the
 * adapter for its property's type. It keeps each value in one of sixteen nullable locals.
 * Unmatched members are skipped, explicit nulls are rejected, and any local left null becomes the
 * property default in the constructor call. toJson writes all sixteen keys in the declared order.
 * Five adapters are fetched from Moshi once per instance and used in both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ActOperationModel against its wire keys; an absent key keeps the property's default. */
class ActOperationModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationModel>() {
    /**
     * Index i here stays paired with branch i in fromJson. "type" at 14 and "event_id" at 15 come
     * last, so appending a new key keeps the earlier indices stable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "url", "group_id", "start_time", "end_time", "update_time", "pop_position", "pop_type", "pop_relation_id", "image", "cancel_rect", "confirm_rect", "type", "event_id")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Only start_time and end_time go through this Long adapter; every other numeric key except
     * update_time uses the Int adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    /**
     * update_time alone is parsed into a Float. Changing that property's type also means changing
     * the adapter used in its fromJson branch and in toJson.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)
    /**
     * The element type is the boxed Float, so each array entry is read through Moshi's Float
     * adapter. cancel_rect and confirm_rect share this one instance.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType))

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationModel)"

    /**
     * The reader must be at an object start, as beginObject requires. Members may arrive in any
     * order.
     */
    override fun fromJson(reader: JsonReader): ActOperationModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: Long? = null
        var v6: Long? = null
        var v7: Float? = null
        var v8: Int? = null
        var v9: Int? = null
        var v10: Int? = null
        var v11: String? = null
        var v12: List<Float>? = null
        var v13: List<Float>? = null
        var v14: Int? = null
        var v15: String? = null
        // An array or primitive at the top level makes this call throw before any member is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                6 -> v6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                // A JSON integer such as 5 is accepted here and stored as 5.0f.
                7 -> v7 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popType", "pop_type", reader)
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popRelationId", "pop_relation_id", reader)
                11 -> v11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // A rectangle array of any length is accepted, because no check on its size is
                // made. An empty array gives an empty list, the same as a missing key.
                12 -> v12 = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelRect", "cancel_rect", reader)
                13 -> v13 = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmRect", "confirm_rect", reader)
                14 -> v14 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // event_id is read as a JSON string here, whereas ActAllModel's event_id is an
                // Int.
                15 -> v15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                -1 -> {
                    // Skipping the name and then its full value keeps the reader aligned on the
                    // next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"cancel_rect":[0.1,0.2,0.5,0.6]} gives id 3 and a cancelRect of four
        // floats. confirmRect is empty, title is "" and updateTime is 0f.
        return ActOperationModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            desc = v2 ?: "",
            url = v3 ?: "",
            groupId = v4 ?: 0,
            startTime = v5 ?: 0L,
            endTime = v6 ?: 0L,
            updateTime = v7 ?: 0f,
            popPosition = v8 ?: 0,
            popType = v9 ?: 0,
            popRelationId = v10 ?: 0,
            image = v11 ?: "",
            cancelRect = v12 ?: emptyList(),
            confirmRect = v13 ?: emptyList(),
            type = v14 ?: 0,
            eventId = v15 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ActOperationModel?) {
        // A null model is refused here; nullSafe is the wrapper that writes a JSON null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("update_time")
        floatAdapter.toJson(writer, value.updateTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("pop_type")
        intAdapter.toJson(writer, value.popType)
        writer.name("pop_relation_id")
        intAdapter.toJson(writer, value.popRelationId)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("cancel_rect")
        // Writes the list as a JSON array. An empty list writes [] and does not drop the key.
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("confirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        // The object closes after all sixteen members, so the output always contains every key.
        writer.endObject()
    }
}
