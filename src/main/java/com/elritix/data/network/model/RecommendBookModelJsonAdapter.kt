/*
 * Reads and writes one recommended book, whose JSON carries id, name, intro, read_book_text, cover
 * and total_pv. Values land in nullable locals while the object is walked and are folded into the
 * model afterward, so an absent key keeps the model's default. cover is the only field allowed to
 * be null, and every other key rejects JSON null. toJson emits all six keys in the same order as
 * options.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes RecommendBookModel against its wire keys; an absent key keeps the property's default. */
class RecommendBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModel>() {
    /**
     * The position of each name decides its branch number in fromJson, from 0 for id up to 5 for
     * total_pv.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "intro", "read_book_text", "cover", "total_pv")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Nullable because cover has type ImageModel?, and its read result is stored without a null
     * check.
     */
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(RecommendBookModel)"

    override fun fromJson(reader: JsonReader): RecommendBookModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: ImageModel? = null
        var v5: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For an object like {"id":7,"name":null}, this line stores 7 and the next one
                // throws, so a single null string key fails the whole book.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readBookText", "read_book_text", reader)
                // There is no elvis here, so both an absent cover and "cover": null leave v4 null,
                // and the model gets null either way.
                4 -> v4 = imageModelNullableAdapter.fromJson(reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // cover is passed through as is because its default is also null, so it needs no fallback.
        return RecommendBookModel(
            id = v0 ?: 0,
            name = v1 ?: "",
            intro = v2 ?: "",
            readBookText = v3 ?: "",
            cover = v4,
            totalPv = v5 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("read_book_text")
        stringAdapter.toJson(writer, value.readBookText)
        writer.name("cover")
        // Writes the cover through the nullable adapter, including when it is null.
        imageModelNullableAdapter.toJson(writer, value.cover)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }
}
