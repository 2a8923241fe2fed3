/*
 * Converts the chapter-download list response between JSON and ChapterDownloadListModel. fromJson
 * reads the data array through a list adapter built for List<ChapterDownloadItemModel>, which
 * hands each element to the item model's adapter. It also reads the two integer flags. toJson
 * writes all three keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterDownloadListModel against its wire keys; an absent key keeps the property's default. */
class ChapterDownloadListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDownloadListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "whole_subscribe", "dedicated_premium")

    /**
     * The adapter is built from a parameterized List type so that Moshi resolves the element
     * adapter for ChapterDownloadItemModel. An exception from any element propagates out of
     * fromJson.
     */
    private val listOfChapterDownloadItemModelAdapter: JsonAdapter<List<ChapterDownloadItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChapterDownloadItemModel::class.java))
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDownloadListModel)"

    override fun fromJson(reader: JsonReader): ChapterDownloadListModel {
        // Each slot stays null until its key appears, and a repeated key keeps the last value.
        var v0: List<ChapterDownloadItemModel>? = null
        var v1: Int? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A data key holding JSON null throws, while an absent data key and [] both yield
                // an empty list.
                0 -> v0 = listOfChapterDownloadItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChapterDownloadListModel(
            data = v0 ?: emptyList(),
            wholeSubscribe = v1 ?: 0,
            dedicatedPremium = v2 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDownloadListModel?) {
        // A null model is refused. Writing a nullable one needs the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfChapterDownloadItemModelAdapter.toJson(writer, value.data)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.endObject()
    }
}
