/*
 * Turns a JSON object into a BookTopicModel and back through one int reader and one string reader.
 * fromJson scans the object's keys once, stores each recognised value in a nullable slot and skips
 * the rest. It then builds the model with the declared default wherever a key never appeared.
 * toJson writes all ten keys, in the order of the options list, with every value present.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BookTopicModel against its wire keys; an absent key keeps the property's default. */
class BookTopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookTopicModel>() {
    /**
     * selectName returns the position of a key in this list, or -1 when it is not listed, and
     * fromJson's branches rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topic_name", "short_name", "intro", "add_time", "add_time_seconds", "topic_cover", "book_num", "read_num", "user_num")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BookTopicModel)"

    override fun fromJson(reader: JsonReader): BookTopicModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: Int? = null
        var v8: Int? = null
        var v9: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName", "topic_name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "short_name", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                // add_time and add_time_seconds are read independently, as a string and an int,
                // and nothing here checks that the two agree.
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addTime", "add_time", reader)
                // A number that does not fit an Int, or has a fractional part such as 1.5, makes
                // the int reader throw instead of truncating.
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addTimeSeconds", "add_time_seconds", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicCover", "topic_cover", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookNum", "book_num", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNum", "read_num", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNum", "user_num", reader)
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays on the
                    // next key; dropping either call would leave the loop reading a value where it
                    // expects a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"id":4,"book_num":12} yields id 4 and bookNum 12, empty strings for all
        // text and 0 for the other counts.
        return BookTopicModel(
            id = v0 ?: 0,
            topicName = v1 ?: "",
            shortName = v2 ?: "",
            intro = v3 ?: "",
            addTime = v4 ?: "",
            addTimeSeconds = v5 ?: 0,
            topicCover = v6 ?: "",
            bookNum = v7 ?: 0,
            readNum = v8 ?: 0,
            userNum = v9 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: BookTopicModel?) {
        // Null models are refused with a NullPointerException; the nullSafe wrapper is needed to
        // write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("add_time")
        stringAdapter.toJson(writer, value.addTime)
        writer.name("add_time_seconds")
        intAdapter.toJson(writer, value.addTimeSeconds)
        writer.name("topic_cover")
        stringAdapter.toJson(writer, value.topicCover)
        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("user_num")
        intAdapter.toJson(writer, value.userNum)
        writer.endObject()
    }
}
