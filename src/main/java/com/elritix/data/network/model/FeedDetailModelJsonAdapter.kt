/*
 * Converts a feedback-step JSON object to FeedDetailModel and back. Scalars go through adapters
 * from moshi, while the nested feed object goes through a UserFeedModelJsonAdapter that this class
 * builds itself. Parsing collects values in nullable locals and constructs the model after the
 * closing brace.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes FeedDetailModel against its wire keys; an absent key keeps the property's default. */
class FeedDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedDetailModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "create_time", "feed")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    /**
     * Built directly rather than requested from moshi, so any adapter registered in moshi for
     * UserFeedModel is bypassed for this key, on both read and write.
     */
    private val feedAdapter: JsonAdapter<UserFeedModel> = UserFeedModelJsonAdapter(moshi)

    override fun toString(): String = "GeneratedJsonAdapter(FeedDetailModel)"

    override fun fromJson(reader: JsonReader): FeedDetailModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: Long? = null
        var v3: UserFeedModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                // Errors report both the property name createTime and the wire key create_time.
                2 -> v2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                // Unlike the other keys, there is no null check here; a null result is replaced by
                // UserFeedModel() when the model is built.
                3 -> v3 = feedAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks repeat the data class defaults by hand, so {"id":3} yields content "",
        // createTime 0 and an empty UserFeedModel().
        return FeedDetailModel(
            id = v0 ?: 0,
            content = v1 ?: "",
            createTime = v2 ?: 0L,
            feed = v3 ?: UserFeedModel(),
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedDetailModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.endObject()
    }
}
