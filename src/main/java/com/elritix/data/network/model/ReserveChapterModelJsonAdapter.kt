/*
 * Converts ReserveChapterModel to and from JSON using a single Long adapter for all eight fields.
 * fromJson fills a LongArray indexed by each key's position in names, so keys that are not present
 * stay 0, which matches every property default. The Int properties are narrowed with toInt when
 * the model is built. toJson widens them back to Long and writes the keys in names order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ReserveChapterModel against its wire keys; an absent key keeps the property's default. */
class ReserveChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveChapterModel>() {
    /**
     * This one array drives the options, the error names, the constructor's positional arguments
     * and the write order, so its order must match the parameter order of ReserveChapterModel.
     */
    private val names = arrayOf("appointment_time", "chapter_id", "end_countdown", "end_time", "is_user_free", "start_countdown", "start_time", "user_free_status")
    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ReserveChapterModel)"

    override fun fromJson(reader: JsonReader): ReserveChapterModel {
        // Every field is a whole number: read as Long, the Int ones narrowed.
        val v = LongArray(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            // The matched index doubles as the array slot, and a JSON null still fails.
            if (i >= 0) v[i] = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(names[i], names[i], reader)
            else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return ReserveChapterModel(v[0], v[1].toInt(), v[2], v[3], v[4].toInt(), v[5], v[6], v[7].toInt())
    }

    override fun toJson(writer: JsonWriter, value: ReserveChapterModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Slots 1, 4 and 7 hold the Int properties chapterId, isUserFree and userFreeStatus.
        val v = with(value) { longArrayOf(appointmentTime, chapterId.toLong(), endCountdown, endTime, isUserFree.toLong(), startCountdown, startTime, userFreeStatus.toLong()) }
        writer.beginObject()
        names.forEachIndexed { i, name -> writer.name(name); longAdapter.toJson(writer, v[i]) }
        writer.endObject()
    }
}
