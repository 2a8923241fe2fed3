/*
 * Converts AudioBookShelfModel to and from JSON, field by field. Reading walks the object's names
 * once and matches each against a fixed name table to pick a delegate adapter for that field's
 * type. Values go into local copies that start at the model's defaults, so absent keys fall back
 * to them, unknown keys are skipped, and a JSON null for any field other than book_cover fails.
 * Writing emits all nineteen keys in one fixed order. The delegate adapters are built once from
 * the Moshi instance given to the constructor, and each is shared by every field of its type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel

class AudioBookShelfModelJsonAdapter(moshi: Moshi) : JsonAdapter<AudioBookShelfModel>() {

    /**
     * The position of each name here is the number matched in fromJson: badge_color is 0 and
     * read_chapter_code is 18. Adding, removing or reordering a name means renumbering the when
     * branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "badge_color", "badge_text", "book_chapters", "book_cover", "book_score",
        "book_status", "book_update", "isGive", "last_chapter_id", "last_chapter_title",
        "name", "order", "order_file", "section_id", "tid", "top", "total_pv",
        "last_chapter_code", "read_chapter_code",
    )

    /**
     * One String adapter serves all five string fields, even though it is requested under the
     * first field's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "badgeColor",
    )
    /**
     * javaPrimitiveType is non-null for Int, so the primitive int adapter is requested; it is
     * shared by all eleven Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "bookChapters",
    )
    /**
     * Typed as nullable, so a JSON null for book_cover yields null rather than an error; it is the
     * only field read without a null check.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java, emptySet(), "cover",
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType ?: Long::class.java, emptySet(), "bookUpdate",
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType ?: Double::class.java, emptySet(), "order",
    )

    /**
     * Reads one JSON object and builds the model from it. For example, {"tid": 7, "x": 1} sets tId
     * to 7 through index 14 and skips "x" through the -1 branch. Every other field keeps its
     * default, such as totalPv "0". If a key is repeated, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): AudioBookShelfModel {
        // These starting values must match the constructor defaults in AudioBookShelfModel,
        // because any key missing from the input leaves them in place.
        var badgeColor = ""
        var badgeText = ""
        var bookChapters = 0
        var cover: ImageModel? = null
        var bookScore = 0
        var bookStatus = 0
        var bookUpdate = 0L
        var isGive = 0
        var lastChapterId = 0
        var lastChapterTitle = ""
        var bookName = ""
        var order = 0.0
        var orderFile = 0
        var sectionId = 0
        var tId = 0
        var top = 0
        var totalPv = "0"
        var lastChapterCode = 0
        var readChapterCode = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                // A JSON null makes the delegate return null, and the elvis turns that into a
                // thrown error naming both the property and its JSON key.
                0 -> badgeColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)

                1 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)

                2 -> bookChapters = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookChapters", "book_chapters", reader)

                // Whatever the delegate returns, null included, replaces the current cover.
                3 -> cover = nullableImageModelAdapter.fromJson(reader)

                4 -> bookScore = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookScore", "book_score", reader)

                5 -> bookStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookStatus", "book_status", reader)

                // book_update is read as a Long, so values beyond the Int range are kept whole.
                6 -> bookUpdate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookUpdate", "book_update", reader)

                7 -> isGive = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isGive", "isGive", reader)

                8 -> lastChapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)

                9 -> lastChapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)

                10 -> bookName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookName", "name", reader)

                // order is read as a Double, so fractional positions survive.
                11 -> order = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)

                12 -> orderFile = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderFile", "order_file", reader)

                13 -> sectionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionId", "section_id", reader)

                14 -> tId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tId", "tid", reader)

                15 -> top = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("top", "top", reader)

                // When this key is absent, the fallback is "0" rather than an empty string.
                16 -> totalPv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)

                17 -> lastChapterCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChapterCode", "last_chapter_code", reader)

                18 -> readChapterCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readChapterCode", "read_chapter_code", reader)

                -1 -> {
                    // Both the unknown name and its value, even a nested object or array, must be
                    // consumed, or the next selectName would land on the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after every name in the object has been consumed, and leaves the reader just
        // past the closing brace.
        reader.endObject()
        return AudioBookShelfModel(
            badgeColor = badgeColor,
            badgeText = badgeText,
            bookChapters = bookChapters,
            cover = cover,
            bookScore = bookScore,
            bookStatus = bookStatus,
            bookUpdate = bookUpdate,
            isGive = isGive,
            lastChapterId = lastChapterId,
            lastChapterTitle = lastChapterTitle,
            bookName = bookName,
            order = order,
            orderFile = orderFile,
            sectionId = sectionId,
            tId = tId,
            top = top,
            totalPv = totalPv,
            lastChapterCode = lastChapterCode,
            readChapterCode = readChapterCode,
        )
    }

    /**
     * Writes every property under its JSON key, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: AudioBookShelfModel?) {
        // A null model is refused outright instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field order below does not affect fromJson, which matches by name, but keeping it in
        // step with options keeps the two easy to compare.
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.bookChapters)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        intAdapter.toJson(writer, value.bookScore)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_update")
        longAdapter.toJson(writer, value.bookUpdate)
        writer.name("isGive")
        intAdapter.toJson(writer, value.isGive)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("order")
        doubleAdapter.toJson(writer, value.order)
        writer.name("order_file")
        intAdapter.toJson(writer, value.orderFile)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("tid")
        intAdapter.toJson(writer, value.tId)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value.lastChapterCode)
        writer.name("read_chapter_code")
        intAdapter.toJson(writer, value.readChapterCode)
        writer.endObject()
    }

    /**
     * Identifies this adapter in logs and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AudioBookShelfModel)"
}
