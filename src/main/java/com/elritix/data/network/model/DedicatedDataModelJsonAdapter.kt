/*
 * Joins the book and event parts of a dedicated offer. Each object is handed to the adapter Moshi
 * supplies for its type. fromJson rejects an explicit null for either key but substitutes a
 * freshly constructed default when a key is missing. toJson writes book and then event by calling
 * the same nested adapters, so the nested formats are defined entirely by those adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes DedicatedDataModel against its wire keys; an absent key keeps the property's default. */
class DedicatedDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedDataModel>() {
    /**
     * selectName returns 0 for book and 1 for event, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book", "event")

    /**
     * Both nested adapters are fetched once from Moshi at construction and reused for every read
     * and write.
     */
    private val dedicatedBookModelAdapter: JsonAdapter<DedicatedBookModel?> = moshi.adapter(DedicatedBookModel::class.java)
    private val dedicatedEventModelAdapter: JsonAdapter<DedicatedEventModel?> = moshi.adapter(DedicatedEventModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedDataModel)"

    override fun fromJson(reader: JsonReader): DedicatedDataModel {
        var v0: DedicatedBookModel? = null
        var v1: DedicatedEventModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "book": null throws, while a missing book falls back to DedicatedBookModel()
                // with its own defaults.
                0 -> v0 = dedicatedBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("book", "book", reader)
                1 -> v1 = dedicatedEventModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                -1 -> {
                    reader.skipName()
                    // Any key other than book or event is skipped along with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} yields an empty book and an event with all three ids 0, built without calling the
        // nested adapters.
        return DedicatedDataModel(
            book = v0 ?: DedicatedBookModel(),
            event = v1 ?: DedicatedEventModel(),
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedDataModel?) {
        // A null model is rejected, so nullable use requires nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book")
        dedicatedBookModelAdapter.toJson(writer, value.book)
        writer.name("event")
        dedicatedEventModelAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
