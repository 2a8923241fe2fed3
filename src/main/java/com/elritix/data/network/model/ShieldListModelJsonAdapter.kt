/*
 * Converts between a JSON object holding a "user_ids" array and ShieldListModel. The array is read
 * and written through a Moshi list adapter for boxed Int elements. A missing key gives an empty
 * list, and other keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ShieldListModel against its wire keys; an absent key keeps the property's default. */
class ShieldListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShieldListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_ids")

    /**
     * Types.newParameterizedType builds the List<Integer> type, so Moshi returns a collection
     * adapter that reads a JSON array of numbers.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))

    override fun toString(): String = "GeneratedJsonAdapter(ShieldListModel)"

    override fun fromJson(reader: JsonReader): ShieldListModel {
        var v0: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"user_ids": [3, 7]} yields [3, 7]; "user_ids": null throws, while a missing key
                // leaves v0 null and gives emptyList().
                0 -> v0 = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIds", "user_ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShieldListModel(
            userIds = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ShieldListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_ids")
        // An empty userIds list is still written, as an empty array.
        listOfIntAdapter.toJson(writer, value.userIds)
        writer.endObject()
    }
}
