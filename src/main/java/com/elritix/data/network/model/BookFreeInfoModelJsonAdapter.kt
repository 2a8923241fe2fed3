/*
 * Converts BookFreeInfoModel to and from a three-key JSON object: a phase number, a free chapter
 * count and a free duration. fromJson gathers each value into a nullable slot, skips unknown keys
 * and fills any unseen ones with 0. toJson writes all three keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BookFreeInfoModel against its wire keys; an absent key keeps the property's default. */
class BookFreeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookFreeInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phase", "free_chapter_nums", "free_duration")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * free_duration is read as a Long, so values past Int's range are kept. phase and
     * free_chapter_nums go through the Int adapter and fail on such values.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(BookFreeInfoModel)"

    override fun fromJson(reader: JsonReader): BookFreeInfoModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phase", "phase", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeChapterNums", "free_chapter_nums", reader)
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeDuration", "free_duration", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"phase":2} gives phase 2, freeChapterNums 0 and freeDuration 0L. An explicit null on
        // any key fails earlier, inside the loop.
        return BookFreeInfoModel(
            phase = v0 ?: 0,
            freeChapterNums = v1 ?: 0,
            freeDuration = v2 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: BookFreeInfoModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phase")
        intAdapter.toJson(writer, value.phase)
        writer.name("free_chapter_nums")
        intAdapter.toJson(writer, value.freeChapterNums)
        writer.name("free_duration")
        longAdapter.toJson(writer, value.freeDuration)
        writer.endObject()
    }
}
