/*
 * Converts between a JSON object and EndPageBookModel, a record with 24 properties. fromJson keeps
 * one nullable slot per property, chooses the slot by the key's index in options, and builds the
 * model after the closing brace, using 0, 0f, "" or an empty list for slots never filled. Only
 * cover, read through the ImageModel adapter, accepts an explicit JSON null, and every other
 * property rejects one. toJson writes all 24 keys in options order.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes EndPageBookModel against its wire keys; an absent key keeps the property's default. */
class EndPageBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPageBookModel>() {
    /**
     * Each index here is both the branch number in fromJson and the slot suffix. For example,
     * "cover" is 15 (v15), "chapters" is 21 (v21) and "score" is 22 (v22). Inserting a key before
     * the end shifts every later index, so options, slots and branches must be edited together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "word_count", "label", "status", "subclass_id", "author_name", "short_intro", "section_id", "last_chapter_id", "last_chapter_title", "name", "book_addon_icon", "intro", "subclass_name", "read_number", "cover", "total_rows", "pos_id", "continue_chapter_id", "badge_text", "recommend_text", "chapters", "score", "total_pv")

    /**
     * Five shared adapters serve all 24 properties. Each is resolved from moshi once here, so
     * construction throws if moshi cannot supply one of the nested types.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * This adapter's nullable type matches the nullable cover property, and ImageModel comes from
     * the common network model package.
     */
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)
    /**
     * Parameterized list adapter: each element of the "chapters" array is decoded by Moshi's
     * adapter for EndPageChapterContentModel.
     */
    private val listOfEndPageChapterContentModelAdapter: JsonAdapter<List<EndPageChapterContentModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EndPageChapterContentModel::class.java))
    /**
     * Boxed Float adapter for score. For example, the JSON number 4.5 becomes 4.5f.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(EndPageBookModel)"

    override fun fromJson(reader: JsonReader): EndPageBookModel {
        // Slots follow options order, and null means the key has not been seen yet.
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: String? = null
        var v6: String? = null
        var v7: Int? = null
        var v8: Int? = null
        var v9: String? = null
        var v10: String? = null
        var v11: String? = null
        var v12: String? = null
        var v13: String? = null
        var v14: Int? = null
        var v15: ImageModel? = null
        var v16: Int? = null
        var v17: Int? = null
        var v18: Int? = null
        var v19: String? = null
        var v20: String? = null
        var v21: List<EndPageChapterContentModel>? = null
        var v22: Float? = null
        var v23: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "word_count", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassId", "subclass_id", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortIntro", "short_intro", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                11 -> v11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookAddonIcon", "book_addon_icon", reader)
                12 -> v12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                13 -> v13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                14 -> v14 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNumber", "read_number", reader)
                // The cover branch is the only one without a null check, so "cover": null leaves
                // v15 null exactly as an absent key does.
                15 -> v15 = imageModelNullableAdapter.fromJson(reader)
                16 -> v16 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows", "total_rows", reader)
                17 -> v17 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "pos_id", reader)
                18 -> v18 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("continueChapterId", "continue_chapter_id", reader)
                19 -> v19 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                20 -> v20 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendText", "recommend_text", reader)
                // "chapters": null throws, while a missing key or [] yields an empty list.
                21 -> v21 = listOfEndPageChapterContentModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapters", "chapters", reader)
                // score keeps fractions, unlike the int fields. An integer such as 4 is accepted
                // and becomes 4.0f.
                22 -> v22 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                // total_pv is a string even though read_number is an int. The reader returns a
                // bare number here as its text, so 1200 becomes "1200".
                23 -> v23 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                -1 -> {
                    // selectName leaves an unknown name unread on -1, so the name is skipped
                    // before its value, and a nested value is discarded whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"book_id": 9, "score": 4.5, "foo": 1} gives bookId 9, score 4.5f, cover null,
        // an empty chapters list and zero or "" for the rest, with "foo" skipped.
        return EndPageBookModel(
            bookId = v0 ?: 0,
            wordCount = v1 ?: 0,
            label = v2 ?: "",
            status = v3 ?: 0,
            subclassId = v4 ?: 0,
            authorName = v5 ?: "",
            shortIntro = v6 ?: "",
            sectionId = v7 ?: 0,
            lastChapterId = v8 ?: 0,
            lastChapterTitle = v9 ?: "",
            name = v10 ?: "",
            bookAddonIcon = v11 ?: "",
            intro = v12 ?: "",
            subclassName = v13 ?: "",
            readNumber = v14 ?: 0,
            cover = v15,
            totalRows = v16 ?: 0,
            posId = v17 ?: 0,
            continueChapterId = v18 ?: 0,
            badgeText = v19 ?: "",
            recommendText = v20 ?: "",
            chapters = v21 ?: emptyList(),
            score = v22 ?: 0f,
            totalPv = v23 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: EndPageBookModel?) {
        // A null model throws, so callers holding a nullable EndPageBookModel need nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All 24 keys are written on every call, so a default model serializes with book_id 0,
        // empty strings and "chapters": [].
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("word_count")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookAddonIcon)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("read_number")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("cover")
        // A null cover is passed to the writer as a JSON null. Whether "cover" appears in the
        // output then depends on the writer's serializeNulls setting.
        imageModelNullableAdapter.toJson(writer, value.cover)
        writer.name("total_rows")
        intAdapter.toJson(writer, value.totalRows)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("continue_chapter_id")
        intAdapter.toJson(writer, value.continueChapterId)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("recommend_text")
        stringAdapter.toJson(writer, value.recommendText)
        writer.name("chapters")
        // chapters is never null, so this always writes an array, and each element goes through
        // the list adapter's element adapter.
        listOfEndPageChapterContentModelAdapter.toJson(writer, value.chapters)
        writer.name("score")
        floatAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }
}
