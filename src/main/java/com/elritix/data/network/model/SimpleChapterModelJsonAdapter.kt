/*
 * Converts between a JSON chapter object and SimpleChapterModel. Nine known keys are matched by
 * position in options into nullable locals. Unknown keys are skipped, and missing ones take the
 * fallbacks passed to the constructor. Every property except "title" and "update_time" goes
 * through the Int adapter, so those numeric keys share its range limits. toJson writes all nine
 * keys in the listed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes SimpleChapterModel against its wire keys; an absent key keeps the property's default. */
class SimpleChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleChapterModel>() {
    /**
     * Positions 0 to 8 line up with the when branches. "word_count" is index 6, goes to v6 and
     * becomes wordCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "vip", "update_time", "code", "sequence", "word_count", "pub_time", "price")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Only update_time is read as a Long. A value such as 3000000000 fits here, but would fail in
     * any Int-typed key such as pub_time.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(SimpleChapterModel)"

    override fun fromJson(reader: JsonReader): SimpleChapterModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: Long? = null
        var v4: Int? = null
        var v5: Int? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "id" appears twice, the second value replaces the first, because each branch
                // simply reassigns its local.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
                // A null update_time throws; a missing one becomes 0L.
                3 -> v3 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "word_count", reader)
                // pub_time is parsed with intAdapter, so a number outside the Int range or with a
                // fractional part fails the whole chapter.
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pubTime", "pub_time", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // The unmatched name must be consumed before skipValue can drop its value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fallbacks repeat the data class defaults, because all nine arguments are passed
        // explicitly. An empty object {} yields id 0, title "" and zero for the rest.
        return SimpleChapterModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            vip = v2 ?: 0,
            updateTime = v3 ?: 0L,
            code = v4 ?: 0,
            sequence = v5 ?: 0,
            wordCount = v6 ?: 0,
            pubTime = v7 ?: 0,
            price = v8 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterModel?) {
        // A null chapter is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("update_time")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("sequence")
        intAdapter.toJson(writer, value.sequence)
        writer.name("word_count")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("pub_time")
        intAdapter.toJson(writer, value.pubTime)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
