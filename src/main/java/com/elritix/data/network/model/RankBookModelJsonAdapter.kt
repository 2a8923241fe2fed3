/*
 * Reads and writes the fifteen properties of RankBookModel with Moshi's streaming API. fromJson
 * tracks one nullable local per key, in options order, and skips unknown keys. After the closing
 * brace it constructs the model, using the declared default for each absent key. The Int, String,
 * Double and ImageModel adapters are obtained once at construction. The ImageModel adapter reads
 * the book_cover value, which is the only property allowed to be null, and toJson writes every key
 * in a fixed order.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RankBookModel against its wire keys; an absent key keeps the property's default. */
class RankBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankBookModel>() {
    /**
     * Positions here drive the branches in fromJson: 7 is book_cover into v7 and 12 is score into
     * v12. The list, the locals, the branches and the constructor arguments must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "name", "word_count", "status", "intro", "category", "book_cover", "sub_category", "book_tags", "short_intro", "author_name", "score", "total_pv", "vip_book_label")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(RankBookModel)"

    override fun fromJson(reader: JsonReader): RankBookModel {
        // Each local stays null until its key is read. Apart from v7, a value that has been read
        // is never null, because a JSON null throws.
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: String? = null
        var v6: String? = null
        var v7: ImageModel? = null
        var v8: String? = null
        var v9: String? = null
        var v10: String? = null
        var v11: String? = null
        var v12: Double? = null
        var v13: String? = null
        var v14: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "word_count", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                // There is no null check here, so "book_cover": null is accepted and gives a null
                // cover, the same as a missing key.
                7 -> v7 = imageModelNullableAdapter.fromJson(reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategory", "sub_category", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTags", "book_tags", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortIntro", "short_intro", reader)
                11 -> v11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                // score goes through the Double adapter, so an integer such as 4 is read as 4.0.
                // total_pv is a String and accepts a number only in its text form, through
                // nextString.
                12 -> v12 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                13 -> v13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                14 -> v14 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                -1 -> {
                    // skipName is needed because selectName consumes nothing on a miss; skipValue
                    // then drops the whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks mirror the data class defaults and must be kept equal to them by hand.
        // Example: {"book_id":12,"score":4.5,"book_cover":null} yields bookId 12, score 4.5, a
        // null bookCover, and empty strings and zeros elsewhere.
        return RankBookModel(
            bookId = v0 ?: 0,
            sectionId = v1 ?: 0,
            name = v2 ?: "",
            wordCount = v3 ?: 0,
            status = v4 ?: 0,
            intro = v5 ?: "",
            category = v6 ?: "",
            bookCover = v7,
            subCategory = v8 ?: "",
            bookTags = v9 ?: "",
            shortIntro = v10 ?: "",
            authorName = v11 ?: "",
            score = v12 ?: 0.0,
            totalPv = v13 ?: "",
            vipBookLabel = v14 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: RankBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("word_count")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("book_cover")
        // For a null bookCover the field name is still written before the nullable adapter is
        // called, so the key appears in the output either way.
        imageModelNullableAdapter.toJson(writer, value.bookCover)
        writer.name("sub_category")
        stringAdapter.toJson(writer, value.subCategory)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.bookTags)
        writer.name("short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.endObject()
    }
}
