/*
 * Converts one search-result book object, with its 34 keys, to SearchBookModel and back. Six
 * shared adapters serve all the keys: Int, String, Long, Boolean and Float for the scalar fields,
 * plus ImageModel for cover. fromJson reads keys in any order into 34 nullable locals, each named
 * by its index in the options table, then builds the model after endObject. Any key that never
 * appeared gets 0, "", 0L, false or 0f. toJson writes every key back in table order.
 */
package com.elritix.data.search.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes SearchBookModel against its wire keys; an absent key keeps the property's default. */
class SearchBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBookModel>() {
    /**
     * The position of each key here is the contract with fromJson: section_id is 1, cover is 22
     * and is_vip_preempt is 33. A new key must be appended here and given a local, a when branch
     * with the same index, a constructor argument and a write in toJson. Inserting a key in the
     * middle would shift every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "section_id", "user_id", "name", "author_name", "label", "intro", "short_intro", "tags", "update_time", "chapter_count", "last_chapter_id", "last_chapter_title", "word_count", "status", "class_name", "subclass_name", "whole_subscribe", "vote_number", "read_number", "badge_text", "evaluation", "cover", "score", "book_tag", "create_time", "copyright", "is_original", "age_class", "author_home_link", "total_pv", "vip_book_label", "book_vip", "is_vip_preempt")

    /**
     * javaObjectType gives the boxed Integer adapter, which returns null for a JSON null instead
     * of failing. Each branch can then report the exact property and key.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * cover is the only nullable property in the model, so this adapter's result is stored without
     * a null check.
     */
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)
    /**
     * score is the one numeric key whose adapter accepts a fraction such as 4.5; the Int and Long
     * keys fail on one.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(SearchBookModel)"

    override fun fromJson(reader: JsonReader): SearchBookModel {
        // Each local starts as null so that a key that was never seen can be told apart from one
        // that was; the fallbacks after endObject depend on this.
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        var v8: String? = null
        var v9: Long? = null
        var v10: Int? = null
        var v11: Int? = null
        var v12: String? = null
        var v13: Int? = null
        var v14: Int? = null
        var v15: String? = null
        var v16: String? = null
        var v17: Boolean? = null
        var v18: Int? = null
        var v19: Int? = null
        var v20: String? = null
        var v21: String? = null
        var v22: ImageModel? = null
        var v23: Float? = null
        var v24: String? = null
        var v25: Long? = null
        var v26: String? = null
        var v27: Int? = null
        var v28: String? = null
        var v29: String? = null
        var v30: String? = null
        var v31: Int? = null
        var v32: Int? = null
        var v33: Int? = null
        // Input that isn't an object fails here, before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"id":7,"name":"a","cover":null} sets v0 to 7 and v3 to "a", and v22
                // stays null. The model gets id 7, name "a", cover null and defaults elsewhere,
                // such as score 0f.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortIntro", "short_intro", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                // update_time and create_time go through the Long adapter, so values beyond the
                // Int range still fit; a fractional number fails in the reader.
                9 -> v9 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterCount", "chapter_count", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                12 -> v12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                13 -> v13 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "word_count", reader)
                14 -> v14 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                15 -> v15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "class_name", reader)
                16 -> v16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                // whole_subscribe must be a JSON true or false and is the only Boolean key; a
                // number such as 1 fails in the reader.
                17 -> v17 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                18 -> v18 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                19 -> v19 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNumber", "read_number", reader)
                20 -> v20 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                21 -> v21 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluation", "evaluation", reader)
                // This is the one branch without unexpectedNull: a JSON null for cover is accepted
                // and leaves v22 null, which matches the nullable property.
                22 -> v22 = imageModelNullableAdapter.fromJson(reader)
                23 -> v23 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                24 -> v24 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTag", "book_tag", reader)
                25 -> v25 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                26 -> v26 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyright", "copyright", reader)
                27 -> v27 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOriginal", "is_original", reader)
                28 -> v28 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageClass", "age_class", reader)
                29 -> v29 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorHomeLink", "author_home_link", reader)
                30 -> v30 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                31 -> v31 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                32 -> v32 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookVip", "book_vip", reader)
                // is_vip_preempt is index 33, the last entry in options, so a new key would take
                // index 34.
                33 -> v33 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVipPreempt", "is_vip_preempt", reader)
                -1 -> {
                    // A key outside the table matches -1 and is skipped together with its entire
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The model is built only after endObject succeeds, so any failure while reading produces
        // no partial model.
        reader.endObject()
        // Named arguments tie each local to its property, so the constructor's parameter order
        // doesn't matter here; only each local's index has to match its when branch.
        return SearchBookModel(
            id = v0 ?: 0,
            sectionId = v1 ?: 0,
            userId = v2 ?: 0,
            name = v3 ?: "",
            authorName = v4 ?: "",
            label = v5 ?: "",
            intro = v6 ?: "",
            shortIntro = v7 ?: "",
            tags = v8 ?: "",
            updateTime = v9 ?: 0L,
            chapterCount = v10 ?: 0,
            lastChapterId = v11 ?: 0,
            lastChapterTitle = v12 ?: "",
            wordCount = v13 ?: 0,
            status = v14 ?: 0,
            className = v15 ?: "",
            subclassName = v16 ?: "",
            wholeSubscribe = v17 ?: false,
            voteNumber = v18 ?: 0,
            readNumber = v19 ?: 0,
            badgeText = v20 ?: "",
            evaluation = v21 ?: "",
            cover = v22,
            score = v23 ?: 0f,
            bookTag = v24 ?: "",
            createTime = v25 ?: 0L,
            copyright = v26 ?: "",
            isOriginal = v27 ?: 0,
            ageClass = v28 ?: "",
            authorHomeLink = v29 ?: "",
            totalPv = v30 ?: "",
            vipBookLabel = v31 ?: 0,
            bookVip = v32 ?: 0,
            isVipPreempt = v33 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchBookModel?) {
        // A null value throws before anything is written, so the writer is left untouched.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // Each name call is followed by exactly one value write. JsonWriter requires this pairing,
        // so removing a value line without its name line breaks the output.
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("update_time")
        // The timestamps are written as JSON numbers with the same long values that were read in.
        longAdapter.toJson(writer, value.updateTime)
        writer.name("chapter_count")
        intAdapter.toJson(writer, value.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("word_count")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("whole_subscribe")
        // whole_subscribe is written as a JSON boolean, so the output carries true or false, never
        // 1 or 0.
        booleanAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_number")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value.evaluation)
        writer.name("cover")
        // cover may be null here and is passed to the ImageModel adapter as it is; every other
        // field is non-null.
        imageModelNullableAdapter.toJson(writer, value.cover)
        writer.name("score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_tag")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value.copyright)
        writer.name("is_original")
        intAdapter.toJson(writer, value.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value.ageClass)
        writer.name("author_home_link")
        stringAdapter.toJson(writer, value.authorHomeLink)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("book_vip")
        intAdapter.toJson(writer, value.bookVip)
        writer.name("is_vip_preempt")
        intAdapter.toJson(writer, value.isVipPreempt)
        writer.endObject()
    }
}
