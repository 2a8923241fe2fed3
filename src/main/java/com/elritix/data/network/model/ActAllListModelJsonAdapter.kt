/*
 * Converts ActAllListModel to and from JSON: list is read element by element through the
 * ActAllModel adapter and next_id as a boxed Integer, with an empty list and 0 for absent keys;
 * toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ActAllListModel against its wire keys; an absent key keeps the property's default. */
class ActAllListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "next_id")

    /**
     * The parameterized List type makes Moshi use the ActAllModel adapter for each element.
     */
    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ActAllModel::class.java))
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ActAllListModel)"

    override fun fromJson(reader: JsonReader): ActAllListModel {
        var v0: List<ActAllModel>? = null
        var v1: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = listOfActAllModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                // next_id fills nextId; an explicit null throws instead of falling back to 0.
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextId", "next_id", reader)
                -1 -> {
                    // Unmatched names are skipped with their values so extra keys do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"next_id":20} the result is an empty list with nextId 20.
        return ActAllListModel(
            list = v0 ?: emptyList(),
            nextId = v1 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ActAllListModel?) {
        // Use nullSafe() for nullable models.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfActAllModelAdapter.toJson(writer, value.list)
        writer.name("next_id")
        intAdapter.toJson(writer, value.nextId)
        writer.endObject()
    }
}
