/*
 * Converts a ScoreModel to and from a JSON object with a flag, a target, a time and a nested
 * score_info object. The scalars use boxed Boolean, Int and Long adapters. score_info is delegated
 * to the adapter Moshi resolves for ScoreInfoModel, so that adapter parses and writes the nested
 * object. Missing keys take defaults, and explicit nulls throw.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ScoreModel against its wire keys; an absent key keeps the property's default. */
class ScoreModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreModel>() {
    /**
     * Positions 0 to 3 must follow the order of the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_score", "target", "time", "score_info")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * time is read as a Long, so values beyond the Int range are kept intact.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val scoreInfoModelAdapter: JsonAdapter<ScoreInfoModel?> = moshi.adapter(ScoreInfoModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ScoreModel)"

    override fun fromJson(reader: JsonReader): ScoreModel {
        var v0: Boolean? = null
        var v1: Int? = null
        var v2: Long? = null
        var v3: ScoreInfoModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isScore", "is_score", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                // "score_info": null throws; an absent key instead yields a fresh ScoreInfoModel
                // with every score 0.
                3 -> v3 = scoreInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreInfo", "score_info", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"is_score":true,"target":7} this yields isScore true, target 7, time 0 and an
        // all-zero scoreInfo.
        return ScoreModel(
            isScore = v0 ?: false,
            target = v1 ?: 0,
            time = v2 ?: 0L,
            scoreInfo = v3 ?: ScoreInfoModel(),
        )
    }

    override fun toJson(writer: JsonWriter, value: ScoreModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("is_score")
        booleanAdapter.toJson(writer, value.isScore)
        writer.name("target")
        intAdapter.toJson(writer, value.target)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("score_info")
        // The nested object is written inside this key by the ScoreInfoModel adapter.
        scoreInfoModelAdapter.toJson(writer, value.scoreInfo)
        writer.endObject()
    }
}
