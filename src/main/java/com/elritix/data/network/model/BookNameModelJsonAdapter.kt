/*
 * Converts the one-key book_name object to and from BookNameModel with Moshi. It reads the value
 * with a String adapter and records in a one-bit mask whether the key was present. fromJson calls
 * the plain constructor when the key was present, and otherwise calls the cached default-arguments
 * constructor so that bookName keeps its declared default. toJson writes the single key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookNameModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("book_name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<BookNameModel>? = null

    override fun fromJson(reader: JsonReader): BookNameModel {
        reader.beginObject()
        var bookName: String? = null
        // Starts with all bits set. Reading book_name clears bit 0, so an object without that key
        // leaves mask at -1 and the default is used. An explicit null for book_name throws
        // instead.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 is clear, so book_name was read, bookName is non-null, and the !!
        // holds.
        if (mask == 0xfffffffe.toInt()) {
            return BookNameModel(bookName = bookName!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef ?: BookNameModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // The set bit 0 tells this constructor to ignore the null passed for bookName and use
            // its default. The final null fills the marker slot.
            return localConstructor.newInstance(bookName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookNameModel)"
}
