/*
 * Turns a JSON comment object into a CommentModel and back, for Moshi to use wherever a
 * CommentModel, or a list of them, is read or written. fromJson walks the object's keys once and
 * matches each against options to pick a numbered slot. It builds the model only after the closing
 * brace, with a fallback for each slot left empty. Nested chapter, book and reply values go to the
 * adapters Moshi hands back for those types, so the same rules apply inside them. toJson writes
 * the keys in the options order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes CommentModel against its wire keys; an absent key keeps the property's default. */
class CommentModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel>() {
    /**
     * The index selectName returns is a key's position in this list, and the when branches in
     * fromJson depend on it: "good" sits at 4, so it fills v4 and then good. Adding or reordering
     * a key means renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "comment_type", "comment_target", "top", "good", "parent_id", "user_id", "comment_title", "comment_content", "comment_time_seconds", "comment_time", "sender", "vote_num", "is_vote", "user_nick", "user_avatar", "is_vip", "is_author", "chapter", "replay", "discount_vip", "comment_book", "user_vip_level", "user_vip_type")

    /**
     * Boxed Int, so this adapter returns null on a JSON null instead of failing, which lets
     * fromJson raise its own error naming the property.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    /**
     * Shared by the five text keys; like intAdapter, it yields null for a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    private val chapterAdapter: JsonAdapter<CommentModel.Chapter?> = moshi.adapter(CommentModel.Chapter::class.java)

    /**
     * Asked for with the parameterised List<CommentModel> type, so each reply is read by the
     * CommentModel adapter Moshi resolves and may carry its own replay list in turn.
     */
    private val replayAdapter: JsonAdapter<List<CommentModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java))

    private val commentBookAdapter: JsonAdapter<CommentModel.Book?> = moshi.adapter(CommentModel.Book::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(CommentModel)"

    /**
     * Example: {"comment_id":7,"chapter":null,"foo":1} sets v0 to 7, leaves v18 null and skips
     * foo. It returns commentId 7 and chapter null, with zero, empty or false everywhere else.
     */
    override fun fromJson(reader: JsonReader): CommentModel {
        var v0: Int? = null
        var v1: Int? = null
        var v2: Int? = null
        var v3: Int? = null
        var v4: Int? = null
        var v5: Int? = null
        var v6: Int? = null
        var v7: String? = null
        var v8: String? = null
        var v9: Int? = null
        var v10: String? = null
        var v11: Int? = null
        var v12: Int? = null
        var v13: Int? = null
        var v14: String? = null
        var v15: String? = null
        var v16: Boolean? = null
        var v17: Boolean? = null
        var v18: CommentModel.Chapter? = null
        var v19: List<CommentModel>? = null
        var v20: Boolean? = null
        var v21: CommentModel.Book? = null
        var v22: Int? = null
        var v23: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key given twice overwrites its slot, so the last value wins.
            when (reader.selectName(options)) {
                // A JSON null on a non-null property fails the whole read with the
                // JsonDataException Util.unexpectedNull builds, naming the property, the wire key
                // and the reader's path; {"top":null} fails rather than giving top 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "comment_id", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "comment_type", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "comment_target", reader)
                3 -> v3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("good", "good", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parent_id", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTitle", "comment_title", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentContent", "comment_content", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTimeSeconds", "comment_time_seconds", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTime", "comment_time", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "sender", reader)
                12 -> v12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNum", "vote_num", reader)
                13 -> v13 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVote", "is_vote", reader)
                14 -> v14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNick", "user_nick", reader)
                15 -> v15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar", "user_avatar", reader)
                16 -> v16 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "is_vip", reader)
                17 -> v17 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAuthor", "is_author", reader)
                // chapter, replay and comment_book are nullable, so a JSON null here is stored
                // with no error, just as if the key were absent.
                18 -> v18 = chapterAdapter.fromJson(reader)
                19 -> v19 = replayAdapter.fromJson(reader)
                20 -> v20 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountVip", "discount_vip", reader)
                21 -> v21 = commentBookAdapter.fromJson(reader)
                22 -> v22 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipLevel", "user_vip_level", reader)
                23 -> v23 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipType", "user_vip_type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing array or object, such as a replay list,
        // can go on reading.
        reader.endObject()
        // The ?: fallbacks repeat the defaults declared on CommentModel, so changing a default
        // there needs the same change here.
        return CommentModel(
            commentId = v0 ?: 0,
            type = v1 ?: 0,
            target = v2 ?: 0,
            top = v3 ?: 0,
            good = v4 ?: 0,
            parentId = v5 ?: 0,
            userId = v6 ?: 0,
            commentTitle = v7 ?: "",
            commentContent = v8 ?: "",
            commentTimeSeconds = v9 ?: 0,
            commentTime = v10 ?: "",
            sender = v11 ?: 0,
            voteNum = v12 ?: 0,
            isVote = v13 ?: 0,
            userNick = v14 ?: "",
            userAvatar = v15 ?: "",
            isVip = v16 ?: false,
            isAuthor = v17 ?: false,
            chapter = v18,
            replay = v19,
            discountVip = v20 ?: false,
            commentBook = v21,
            userVipLevel = v22 ?: 0,
            userVipType = v23 ?: 0,
        )
    }

    /**
     * Writes all 24 keys in options order, default values included.
     */
    override fun toJson(writer: JsonWriter, value: CommentModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comment_id")
        intAdapter.toJson(writer, value.commentId)
        writer.name("comment_type")
        intAdapter.toJson(writer, value.type)
        writer.name("comment_target")
        intAdapter.toJson(writer, value.target)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.name("good")
        intAdapter.toJson(writer, value.good)
        writer.name("parent_id")
        intAdapter.toJson(writer, value.parentId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("comment_title")
        stringAdapter.toJson(writer, value.commentTitle)
        writer.name("comment_content")
        stringAdapter.toJson(writer, value.commentContent)
        writer.name("comment_time_seconds")
        intAdapter.toJson(writer, value.commentTimeSeconds)
        writer.name("comment_time")
        stringAdapter.toJson(writer, value.commentTime)
        writer.name("sender")
        intAdapter.toJson(writer, value.sender)
        writer.name("vote_num")
        intAdapter.toJson(writer, value.voteNum)
        writer.name("is_vote")
        intAdapter.toJson(writer, value.isVote)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("is_vip")
        booleanAdapter.toJson(writer, value.isVip)
        writer.name("is_author")
        booleanAdapter.toJson(writer, value.isAuthor)
        writer.name("chapter")
        // Nested values are handed to their own adapters as they are, null included.
        chapterAdapter.toJson(writer, value.chapter)
        writer.name("replay")
        replayAdapter.toJson(writer, value.replay)
        writer.name("discount_vip")
        booleanAdapter.toJson(writer, value.discountVip)
        writer.name("comment_book")
        commentBookAdapter.toJson(writer, value.commentBook)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value.userVipType)
        writer.endObject()
    }
}
