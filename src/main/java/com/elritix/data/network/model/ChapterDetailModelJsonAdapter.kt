/*
 * Converts a ChapterDetailModel to and from JSON, including the neighbouring chapters nested under
 * prev_chapter and next_chapter. Plain fields go through an int or string reader as in the other
 * models. Each neighbour is handed to an adapter for the same model type, so nesting is read and
 * written to whatever depth the data has. Missing plain keys take their declared defaults, and a
 * missing neighbour stays null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterDetailModel against its wire keys; an absent key keeps the property's default. */
class ChapterDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDetailModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "vip", "prev_chapter", "next_chapter", "content", "hash", "index", "word_count")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * This reader is obtained from Moshi for the model's own type, so nested chapters are parsed
     * by the same logic, recursively.
     */
    private val chapterDetailModelNullableAdapter: JsonAdapter<ChapterDetailModel?> = moshi.adapter(ChapterDetailModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDetailModel)"

    override fun fromJson(reader: JsonReader): ChapterDetailModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: ChapterDetailModel? = null
        var v4: ChapterDetailModel? = null
        var v5: String? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
                // Unlike the other branches, no null check follows, so a null result is stored as
                // is instead of throwing.
                3 -> v3 = chapterDetailModelNullableAdapter.fromJson(reader)
                4 -> v4 = chapterDetailModelNullableAdapter.fromJson(reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "word_count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a chapter whose next_chapter holds {"id":9} gets a nextChapter with id 9,
        // an empty title and null neighbours of its own.
        return ChapterDetailModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            vip = v2 ?: 0,
            prevChapter = v3,
            nextChapter = v4,
            content = v5 ?: "",
            hash = v6 ?: 0,
            index = v7 ?: 0,
            wordCount = v8 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("prev_chapter")
        // Neighbours are written through the same adapter, so a present one writes its own full
        // object, including its own neighbours, and a null one is passed on as null.
        chapterDetailModelNullableAdapter.toJson(writer, value.prevChapter)
        writer.name("next_chapter")
        chapterDetailModelNullableAdapter.toJson(writer, value.nextChapter)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("hash")
        intAdapter.toJson(writer, value.hash)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("word_count")
        intAdapter.toJson(writer, value.wordCount)
        writer.endObject()
    }
}
