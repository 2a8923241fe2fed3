/*
 * Reads and writes ReadingReportModel, whose JSON object holds an int code, a message, a Long
 * expire_time, a boolean finished, and an array of Ints named finish_ids. fromJson collects each
 * recognised value through its typed adapter, skips unknown keys, and fills the gaps with the
 * constructor defaults once the object closes. toJson writes all five keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ReadingReportModel against its wire keys; an absent key keeps the property's default. */
class ReadingReportModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingReportModel>() {
    /**
     * The positions in this table, from 0 for code to 4 for finish_ids, are the values the when in
     * fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "expire_time", "finished", "finish_ids")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * expire_time is declared as a Long, so it is read with this Long adapter rather than the Int
     * adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * The element type is given as the Java Integer class, because the list's element type has to
     * be a boxed class. The result is a List<Int> adapter.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(ReadingReportModel)"

    override fun fromJson(reader: JsonReader): ReadingReportModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: Long? = null
        var v3: Boolean? = null
        var v4: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime", "expire_time", reader)
                3 -> v3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished", "finished", reader)
                // An explicit null array throws. An absent array becomes emptyList(), and an empty
                // array [] gives an empty list as well.
                4 -> v4 = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finishIds", "finish_ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":0,"finished":true,"finish_ids":[1,2]} gives message "", expireTime
        // 0 and finishIds [1, 2].
        return ReadingReportModel(
            code = v0 ?: 0,
            message = v1 ?: "",
            expireTime = v2 ?: 0L,
            finished = v3 ?: false,
            finishIds = v4 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadingReportModel?) {
        // The report itself must not be null. Use nullSafe() to write a null report.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("expire_time")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("finished")
        booleanAdapter.toJson(writer, value.finished)
        writer.name("finish_ids")
        listOfIntAdapter.toJson(writer, value.finishIds)
        writer.endObject()
    }
}
