package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes BookSubscriptionModel against its wire keys; an absent key keeps the property's default. */
class BookSubscriptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookSubscriptionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_ids")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))

    override fun toString(): String = "GeneratedJsonAdapter(BookSubscriptionModel)"

    override fun fromJson(reader: JsonReader): BookSubscriptionModel {
        var v0: Int? = null
        var v1: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> v1 = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterIds", "chapter_ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookSubscriptionModel(
            bookId = v0 ?: 0,
            chapterIds = v1 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: BookSubscriptionModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_ids")
        listOfIntAdapter.toJson(writer, value.chapterIds)
        writer.endObject()
    }
}
