/*
 * Unwraps the single "data" array into PopupActListModel and writes it back as {"data":[...]},
 * handing each element to the adapter Moshi resolves for PopupActModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PopupActListModel against its wire keys; an absent key keeps the property's default. */
class PopupActListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType builds the List<PopupActModel> type at run time, which a plain
     * class literal cannot express because of type erasure.
     */
    private val listOfPopupActModelAdapter: JsonAdapter<List<PopupActModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PopupActModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(PopupActListModel)"

    override fun fromJson(reader: JsonReader): PopupActListModel {
        var v0: List<PopupActModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent data key gives an empty list, but "data": null throws; any other key
                // at this level is skipped.
                0 -> v0 = listOfPopupActModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopupActListModel(
            data = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: PopupActListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        // An empty list is written as [] rather than left out.
        listOfPopupActModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
