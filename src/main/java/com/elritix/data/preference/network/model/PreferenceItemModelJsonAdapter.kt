/*
 * Maps one preference-tag object onto PreferenceItemModel and back. One Int adapter serves the
 * three numeric keys and one String adapter serves the two text keys. fromJson collects each key
 * into a nullable local, then builds the model with 0 or "" for any key that never appeared.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PreferenceItemModel against its wire keys; an absent key keeps the property's default. */
class PreferenceItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_select", "section_id", "tag_title", "tag_type", "tag_value")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter. That adapter returns Kotlin null
     * for a JSON null instead of failing inside the reader, so each branch can report the property
     * and key by name.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PreferenceItemModel)"

    override fun fromJson(reader: JsonReader): PreferenceItemModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: Int? = null
        var v4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"is_select":1,"tag_title":"a"} gives isSelect 1 and tagTitle "a". The
                // fallbacks below give sectionId 0, tagType 0 and tagValue "".
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect", "is_select", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagTitle", "tag_title", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType", "tag_type", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagValue", "tag_value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferenceItemModel(
            isSelect = v0 ?: 0,
            sectionId = v1 ?: 0,
            tagTitle = v2 ?: "",
            tagType = v3 ?: 0,
            tagValue = v4 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferenceItemModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // toJson writes all five keys in the table's order, defaults included, so a model read
        // from {} comes back as an object with every key present.
        writer.name("is_select")
        intAdapter.toJson(writer, value.isSelect)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("tag_title")
        stringAdapter.toJson(writer, value.tagTitle)
        writer.name("tag_type")
        intAdapter.toJson(writer, value.tagType)
        writer.name("tag_value")
        stringAdapter.toJson(writer, value.tagValue)
        writer.endObject()
    }
}
