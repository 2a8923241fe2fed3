/*
 * Converts a ScoreInfoModel to and from a JSON object of three integer scores. A single boxed int
 * adapter serves all three keys. fromJson gathers them in nullable locals and zero-fills any that
 * never appear, and toJson writes all three every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ScoreInfoModel against its wire keys; an absent key keeps the property's default. */
class ScoreInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreInfoModel>() {
    /**
     * Index order here drives the when in fromJson: "story_development" is 1 and fills v1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("translation_quality", "story_development", "story_theme")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ScoreInfoModel)"

    override fun fromJson(reader: JsonReader): ScoreInfoModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a score throws instead of reading as 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translationQuality", "translation_quality", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyDevelopment", "story_development", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyTheme", "story_theme", reader)
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"story_theme":4} this yields 0, 0 and 4, in declaration order.
        return ScoreInfoModel(
            translationQuality = v0 ?: 0,
            storyDevelopment = v1 ?: 0,
            storyTheme = v2 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: ScoreInfoModel?) {
        // A null model cannot be written here; only a nullSafe() wrapper lets null through.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("translation_quality")
        intAdapter.toJson(writer, value.translationQuality)
        writer.name("story_development")
        intAdapter.toJson(writer, value.storyDevelopment)
        writer.name("story_theme")
        intAdapter.toJson(writer, value.storyTheme)
        writer.endObject()
    }
}
