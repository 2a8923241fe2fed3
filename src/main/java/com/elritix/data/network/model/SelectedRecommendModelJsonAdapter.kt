/*
 * Converts a SelectedRecommendModel to and from a JSON object with a type, a name and two arrays:
 * books of SelectedModel objects and recommends of BookModel objects. Each array goes through the
 * list adapter Moshi resolves for its element type, so each element's own adapter handles it.
 * Missing keys take defaults and explicit nulls throw.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes SelectedRecommendModel against its wire keys; an absent key keeps the property's default. */
class SelectedRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedRecommendModel>() {
    /**
     * Positions 0 to 3 select the when branches: "books" is 2 and "recommends" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "books", "recommends")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The parameterized List types keep their element types after erasure. Both list adapters are
     * looked up once, at construction.
     */
    private val listOfSelectedModelAdapter: JsonAdapter<List<SelectedModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectedModel::class.java))
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(SelectedRecommendModel)"

    override fun fromJson(reader: JsonReader): SelectedRecommendModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: List<SelectedModel>? = null
        var v3: List<BookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A null array throws rather than reading as empty; only an absent key gives
                // emptyList().
                2 -> v2 = listOfSelectedModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                3 -> v3 = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommends", "recommends", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"Top","books":[]} this yields type 0, name "Top" and two empty lists.
        return SelectedRecommendModel(
            type = v0 ?: 0,
            name = v1 ?: "",
            books = v2 ?: emptyList(),
            recommends = v3 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectedRecommendModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("books")
        listOfSelectedModelAdapter.toJson(writer, value.books)
        writer.name("recommends")
        // Both arrays are always written, as [] when a list is empty.
        listOfBookModelAdapter.toJson(writer, value.recommends)
        writer.endObject()
    }
}
