package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BookFreeInfoModel against its wire keys; an absent key keeps the property's default. */
class BookFreeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookFreeInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_cover", "book_id", "book_name", "book_score", "book_update", "class_name", "limit_end_time", "section_id", "subclass_id", "update_time")

    private val bookCoverModelNullableAdapter: JsonAdapter<BookCoverModel?> = moshi.adapter(BookCoverModel::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(BookFreeInfoModel)"

    override fun fromJson(reader: JsonReader): BookFreeInfoModel {
        var v0: BookCoverModel? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Double? = null
        var v4: Long? = null
        var v5: String? = null
        var v6: Long? = null
        var v7: Int? = null
        var v8: Int? = null
        var v9: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = bookCoverModelNullableAdapter.fromJson(reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                3 -> v3 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookScore", "book_score", reader)
                4 -> v4 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookUpdate", "book_update", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "class_name", reader)
                6 -> v6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitEndTime", "limit_end_time", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassId", "subclass_id", reader)
                9 -> v9 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookFreeInfoModel(
            bookCover = v0,
            bookId = v1 ?: 0,
            bookName = v2 ?: "",
            bookScore = v3 ?: 0.0,
            bookUpdate = v4 ?: 0L,
            className = v5 ?: "",
            limitEndTime = v6 ?: 0L,
            sectionId = v7 ?: 0,
            subclassId = v8 ?: 0,
            updateTime = v9 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: BookFreeInfoModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_cover")
        bookCoverModelNullableAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value.bookScore)
        writer.name("book_update")
        longAdapter.toJson(writer, value.bookUpdate)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("limit_end_time")
        longAdapter.toJson(writer, value.limitEndTime)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("update_time")
        longAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }
}
