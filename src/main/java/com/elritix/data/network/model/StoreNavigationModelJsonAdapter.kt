/*
 * Converts between a JSON navigation entry and StoreNavigationModel. Six known keys are read by
 * their index in options into nullable locals. Only "section" uses the Int adapter; the other five
 * are strings. Unknown keys are skipped, and keys that never appeared become "" or 0 when the
 * model is built. toJson writes all six keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes StoreNavigationModel against its wire keys; an absent key keeps the property's default. */
class StoreNavigationModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreNavigationModel>() {
    /**
     * "section" sits at index 4, the only Int slot. Moving it in this list without moving its
     * branch would send an Int into a String local, which would not compile, so the order is kept
     * in step by hand.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "icon", "app_link", "section", "action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(StoreNavigationModel)"

    override fun fromJson(reader: JsonReader): StoreNavigationModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: Int? = null
        var v5: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for title, or for any other listed key, throws and aborts the
                // whole entry.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink", "app_link", reader)
                // A section that is null or non-integral fails; a missing one becomes 0.
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section", "section", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys and their values, nested or not, are discarded here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed, so the data class defaults are not used. Any change to a
        // default there has to be repeated in these fallbacks.
        return StoreNavigationModel(
            title = v0 ?: "",
            url = v1 ?: "",
            icon = v2 ?: "",
            appLink = v3 ?: "",
            section = v4 ?: 0,
            action = v5 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreNavigationModel?) {
        // A null model throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("section")
        intAdapter.toJson(writer, value.section)
        writer.name("action")
        // "action" is written last, matching its place in options, and even an empty string is
        // emitted.
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
