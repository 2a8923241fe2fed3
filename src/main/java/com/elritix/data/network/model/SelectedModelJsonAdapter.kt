/*
 * Converts a SelectedModel to and from a JSON object with fourteen keys: text fields, a section
 * type, size and count numbers, and a nested book_cover image. fromJson fills one nullable local
 * per recognised key in a single pass and ignores other keys. It then builds the model, using
 * defaults for keys that never appeared. toJson writes every key back in declaration order.
 * book_cover is the only property that may be null.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes SelectedModel against its wire keys; an absent key keeps the property's default. */
class SelectedModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedModel>() {
    /**
     * Each key's position here is what selectName returns and what the when branches switch on:
     * "cover" is 5 and holds a string, while "book_cover" is 13 and holds an image object. Keep
     * the list, the branches and the locals in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "book_id", "desc", "title", "section_type", "cover", "width", "height", "subclass_name", "ad_type", "ad_link", "read_num", "like", "book_cover")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Unlike the string and int adapters, this one's null result is kept as is.
     */
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(SelectedModel)"

    override fun fromJson(reader: JsonReader): SelectedModel {
        // v0 to v13 mirror the options order. Null means the key has not been read yet, and a
        // repeated key keeps its later value.
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: String? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: String? = null
        var v9: String? = null
        var v10: String? = null
        var v11: Int? = null
        var v12: Int? = null
        var v13: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // An explicit null for any key other than book_cover throws, naming the property
                // and the wire key; an absent key is allowed.
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionType", "section_type", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adType", "ad_type", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adLink", "ad_link", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNum", "read_num", reader)
                12 -> v12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "like", reader)
                // No null check: book_cover ends up null both for an explicit null and when the
                // key is missing.
                13 -> v13 = imageModelNullableAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the fourteen are skipped along with their values, nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"type":"book","book_id":"7","width":300} this yields type "book", bookId "7", width
        // 300 and height 0, with every other string empty and bookCover null.
        return SelectedModel(
            type = v0 ?: "",
            bookId = v1 ?: "",
            desc = v2 ?: "",
            title = v3 ?: "",
            sectionType = v4 ?: 0,
            cover = v5 ?: "",
            width = v6 ?: 0,
            height = v7 ?: 0,
            subclassName = v8 ?: "",
            adType = v9 ?: "",
            adLink = v10 ?: "",
            readNum = v11 ?: 0,
            like = v12 ?: 0,
            bookCover = v13,
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectedModel?) {
        // A null model throws here; only a nullSafe() wrapper lets null through.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("book_id")
        stringAdapter.toJson(writer, value.bookId)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("section_type")
        intAdapter.toJson(writer, value.sectionType)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("ad_type")
        stringAdapter.toJson(writer, value.adType)
        writer.name("ad_link")
        stringAdapter.toJson(writer, value.adLink)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("like")
        intAdapter.toJson(writer, value.like)
        writer.name("book_cover")
        // bookCover goes to the image adapter unchanged, null included.
        imageModelNullableAdapter.toJson(writer, value.bookCover)
        writer.endObject()
    }
}
