/*
 * Converts one chapter-download entry between JSON and ChapterDownloadItemModel. fromJson fills
 * eleven local slots from whatever keys appear, in any order, then builds the model with defaults
 * for the slots left empty. toJson writes all eleven keys in the order of options. Three adapters,
 * for Int, String and Float, are taken from the Moshi instance once and reused for every field of
 * their type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterDownloadItemModel against its wire keys; an absent key keeps the property's default. */
class ChapterDownloadItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDownloadItemModel>() {
    /**
     * Index i in this list is branch i in fromJson. chapter_id is 10 only because it comes last,
     * so a key added anywhere but the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_num", "chapter_title", "chapter_code_desc", "count", "discount", "discount_relief", "if_discount_price", "origin_price", "real_price", "discount_relief_zh", "chapter_id")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * discount is read through a Float adapter, so a JSON number such as 0.85 is held as the
     * nearest Float rather than exactly.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDownloadItemModel)"

    override fun fromJson(reader: JsonReader): ChapterDownloadItemModel {
        // Slots v0 through v10 follow the options order, and null means the key was not seen.
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: Float? = null
        var v5: String? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: Int? = null
        var v9: String? = null
        var v10: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null in any of these eleven keys throws a JsonDataException
                // naming both the property and the key. For example, {"chapter_num":null} fails
                // even though the model's own default would be 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterNum", "chapter_num", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterCodeDesc", "chapter_code_desc", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                // A JSON integer is accepted here too, so {"discount":1} becomes 1.0f.
                4 -> v4 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ifDiscountPrice", "if_discount_price", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originPrice", "origin_price", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realPrice", "real_price", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountReliefZH", "discount_relief_zh", reader)
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                -1 -> {
                    // Names not in options are consumed together with their value, nested objects
                    // included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: fallback repeats the constructor default, so the two must change together. With
        // only {"real_price":300}, the result has realPrice 300, discount 0f, every other Int 0
        // and every string empty.
        return ChapterDownloadItemModel(
            chapterNum = v0 ?: 0,
            chapterTitle = v1 ?: "",
            chapterCodeDesc = v2 ?: "",
            count = v3 ?: 0,
            discount = v4 ?: 0f,
            discountRelief = v5 ?: "",
            ifDiscountPrice = v6 ?: 0,
            originPrice = v7 ?: 0,
            realPrice = v8 ?: 0,
            discountReliefZH = v9 ?: "",
            chapterId = v10 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDownloadItemModel?) {
        // A null model is refused. The nullSafe() wrapper is the way to write a nullable one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every field is written every time, in the order of options, so reading back what this
        // writes gives an equal model.
        writer.name("chapter_num")
        intAdapter.toJson(writer, value.chapterNum)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code_desc")
        stringAdapter.toJson(writer, value.chapterCodeDesc)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("if_discount_price")
        intAdapter.toJson(writer, value.ifDiscountPrice)
        writer.name("origin_price")
        intAdapter.toJson(writer, value.originPrice)
        writer.name("real_price")
        intAdapter.toJson(writer, value.realPrice)
        writer.name("discount_relief_zh")
        stringAdapter.toJson(writer, value.discountReliefZH)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.endObject()
    }
}
