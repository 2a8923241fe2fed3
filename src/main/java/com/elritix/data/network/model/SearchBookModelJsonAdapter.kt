/*
 * Converts a SearchBookModel to and from a JSON object with fifteen keys: ids, text fields,
 * counts, a nested cover image, a float score and total_pv. fromJson reads each key it knows into
 * a matching nullable local in one pass and skips the rest. It then builds the model, using
 * defaults for keys it never saw. toJson writes all fifteen keys back in declaration order. cover
 * is the one property whose null is accepted, in both directions.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes SearchBookModel against its wire keys; an absent key keeps the property's default. */
class SearchBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBookModel>() {
    /**
     * selectName returns a position in this list, and that position picks both the when branch and
     * the local: "cover" is 12 and goes to v12, and "total_pv" is 14. Adding or reordering a key
     * needs the branches and locals changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "section_id", "name", "author_name", "label", "tags", "intro", "book_tag", "word_count", "status", "class_name", "subclass_name", "cover", "book_score", "total_pv")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Its null result is kept rather than rejected, matching the nullable cover property.
     */
    private val imageModelNullableAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java)
    /**
     * Boxed Float, so a JSON null for book_score surfaces as null and is then rejected.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(SearchBookModel)"

    override fun fromJson(reader: JsonReader): SearchBookModel {
        // v0 to v14 follow the options order. Null means the key has not been read yet, and a
        // repeated key overwrites the earlier value.
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        var v8: Int? = null
        var v9: Int? = null
        var v10: String? = null
        var v11: String? = null
        var v12: ImageModel? = null
        var v13: Float? = null
        var v14: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any key except cover throws, naming the property and the
                // wire key; leaving a key out is not an error.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTag", "book_tag", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "word_count", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "class_name", reader)
                11 -> v11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                // No null check here: both "cover": null and a missing cover leave the model's
                // cover null.
                12 -> v12 = imageModelNullableAdapter.fromJson(reader)
                13 -> v13 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookScore", "book_score", reader)
                14 -> v14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields in the input
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":12,"name":"A","cover":null} this yields id 12, name "A" and cover null, with
        // every other number 0 and every other string empty.
        return SearchBookModel(
            id = v0 ?: 0,
            sectionId = v1 ?: 0,
            name = v2 ?: "",
            authorName = v3 ?: "",
            label = v4 ?: "",
            tags = v5 ?: "",
            intro = v6 ?: "",
            bookTag = v7 ?: "",
            wordCount = v8 ?: 0,
            status = v9 ?: 0,
            className = v10 ?: "",
            subclassName = v11 ?: "",
            cover = v12,
            bookScore = v13 ?: 0f,
            totalPv = v14 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_tag")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("word_count")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("cover")
        // cover is passed to the image adapter as it stands, null included.
        imageModelNullableAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.bookScore)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        // Output key order follows the model's declaration, not the order the keys were read in.
        writer.endObject()
    }
}
