/*
 * Translates the eleven-key JSON object for PremiumModel in both directions. fromJson gathers
 * ints, Longs and strings into locals by key index and builds the model once the closing brace is
 * read; toJson writes every property under its key. No key is nullable here, so any explicit JSON
 * null aborts the read, and the error names the offending property and path.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PremiumModel against its wire keys; an absent key keeps the property's default. */
class PremiumModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumModel>() {
    /**
     * The option index is the branch number in fromJson: create_time is 3 and end_time is 4, read
     * into v3 and v4 as Long, and type, at index 5, is read as a string.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "coin", "remain", "create_time", "end_time", "type", "status", "desc", "button_text", "action", "book_name")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * create_time and end_time go through this Long adapter, so values beyond Int range are kept
     * whole.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PremiumModel)"

    override fun fromJson(reader: JsonReader): PremiumModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: Long? = null
        var v4: Long? = null
        var v5: String? = null
        var v6: Int? = null
        var v7: String? = null
        var v8: String? = null
        var v9: String? = null
        var v10: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order. Each branch only stores its value, and a key seen
                // twice keeps the later value.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remain", "remain", reader)
                3 -> v3 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                4 -> v4 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "button_text", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                -1 -> {
                    // Skipping both name and value leaves the reader on the next key, so unlisted
                    // fields, however nested, do not break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"coin":50,"remain":20,"end_time":1000} gives coin 50, remain 20, endTime
        // 1000L, and 0, 0L or "" elsewhere. remain is not checked against coin.
        return PremiumModel(
            id = v0 ?: 0,
            coin = v1 ?: 0,
            remain = v2 ?: 0,
            createTime = v3 ?: 0L,
            endTime = v4 ?: 0L,
            type = v5 ?: "",
            status = v6 ?: 0,
            desc = v7 ?: "",
            buttonText = v8 ?: "",
            action = v9 ?: "",
            bookName = v10 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PremiumModel?) {
        // A null model throws NullPointerException before beginObject, so nothing partial is
        // written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All eleven keys are written every time, so defaults such as an empty action still appear
        // in the output.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("remain")
        intAdapter.toJson(writer, value.remain)
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("button_text")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.endObject()
    }
}
