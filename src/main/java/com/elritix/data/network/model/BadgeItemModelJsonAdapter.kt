/*
 * Converts a BadgeItemModel to and from a JSON object with two flags, a message and an unread
 * count. fromJson reads the four keys in any order into nullable locals and skips any other key.
 * After endObject it builds the model, using false, "" or 0 for keys that were absent. toJson
 * writes all four keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BadgeItemModel against its wire keys; an absent key keeps the property's default. */
class BadgeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemModel>() {
    /**
     * The positions 0 to 3 here are what selectName returns and what the when branches below
     * expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show", "message", "multiparty", "unread_num")

    /**
     * Boxed so a JSON null decodes to null and can be rejected instead of being read as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(BadgeItemModel)"

    override fun fromJson(reader: JsonReader): BadgeItemModel {
        var v0: Boolean? = null
        var v1: String? = null
        var v2: Boolean? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // show and multiparty must be JSON booleans; a null for either throws.
                0 -> v0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> v2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiparty", "multiparty", reader)
                // unread_num goes through the Int adapter, so a fraction fails the read and a null
                // throws.
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadNum", "unread_num", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"unread_num":3} gives show false, message "", multiparty false and
        // unreadNum 3.
        return BadgeItemModel(
            show = v0 ?: false,
            message = v1 ?: "",
            multiparty = v2 ?: false,
            unreadNum = v3 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: BadgeItemModel?) {
        // A null model is rejected; writing null requires the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("show")
        booleanAdapter.toJson(writer, value.show)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("multiparty")
        booleanAdapter.toJson(writer, value.multiparty)
        writer.name("unread_num")
        intAdapter.toJson(writer, value.unreadNum)
        writer.endObject()
    }
}
