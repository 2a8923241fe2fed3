/*
 * Converts RecommendBooksModel to and from JSON: seven keys are matched by position in the options
 * table, read with a string, an int or a list adapter, and any absent key is replaced by 0, an
 * empty string or an empty list when the model is built; toJson writes all seven in table order.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RecommendBooksModel against its wire keys; an absent key keeps the property's default. */
class RecommendBooksModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBooksModel>() {
    /**
     * Index 0 is title and 6 is books; reordering these names without reordering the branches
     * would route values to the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "position", "subtitle", "count", "link", "books")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The boxed Integer adapter is shared by id, position and count.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Each book in the list goes through the RecommendBookModel adapter, so its own defaults apply
     * per element.
     */
    private val listOfRecommendBookModelAdapter: JsonAdapter<List<RecommendBookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecommendBookModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(RecommendBooksModel)"

    /**
     * A repeated key keeps its last value, as each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): RecommendBooksModel {
        var v0: String? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: String? = null
        var v6: List<RecommendBookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                // Present with null, books throws; an empty array gives an empty list just as an
                // absent key would.
                6 -> v6 = listOfRecommendBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                -1 -> {
                    reader.skipName()
                    // An unknown key, even one holding a nested object, is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title":"Hot","count":3} the result has id 0, position 0, empty subtitle and link,
        // and no books.
        return RecommendBooksModel(
            title = v0 ?: "",
            id = v1 ?: 0,
            position = v2 ?: 0,
            subtitle = v3 ?: "",
            count = v4 ?: 0,
            link = v5 ?: "",
            books = v6 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendBooksModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("books")
        listOfRecommendBookModelAdapter.toJson(writer, value.books)
        writer.endObject()
    }
}
