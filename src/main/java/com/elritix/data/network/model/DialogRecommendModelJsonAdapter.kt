package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DialogRecommendModel against its wire keys; an absent key keeps the property's default. */
class DialogRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogRecommendModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DialogRecommendModel)"

    override fun fromJson(reader: JsonReader): DialogRecommendModel {
        var v0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DialogRecommendModel(
            title = v0 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: DialogRecommendModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
