/*
 * Maps a book purchase record between JSON and CostBookModel, covering eleven keys. fromJson reads
 * the keys in any order into one nullable local per property and constructs the model after
 * endObject. Each non-null property rejects an explicit JSON null, while book_cover alone accepts
 * it. toJson writes every key in the order of the options list, using the same five adapters
 * obtained from Moshi at construction.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes CostBookModel against its wire keys; an absent key keeps the property's default. */
class CostBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostBookModel>() {
    /**
     * Each index in this list matches a branch of the when in fromJson (0 for coin up to 10 for
     * section), so adding or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coin", "premium", "cost_num", "book_id", "book_name", "author_name", "is_discount", "book_cover", "entire_subscription", "cost_time", "section")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * This is the only adapter whose null result is kept rather than rejected, which is why
     * bookCover is the only nullable property.
     */
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)
    /**
     * cost_time gets its own Long adapter, so a value such as 3000000000, which is beyond Int
     * range, parses here but would fail on any Int key.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(CostBookModel)"

    override fun fromJson(reader: JsonReader): CostBookModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: Int? = null
        var v4: String? = null
        var v5: String? = null
        var v6: Boolean? = null
        var v7: ImageModel? = null
        var v8: Boolean? = null
        var v9: Long? = null
        var v10: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                // unexpectedNull receives the Kotlin name and the wire name separately, so a null
                // cost_num produces an error mentioning both costNum and cost_num.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costNum", "cost_num", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                6 -> v6 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDiscount", "is_discount", reader)
                // No null check is made: an explicit null and an absent book_cover both leave v7
                // null.
                7 -> v7 = imageModelNullableAdapter.fromJson(reader)
                8 -> v8 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entireSubscription", "entire_subscription", reader)
                9 -> v9 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section", "section", reader)
                -1 -> {
                    // An unknown key is skipped with its entire value, so new server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"coin":5,"book_cover":null,"extra":[1]} yields coin 5 and bookCover null,
        // skips extra, and leaves every other property at zero, "" or false.
        return CostBookModel(
            coin = v0 ?: 0,
            premium = v1 ?: 0,
            costNum = v2 ?: 0,
            bookId = v3 ?: 0,
            bookName = v4 ?: "",
            authorName = v5 ?: "",
            isDiscount = v6 ?: false,
            bookCover = v7,
            entireSubscription = v8 ?: false,
            costTime = v9 ?: 0L,
            section = v10 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: CostBookModel?) {
        // The incoming value may be typed nullable, but only a non-null model can be written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("cost_num")
        intAdapter.toJson(writer, value.costNum)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("is_discount")
        booleanAdapter.toJson(writer, value.isDiscount)
        writer.name("book_cover")
        // bookCover is passed as it is, so writing a null cover depends on the ImageModel
        // adapter's null handling and on the writer's serializeNulls setting.
        imageModelNullableAdapter.toJson(writer, value.bookCover)
        writer.name("entire_subscription")
        booleanAdapter.toJson(writer, value.entireSubscription)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("section")
        intAdapter.toJson(writer, value.section)
        writer.endObject()
    }
}
