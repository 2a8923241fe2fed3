/*
 * Converts between a JSON book entry and ShelfRecentCollectBookModel. fromJson reads each known
 * key into one of thirteen nullable locals, chosen by the key's position in options, and skips any
 * other key. It then constructs the model with fallbacks for keys that never appeared. toJson
 * emits all thirteen keys in the order they are listed. Only "cover" may be JSON null; null for
 * any other listed key aborts parsing.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ShelfRecentCollectBookModel against its wire keys; an absent key keeps the property's default. */
class ShelfRecentCollectBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfRecentCollectBookModel>() {
    /**
     * Thirteen keys map to branches 0 through 12 in fromJson. For example, "class_name" is index
     * 6, goes to v6 and ends up in className, so this list and the when branches must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "section_id", "user_id", "name", "tags", "status", "class_name", "subclass_name", "cover", "score", "book_tag", "vip_book_label", "total_pv")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null and the
     * branches can turn it into an error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * This is the only adapter whose null result is kept rather than rejected.
     */
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ShelfRecentCollectBookModel)"

    override fun fromJson(reader: JsonReader): ShelfRecentCollectBookModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: String? = null
        var v8: ImageModel? = null
        var v9: Float? = null
        var v10: String? = null
        var v11: Int? = null
        var v12: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull receives the Kotlin name first and the wire name second. A null
                // "section_id", for example, reports both sectionId and section_id.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "class_name", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                // {"cover": null} and a missing "cover" both leave cover null, with no exception.
                8 -> v8 = imageModelNullableAdapter.fromJson(reader)
                // A JSON number such as 4.5 becomes 4.5f; a null score throws.
                9 -> v9 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTag", "book_tag", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                12 -> v12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These elvis fallbacks repeat the data class defaults, because every argument is passed
        // explicitly. A default changed in ShelfRecentCollectBookModel alone does not reach parsed
        // objects. With {"id": 5} as input, the result has id 5, empty strings, zero numbers,
        // score 0f and a null cover.
        return ShelfRecentCollectBookModel(
            id = v0 ?: 0,
            sectionId = v1 ?: 0,
            userId = v2 ?: 0,
            name = v3 ?: "",
            tags = v4 ?: "",
            status = v5 ?: 0,
            className = v6 ?: "",
            subclassName = v7 ?: "",
            cover = v8,
            score = v9 ?: 0f,
            bookTag = v10 ?: "",
            vipBookLabel = v11 ?: 0,
            totalPv = v12 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfRecentCollectBookModel?) {
        // A null model throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("cover")
        // A null cover is handed to the ImageModel adapter as is, so its output depends on that
        // adapter.
        imageModelNullableAdapter.toJson(writer, value.cover)
        writer.name("score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_tag")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }
}
