/*
 * Reads and writes the body of a new comment and the result the server sends back.
 * CommentPostModelJsonAdapter folds each known key into a copy of the default model, so keys may
 * come in any order and a key given twice keeps its last value. CommentPostResultModelJsonAdapter
 * reads only id. Both skip unknown keys.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes CommentPostModel against its wire keys; an absent key keeps the property's default. */
class CommentPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentPostModel>() {
    /**
     * These positions differ from the constructor order: chapter_id is 2 and comment_type is 4,
     * matching the when branches below, so reordering either side mismatches fields.
     */
    private val options = JsonReader.Options.of("comment_target", "comment_content", "chapter_id", "paragraph", "comment_type")

    override fun fromJson(reader: JsonReader): CommentPostModel {
        var value = CommentPostModel()
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"paragraph":3,"comment_target":9} copies in paragraph 3, then target 9,
            // and returns target 9 and paragraph 3, with empty content and zero type and chapter.
            value = when (reader.selectName(options)) {
                // nextInt and nextString throw on a JSON null, so a null value fails the read
                // instead of falling back to the default.
                0 -> value.copy(commentTarget = reader.nextInt())
                1 -> value.copy(commentContent = reader.nextString())
                2 -> value.copy(chapterId = reader.nextInt())
                3 -> value.copy(paragraph = reader.nextInt())
                4 -> value.copy(commentType = reader.nextInt())
                else -> value.also { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: CommentPostModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The body always carries all five keys in options order, zero chapter_id and paragraph
        // included.
        writer.name("comment_target").value(value.commentTarget)
        writer.name("comment_content").value(value.commentContent)
        writer.name("chapter_id").value(value.chapterId)
        writer.name("paragraph").value(value.paragraph)
        writer.name("comment_type").value(value.commentType)
        writer.endObject()
    }
}

/** Reads and writes CommentPostResultModel; a numeric id is read as its text. */
class CommentPostResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentPostResultModel>() {
    private val options = JsonReader.Options.of("id")

    override fun fromJson(reader: JsonReader): CommentPostResultModel {
        var id = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // {"id":42} gives "42"; without an id key, id keeps its initial value.
            if (reader.selectName(options) == 0) id = reader.nextString() else { reader.skipName(); reader.skipValue() }
        }
        reader.endObject()
        return CommentPostResultModel(id)
    }

    override fun toJson(writer: JsonWriter, value: CommentPostResultModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.endObject()
    }
}
