/*
 * Converts MonTicketModel between JSON and Kotlin: fromJson walks the object key by key, matching
 * each name against options, and toJson writes the one field back under month_ticket_number.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes MonTicketModel against its wire keys; an absent key keeps the property's default. */
class MonTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonTicketModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("month_ticket_number")

    /**
     * Asks for the boxed Integer adapter, so a JSON null comes back here as null instead of
     * failing inside Moshi, and fromJson can report it with the property name.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(MonTicketModel)"

    override fun fromJson(reader: JsonReader): MonTicketModel {
        var v0: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"month_ticket_number": 3, "x": 1} yields 3, with "x" skipped; {}
                // yields 0; a JSON null under this key throws.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthTicketNumber", "month_ticket_number", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonTicketModel(
            monthTicketNumber = v0 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: MonTicketModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("month_ticket_number")
        intAdapter.toJson(writer, value.monthTicketNumber)
        writer.endObject()
    }
}
