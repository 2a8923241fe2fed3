/*
 * Converts between a JSON object and ComplaintChapterDataModel. fromJson reads each recognised key
 * into a nullable local, in whatever order the keys arrive, and builds the model only after the
 * object closes. toJson always writes number, shield and status in that fixed order. Scalar
 * parsing goes to the Int and Boolean adapters taken from the Moshi instance once, at
 * construction.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ComplaintChapterDataModel against its wire keys; an absent key keeps the property's default. */
class ComplaintChapterDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterDataModel>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this exact order. Inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "shield", "status")

    /**
     * The boxed Int type gives a null-safe adapter, so a JSON null comes back as null and can be
     * rejected below by property name.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterDataModel)"

    override fun fromJson(reader: JsonReader): ComplaintChapterDataModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws a JsonDataException that names both the property and the
                // key. A repeated key just overwrites v0, so the last occurrence wins.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shield", "shield", reader)
                2 -> v2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // On a miss, selectName leaves the name unread, so the name and then its whole
                    // value, nested objects included, must both be consumed before the next
                    // hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComplaintChapterDataModel(
            number = v0 ?: 0,
            shield = v1 ?: 0,
            status = v2 ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value: ComplaintChapterDataModel?) {
        // A null model is refused here, so callers that may hold null need this adapter wrapped
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("shield")
        intAdapter.toJson(writer, value.shield)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
