/*
 * Holds two JSON adapters: one for BookExtensionModel, and one for BookAndExtensionModel, which
 * pairs a BookModel with a BookExtensionModel. The first reads differently from the adapters
 * beside it. It starts from a default BookExtensionModel and replaces it with a copy for each
 * recognised key, so it needs no slots and the result is ready when the object closes. The second
 * reads its two nested objects through the adapters the Moshi instance returns for BookModel and
 * BookExtensionModel. It falls back to their no-argument defaults for a missing key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BookExtensionModel against its wire keys; an absent key keeps the property's default. */
class BookExtensionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookExtensionModel>() {
    /**
     * The when in fromJson maps index 0 to book_id through index 11 to version, so this order and
     * those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "collect", "format", "chapter_num", "is_new", "last_read", "last_read_is_first",
        "last_read_is_last", "user_id", "serial", "text", "version"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * last_read is the only Long property. It is read through this adapter so that values beyond
     * Int's range load intact.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(BookExtensionModel)"

    override fun fromJson(reader: JsonReader): BookExtensionModel {
        // Starting from BookExtensionModel() puts the declared defaults in place up front. Each
        // matched key then returns value.copy(...) with one property changed, which makes one new
        // instance per key. A repeated key's later value wins.
        var value = BookExtensionModel()
        reader.beginObject()
        while (reader.hasNext()) {
            value = when (reader.selectName(options)) {
                0 -> value.copy(bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader))
                1 -> value.copy(collect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collect", "collect", reader))
                2 -> value.copy(format = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format", reader))
                3 -> value.copy(chapterNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterNum", "chapter_num", reader))
                // is_new is a String, not a Boolean. A JSON true here fails the parse, while a
                // quoted "true" is accepted as text.
                4 -> value.copy(isNew = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "is_new", reader))
                5 -> value.copy(lastRead = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastRead", "last_read", reader))
                6 -> value.copy(lastReadIsFirst = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReadIsFirst", "last_read_is_first", reader))
                7 -> value.copy(lastReadIsLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReadIsLast", "last_read_is_last", reader))
                8 -> value.copy(userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader))
                9 -> value.copy(serial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serial", "serial", reader))
                10 -> value.copy(text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader))
                11 -> value.copy(version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader))
                else -> {
                    reader.skipName()
                    reader.skipValue()
                    value
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: BookExtensionModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id"); intAdapter.toJson(writer, value.bookId)
        writer.name("collect"); intAdapter.toJson(writer, value.collect)
        writer.name("format"); intAdapter.toJson(writer, value.format)
        writer.name("chapter_num"); intAdapter.toJson(writer, value.chapterNum)
        writer.name("is_new"); stringAdapter.toJson(writer, value.isNew)
        writer.name("last_read"); longAdapter.toJson(writer, value.lastRead)
        writer.name("last_read_is_first"); booleanAdapter.toJson(writer, value.lastReadIsFirst)
        writer.name("last_read_is_last"); booleanAdapter.toJson(writer, value.lastReadIsLast)
        writer.name("user_id"); intAdapter.toJson(writer, value.userId)
        writer.name("serial"); booleanAdapter.toJson(writer, value.serial)
        writer.name("text"); stringAdapter.toJson(writer, value.text)
        writer.name("version"); stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}

/** Reads and writes BookAndExtensionModel: the book under "book", the reader's state under "extension". */
class BookAndExtensionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookAndExtensionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book", "extension")

    private val bookModelAdapter: JsonAdapter<BookModel?> = moshi.adapter(BookModel::class.java)
    private val extensionAdapter: JsonAdapter<BookExtensionModel?> = moshi.adapter(BookExtensionModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BookAndExtensionModel)"

    override fun fromJson(reader: JsonReader): BookAndExtensionModel {
        var book: BookModel? = null
        var extension: BookExtensionModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null book or extension aborts with JsonDataException. Only an absent key
                // reaches the defaults on the return line.
                0 -> book = bookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookModel", "book", reader)
                1 -> extension = extensionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extensionModel", "extension", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"extension":{"book_id":5}}, the result holds a default BookModel(). Its
        // extension has bookId 5 and defaults for every other field.
        return BookAndExtensionModel(book ?: BookModel(), extension ?: BookExtensionModel())
    }

    override fun toJson(writer: JsonWriter, value: BookAndExtensionModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book")
        // Each half is written as a nested object by its own adapter, so the shape of this output
        // follows whatever those adapters write.
        bookModelAdapter.toJson(writer, value.bookModel)
        writer.name("extension")
        extensionAdapter.toJson(writer, value.extensionModel)
        writer.endObject()
    }
}
