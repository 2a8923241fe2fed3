/*
 * Converts ShelfQuickListModel to and from JSON through its single items key, whose array is read
 * and written by a list adapter for ShelfQuickModel; a missing items key gives an empty list.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ShelfQuickListModel against its wire keys; an absent key keeps the property's default. */
class ShelfQuickListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The parameterized type lets Moshi pick the ShelfQuickModel adapter for every element.
     */
    private val listOfShelfQuickModelAdapter: JsonAdapter<List<ShelfQuickModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShelfQuickModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(ShelfQuickListModel)"

    override fun fromJson(reader: JsonReader): ShelfQuickListModel {
        var v0: List<ShelfQuickModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "items": null throws JsonDataException rather than becoming an empty
                // list.
                0 -> v0 = listOfShelfQuickModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Any other key, and its whole value, is skipped, so {"items":[],"x":{}} reads
                    // as an empty list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShelfQuickListModel(
            items = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfQuickListModel?) {
        // Null models must go through nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        listOfShelfQuickModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
