/*
 * Converts RecentCollectModel to and from JSON. The object holds two strings, an array under data
 * parsed into ShelfRecentCollectBookModel elements, and an int id. fromJson sends each recognised
 * key to its adapter and keeps the values in locals until the object ends. Then it builds the
 * model, using the defaults for any key that did not appear. toJson writes name, title, data and
 * id, in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RecentCollectModel against its wire keys; an absent key keeps the property's default. */
class RecentCollectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecentCollectModel>() {
    /**
     * selectName returns 0 for name, 1 for title, 2 for data and 3 for id. The branch numbers
     * below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "data", "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The list adapter hands each element of data to Moshi's adapter for
     * ShelfRecentCollectBookModel.
     */
    private val listOfShelfRecentCollectBookModelAdapter: JsonAdapter<List<ShelfRecentCollectBookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShelfRecentCollectBookModel::class.java))
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(RecentCollectModel)"

    override fun fromJson(reader: JsonReader): RecentCollectModel {
        var v0: String? = null
        var v1: String? = null
        var v2: List<ShelfRecentCollectBookModel>? = null
        var v3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // "data": null throws a JsonDataException. An absent data key is accepted and
                // becomes an empty list.
                2 -> v2 = listOfShelfRecentCollectBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    // A key the table does not know, such as "extra":{"a":1}, is skipped along
                    // with its whole value, even a nested one.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":8,"title":"Recent"} gives name "", title "Recent", empty data and id
        // 8.
        return RecentCollectModel(
            name = v0 ?: "",
            title = v1 ?: "",
            data = v2 ?: emptyList(),
            id = v3 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: RecentCollectModel?) {
        // A null model is rejected before any output. Callers that can hold null must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("data")
        listOfShelfRecentCollectBookModelAdapter.toJson(writer, value.data)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
