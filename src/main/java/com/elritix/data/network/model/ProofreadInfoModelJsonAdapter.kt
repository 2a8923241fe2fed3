/*
 * Converts between JSON objects and ProofreadInfoModel with Moshi's streaming API. Unlike the
 * other adapters here, fromJson starts from a model holding all defaults and replaces one property
 * per matched key with copy. That approach needs no nullable locals and no final constructor call.
 * toJson writes all nine keys in declaration order, defaults included.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ProofreadInfoModel against its wire keys; an absent key keeps the property's default. */
class ProofreadInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProofreadInfoModel>() {
    /**
     * Indices 0 to 8 here are what the when in fromJson branches on; reordering keys without
     * reordering the branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "create_time", "id", "is_vote", "proofread_content", "status", "user_avatar", "user_id", "user_nick", "vote_num",
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ProofreadInfoModel)"

    override fun fromJson(reader: JsonReader): ProofreadInfoModel {
        // Starting from the no-argument model is what lets absent keys keep their defaults. Each
        // copy allocates a new instance, and a repeated key overwrites the earlier value.
        var m = ProofreadInfoModel()
        reader.beginObject()
        while (reader.hasNext()) {
            // The when is used as an expression, so the else branch must return m unchanged; it
            // catches -1, the result for a key not in options. Example:
            // {"id":7,"vote_num":2,"foo":0} leaves id 7, voteNum 2 and every other property at its
            // default.
            m = when (reader.selectName(options)) {
                0 -> m.copy(createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader))
                1 -> m.copy(id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader))
                2 -> m.copy(isVote = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVote", "is_vote", reader))
                3 -> m.copy(proofreadContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proofreadContent", "proofread_content", reader))
                4 -> m.copy(status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader))
                5 -> m.copy(userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar", "user_avatar", reader))
                6 -> m.copy(userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader))
                7 -> m.copy(userNick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNick", "user_nick", reader))
                8 -> m.copy(voteNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNum", "vote_num", reader))
                else -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                    m
                }
            }
        }
        reader.endObject()
        return m
    }

    override fun toJson(writer: JsonWriter, value: ProofreadInfoModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("create_time"); longAdapter.toJson(writer, value.createTime)
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("is_vote"); intAdapter.toJson(writer, value.isVote)
        writer.name("proofread_content"); stringAdapter.toJson(writer, value.proofreadContent)
        writer.name("status"); intAdapter.toJson(writer, value.status)
        writer.name("user_avatar"); stringAdapter.toJson(writer, value.userAvatar)
        writer.name("user_id"); intAdapter.toJson(writer, value.userId)
        writer.name("user_nick"); stringAdapter.toJson(writer, value.userNick)
        writer.name("vote_num"); intAdapter.toJson(writer, value.voteNum)
        writer.endObject()
    }
}
