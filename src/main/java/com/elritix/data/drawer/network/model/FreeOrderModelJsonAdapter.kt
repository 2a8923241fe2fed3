/*
 * Converts FreeOrderModel to and from JSON: fromJson reads chapters, event and recommend through
 * their own Moshi adapters into locals, then fills any absent key with an empty list or a
 * default-constructed object; toJson always writes all three keys.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes FreeOrderModel against its wire keys; an absent key keeps the property's default. */
class FreeOrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeOrderModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chapters", "event", "recommend")

    /**
     * Types.newParameterizedType keeps the element type, so each chapter is read by the
     * FreeOrderChapterModel adapter rather than as a raw map.
     */
    private val listOfFreeOrderChapterModelAdapter: JsonAdapter<List<FreeOrderChapterModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FreeOrderChapterModel::class.java))
    private val eventInfoModelAdapter: JsonAdapter<EventInfoModel?> = moshi.adapter(EventInfoModel::class.java)
    private val recommendBooksModelAdapter: JsonAdapter<RecommendBooksModel?> = moshi.adapter(RecommendBooksModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(FreeOrderModel)"

    override fun fromJson(reader: JsonReader): FreeOrderModel {
        var v0: List<FreeOrderChapterModel>? = null
        var v1: EventInfoModel? = null
        var v2: RecommendBooksModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null differs from an absent key: "chapters": null throws here, while
                // leaving chapters out yields an empty list.
                0 -> v0 = listOfFreeOrderChapterModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapters", "chapters", reader)
                1 -> v1 = eventInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                2 -> v2 = recommendBooksModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommend", "recommend", reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, since selectName leaves an
                    // unmatched name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each default is built fresh per call, so two parsed models without event hold separate
        // EventInfoModel instances.
        return FreeOrderModel(
            chapters = v0 ?: emptyList(),
            event = v1 ?: EventInfoModel(),
            recommend = v2 ?: RecommendBooksModel(),
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeOrderModel?) {
        // Callers with a possibly null model need the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chapters")
        listOfFreeOrderChapterModelAdapter.toJson(writer, value.chapters)
        writer.name("event")
        eventInfoModelAdapter.toJson(writer, value.event)
        writer.name("recommend")
        recommendBooksModelAdapter.toJson(writer, value.recommend)
        writer.endObject()
    }
}
