/*
 * Decodes one popup object into PopupActModel and encodes it back, across twelve keys: strings for
 * text, image and link, three Long times, an id, a position and two float arrays. fromJson fills
 * twelve nullable locals while scanning the keys in any order and applies defaults only at
 * construction, so the JSON key order never matters. toJson emits the keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PopupActModel against its wire keys; an absent key keeps the property's default. */
class PopupActModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActModel>() {
    /**
     * The index of each name selects the when branch that handles it: cancel_rect_f is 9 and
     * confirm_rect_f is 10, feeding v9 and v10. Keep the two lists in step when adding a key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "image", "url", "start_time", "end_time", "pop_position", "icon", "cancel_rect_f", "confirm_rect_f", "display_time")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    /**
     * Moshi's array support turns a JSON number array into a FloatArray, so [0.1, 0.8, 0.3, 0.95]
     * becomes four floats. No length is enforced here, so [] or a longer array is kept as is.
     */
    private val floatArrayAdapter: JsonAdapter<FloatArray?> = moshi.adapter(FloatArray::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PopupActModel)"

    override fun fromJson(reader: JsonReader): PopupActModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Long? = null
        var v6: Long? = null
        var v7: Int? = null
        var v8: String? = null
        var v9: FloatArray? = null
        var v10: FloatArray? = null
        var v11: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                // The three times are read as Long, so values past Int range fit. Start and end
                // are not compared, so an end before the start passes through unchanged.
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                6 -> v6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                9 -> v9 = floatArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelRectF", "cancel_rect_f", reader)
                10 -> v10 = floatArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmRectF", "confirm_rect_f", reader)
                11 -> v11 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayTime", "display_time", reader)
                -1 -> {
                    // Unknown keys are skipped in full, nested objects or arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopupActModel(
            id = v0 ?: 0,
            title = v1 ?: "",
            desc = v2 ?: "",
            image = v3 ?: "",
            url = v4 ?: "",
            startTime = v5 ?: 0L,
            endTime = v6 ?: 0L,
            popPosition = v7 ?: 0,
            icon = v8 ?: "",
            cancelRectF = v9 ?: FloatArray(0),
            confirmRectF = v10 ?: FloatArray(0),
            displayTime = v11 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: PopupActModel?) {
        // As on the read side, a null model is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("cancel_rect_f")
        // The arrays are written back as JSON number arrays; an empty FloatArray writes [].
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect_f")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.name("display_time")
        longAdapter.toJson(writer, value.displayTime)
        writer.endObject()
    }
}
