/*
 * Converts a topic entry between JSON and TopicModel, whose six string properties share a single
 * Moshi string adapter. fromJson scans the object once, storing each matched value in a nullable
 * local and throwing on an explicit null. It constructs the model after the closing brace, with ""
 * for keys that were absent. toJson emits the same six keys in declaration order, including empty
 * ones.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes TopicModel against its wire keys; an absent key keeps the property's default. */
class TopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicModel>() {
    /**
     * Each name's index is its branch number in fromJson; pop_position, at index 5, fills the
     * property popPosition.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "desc", "link", "image", "pop_position")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(TopicModel)"

    override fun fromJson(reader: JsonReader): TopicModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"id":"7","name":"A"} only v0 and v1 are set, and the other four properties
                // become ""; a repeated id keeps its last value.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // The first argument to unexpectedNull is the Kotlin property and the second the
                // wire key, so the error message names both.
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before returning so that the enclosing reader continues after this
        // object.
        reader.endObject()
        return TopicModel(
            id = v0 ?: "",
            name = v1 ?: "",
            desc = v2 ?: "",
            link = v3 ?: "",
            image = v4 ?: "",
            popPosition = v5 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: TopicModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("pop_position")
        stringAdapter.toJson(writer, value.popPosition)
        writer.endObject()
    }
}
