/*
 * Converts NewGenreGroupModel, a title plus a list of NewGenreItemModel, to and from JSON. The
 * item array is delegated to a List adapter built from the element type, which hands each element
 * to whatever adapter Moshi resolves for NewGenreItemModel, so this class never reads individual
 * items itself.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes NewGenreGroupModel against its wire keys; an absent key keeps the property's default. */
class NewGenreGroupModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreGroupModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

    /**
     * Types.newParameterizedType keeps the element type, which Moshi needs to choose the element
     * adapter; a raw List class would not carry it.
     */
    private val listOfNewGenreItemModelAdapter: JsonAdapter<List<NewGenreItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NewGenreItemModel::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreGroupModel)"

    override fun fromJson(reader: JsonReader): NewGenreGroupModel {
        var v0: List<NewGenreItemModel>? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for item throws, while "item": [] gives an empty list, the same
                // value an absent key produces.
                0 -> v0 = listOfNewGenreItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewGenreGroupModel(
            item = v0 ?: emptyList(),
            title = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: NewGenreGroupModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("item")
        listOfNewGenreItemModelAdapter.toJson(writer, value.item)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
