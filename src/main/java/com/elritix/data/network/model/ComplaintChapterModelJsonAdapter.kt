/*
 * Reads and writes the envelope around a ComplaintChapterDataModel. code and desc go through
 * scalar adapters. The data object is handed whole to the adapter Moshi supplies for
 * ComplaintChapterDataModel, so the nested rules live there. Keys may arrive in any order, and
 * unknown ones are skipped. toJson emits code, desc and data in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ComplaintChapterModel against its wire keys; an absent key keeps the property's default. */
class ComplaintChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * This adapter is resolved through the Moshi instance, so the nested object is parsed by
     * whichever adapter that instance holds for the class. A null result from it is rejected at
     * index 2.
     */
    private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel?> = moshi.adapter(ComplaintChapterDataModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterModel)"

    override fun fromJson(reader: JsonReader): ComplaintChapterModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: ComplaintChapterDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A fractional value such as 1.5 cannot be read as an Int and throws, as does an
                // explicit null.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // The string adapter reads a JSON number as its text, so "desc": 5 becomes "5".
                // Only null is rejected here.
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                2 -> v2 = complaintChapterDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the result is code 0, desc "" and a fresh ComplaintChapterDataModel(), not an
        // instance produced by the nested adapter.
        return ComplaintChapterModel(
            code = v0 ?: 0,
            desc = v1 ?: "",
            data = v2 ?: ComplaintChapterDataModel(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ComplaintChapterModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        complaintChapterDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
