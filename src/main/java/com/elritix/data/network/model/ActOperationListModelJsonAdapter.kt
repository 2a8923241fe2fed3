/*
 * Converts between JSON and ActOperationListModel and hands the "list" member to a List adapter
 * typed for ActOperationModel elements. Moshi resolves that adapter to ActOperationModel's own
 * adapter for each element. fromJson collects the two members, skips unknown ones and falls back
 * to an empty list and 0. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ActOperationListModel against its wire keys; an absent key keeps the property's default. */
class ActOperationListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    /**
     * Types.newParameterizedType keeps the element type at runtime, so each array element is
     * parsed as an ActOperationModel and not as a generic map.
     */
    private val listOfActOperationModelAdapter: JsonAdapter<List<ActOperationModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ActOperationModel::class.java))
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ActOperationListModel)"

    override fun fromJson(reader: JsonReader): ActOperationListModel {
        var v0: List<ActOperationModel>? = null
        var v1: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "list" fails here. An empty array gives an empty list, the same result as
                // a missing key.
                0 -> v0 = listOfActOperationModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // total is taken as sent and is not compared with the number of elements in list.
        return ActOperationListModel(
            list = v0 ?: emptyList(),
            total = v1 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ActOperationListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfActOperationModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
