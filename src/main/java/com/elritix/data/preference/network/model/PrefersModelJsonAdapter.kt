/*
 * Maps the picked-preferences object onto PrefersModel and back. The type and sex keys share one
 * Int adapter, and list goes element by element to PrefersItemModel's adapter through a Moshi list
 * adapter. fromJson buffers each key in a nullable local and builds the model only after
 * endObject. Any key it never saw falls back to 0 or an empty list.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PrefersModel against its wire keys; an absent key keeps the property's default. */
class PrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "sex", "list")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val listOfPrefersItemModelAdapter: JsonAdapter<List<PrefersItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PrefersItemModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(PrefersModel)"

    override fun fromJson(reader: JsonReader): PrefersModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: List<PrefersItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"sex":2,"list":[{"tag_value":"a"}]} yields type 0, sex 2 and a
                // one-item list whose tagType is "".
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
                2 -> v2 = listOfPrefersItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrefersModel(
            type = v0 ?: 0,
            sex = v1 ?: 0,
            list = v2 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrefersModel?) {
        // The model's properties are non-null, so every key is written; a list missing on input
        // therefore comes back out as an empty array.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("sex")
        intAdapter.toJson(writer, value.sex)
        writer.name("list")
        listOfPrefersItemModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
