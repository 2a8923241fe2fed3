/*
 * Converts UserFeedModel to and from a twelve-key JSON object that mixes ints, strings, a long, a
 * boolean and a string list. fromJson reads keys in any order into nullable locals indexed by
 * their position in options. It rejects an explicit null on any key, skips unknown keys, and fills
 * untouched fields with 0, "", false or an empty list. toJson always writes all twelve keys in
 * options order. The property id travels on the wire as feed_id, so wire key and property name
 * differ there.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes UserFeedModel against its wire keys; an absent key keeps the property's default. */
class UserFeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeedModel>() {
    /**
     * Index 11 is feed_id, which feeds the id property; the when branches below depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_nick", "user_avatar", "feed_content", "feed_pubtime", "feed_time", "feed_type", "feed_type_content", "feed_images", "comment_count", "liked", "feed_id")

    /**
     * Each adapter is fetched once per instance and shared by every key of its type; intAdapter
     * alone serves user_id, feed_type, comment_count and feed_id.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * feed_time goes through a Long adapter while feed_pubtime is kept as a string, so the two are
     * decoded independently of each other.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    /**
     * Parameterized List<String> type for feed_images; a JSON null for the whole list throws below
     * instead of becoming an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(UserFeedModel)"

    override fun fromJson(reader: JsonReader): UserFeedModel {
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Long? = null
        var v6: Int? = null
        var v7: String? = null
        var v8: List<String>? = null
        var v9: Int? = null
        var v10: Boolean? = null
        var v11: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNick", "user_nick", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar", "user_avatar", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedContent", "feed_content", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedPubtime", "feed_pubtime", reader)
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedTime", "feed_time", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedType", "feed_type", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedTypeContent", "feed_type_content", reader)
                8 -> v8 = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedImages", "feed_images", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount", "comment_count", reader)
                10 -> v10 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked", "liked", reader)
                // unexpectedNull takes the property name first and the wire key second, which is
                // why id and feed_id both appear here.
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "feed_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"feed_id":42,"liked":true,"extra":1} gives id 42 and liked true, skips extra,
        // and leaves the other ten fields at their defaults.
        return UserFeedModel(
            userId = v0 ?: 0,
            userNick = v1 ?: "",
            userAvatar = v2 ?: "",
            feedContent = v3 ?: "",
            feedPubtime = v4 ?: "",
            feedTime = v5 ?: 0L,
            feedType = v6 ?: 0,
            feedTypeContent = v7 ?: "",
            feedImages = v8 ?: emptyList(),
            commentCount = v9 ?: 0,
            liked = v10 ?: false,
            id = v11 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserFeedModel?) {
        // Output does not mirror input: keys missing on read reappear here with default values,
        // and unknown keys seen on read are gone.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("feed_content")
        stringAdapter.toJson(writer, value.feedContent)
        writer.name("feed_pubtime")
        stringAdapter.toJson(writer, value.feedPubtime)
        writer.name("feed_time")
        longAdapter.toJson(writer, value.feedTime)
        writer.name("feed_type")
        intAdapter.toJson(writer, value.feedType)
        writer.name("feed_type_content")
        stringAdapter.toJson(writer, value.feedTypeContent)
        writer.name("feed_images")
        listOfStringAdapter.toJson(writer, value.feedImages)
        writer.name("comment_count")
        intAdapter.toJson(writer, value.commentCount)
        writer.name("liked")
        booleanAdapter.toJson(writer, value.liked)
        writer.name("feed_id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
