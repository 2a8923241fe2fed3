/*
 * Converts FreeOrderChapterModel to and from JSON: fromJson reads the eight keys in any order into
 * nullable locals through four nested Moshi adapters and builds the model after the object closes,
 * while toJson writes them in options order. Every key is required here: absent or null ones throw
 * JsonDataException.
 */
package com.elritix.data.drawer.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes FreeOrderChapterModel against its wire keys; an absent key keeps the property's default. */
class FreeOrderChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeOrderChapterModel>() {
    /**
     * Each name's position is the index selectName returns, so the when branches must keep the
     * same numbering; countdown maps to countDown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id", "book_name", "book_cover", "chapter_title", "status", "end_time", "countdown")

    /**
     * javaObjectType gives the boxed Integer adapter, which returns null for JSON null so the
     * branches can name the failing key.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val imageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)
    /**
     * Shared by end_time and countdown.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(FreeOrderChapterModel)"

    /**
     * A repeated key overwrites its local, so two status keys with values a and b leave status b.
     */
    override fun fromJson(reader: JsonReader): FreeOrderChapterModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: ImageModel? = null
        var v4: String? = null
        var v5: String? = null
        var v6: Long? = null
        var v7: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 without consuming an unlisted name.
            when (reader.selectName(options)) {
                // A present JSON null throws unexpectedNull, naming property bookId and key
                // book_id; all eight branches follow this rule.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                3 -> v3 = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookCover", "book_cover", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> v6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                7 -> v7 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countDown", "countdown", reader)
                -1 -> {
                    // Skipping the name before the value passes over an unknown key together with
                    // any nested value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never arrived is still null and throws missingProperty, so a payload lacking
        // only countdown fails.
        return FreeOrderChapterModel(
            bookId = v0 ?: throw Util.missingProperty("bookId", "book_id", reader),
            chapterId = v1 ?: throw Util.missingProperty("chapterId", "chapter_id", reader),
            bookName = v2 ?: throw Util.missingProperty("bookName", "book_name", reader),
            bookCover = v3 ?: throw Util.missingProperty("bookCover", "book_cover", reader),
            chapterTitle = v4 ?: throw Util.missingProperty("chapterTitle", "chapter_title", reader),
            status = v5 ?: throw Util.missingProperty("status", "status", reader),
            endTime = v6 ?: throw Util.missingProperty("endTime", "end_time", reader),
            countDown = v7 ?: throw Util.missingProperty("countDown", "countdown", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeOrderChapterModel?) {
        // Moshi's nullSafe() wrapper writes null without reaching this check.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        // Kotlin Int values are boxed when handed to the Integer adapter.
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("countdown")
        longAdapter.toJson(writer, value.countDown)
        writer.endObject()
    }
}
