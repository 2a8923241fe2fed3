/*
 * Converts the book JSON object to and from BookModel with Moshi, mapping the API's snake_case
 * keys to the model's properties. fromJson walks the object key by key. It matches each name
 * against options, reads the value with one of the shared typed adapters, and clears a bit in one
 * of two masks to record that the key was seen. When the object ends, the masks pick the path. If
 * all 34 keys were present, the constructor is called directly; otherwise a cached reflective
 * constructor receives the masks so that BookModel's own defaults fill the missing properties.
 * toJson writes every property back under the same keys and in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.data.useraction.network.model.AuthorModel
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {

    /**
     * Key order is part of the contract. selectName returns the index of the matched key, and that
     * index is both the case label in fromJson and the mask bit cleared: book_id is 0 and bit 0 of
     * mask0, while is_vip_preempt is 33 and bit 1 of mask1. A new key must go at the end, or every
     * later case and bit must move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "section_id", "user_id", "book_name", "author_name", "book_label", "book_intro",
        "book_short_intro", "book_tags", "book_update", "book_chapters", "last_chapter_id",
        "last_chapter_title", "book_words", "book_status", "class_name", "subclass_name",
        "whole_subscribe", "vote_number", "read_num", "badge_text", "evaluation", "book_cover",
        "book_score", "book_addon_icon", "book_create_time", "copyright", "isOriginal", "age_class",
        "author_info", "total_pv", "vip_book_label", "book_vip", "is_vip_preempt"
    )

    /**
     * One adapter per value type is shared by every property of that type. The name given is only
     * the first property that uses it, so intAdapter also reads sectionId, chapterCount, bookVip
     * and the other Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "updateTime"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "wholeSubscribe"
    )

    /**
     * Typed as nullable, so fromJson stores a JSON null for book_cover as it is, instead of
     * throwing as the non-null properties do.
     */
    private val nullableImageModelAdapter: JsonAdapter<com.elritix.common.network.model.ImageModel?> =
        moshi.adapter(
            com.elritix.common.network.model.ImageModel::class.java,
            emptySet(),
            "cover"
        )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "score"
    )

    /**
     * Like the cover adapter, this lets author_info be null without throwing.
     */
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(
        AuthorModel::class.java,
        emptySet(),
        "author"
    )

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    override fun fromJson(reader: JsonReader): BookModel {
        reader.beginObject()
        // Primitive locals start at 0, 0L, 0f or false, and strings start at null. These are
        // placeholders only: a property whose key never arrives is later taken from BookModel's
        // default, not from these values.
        var id = 0
        var sectionId = 0
        var userId = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime = 0L
        var chapterCount = 0
        var lastChapterId = 0
        var lastChapterTitle: String? = null
        var wordCount = 0
        var status = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe = false
        var voteNumber = 0
        var readNumber = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: com.elritix.common.network.model.ImageModel? = null
        var score = 0f
        var bookTag: String? = null
        var createTime = 0L
        var copyright: String? = null
        var isOriginal = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel = 0
        var bookVip = 0
        var isVipPreempt = 0
        // Both masks start with every bit set, meaning use the default. Each key read clears its
        // bit: keys 0 to 31 use bits 0 to 31 of mask0, and keys 32 and 33 use bits 0 and 1 of
        // mask1. The upper 30 bits of mask1 are never cleared.
        var mask0 = -1
        var mask1 = -1

        while (reader.hasNext()) {
            // selectName compares the next name against the prepared options and returns its
            // index, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it before
                    // skipValue drops its value, whatever its type. Unknown keys are ignored
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a non-null property throws the exception built by
                    // Util.unexpectedNull, naming both the Kotlin property and the JSON key; a
                    // missing key is fine, but an explicit null is not. If a key appears twice,
                    // the later value overwrites the earlier one and the bit stays cleared.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "book_id", reader)
                    // 0xfffffffe has only bit 0 clear, so and-ing it in clears exactly the book_id
                    // bit. Each later case uses a mask with only its own index's bit clear.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "book_label", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    tags = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "book_tags", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime", "book_update", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterCount", "book_chapters", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lastChapterTitle",
                            "last_chapter_title",
                            reader
                        )
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    voteNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    readNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("readNumber", "read_num", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    evaluation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluation", "evaluation", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    // No null check here: an explicit null is accepted and still clears the bit,
                    // so it replaces the model's default for cover with null.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    bookTag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    createTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTime", "book_create_time", reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    copyright = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("copyright", "copyright", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    isOriginal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOriginal", "isOriginal", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    ageClass = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageClass", "age_class", reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    // As with cover, a null author_info is stored and counts as present.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    // Bit 31 is the sign bit, so this mask fits an Int literal without toInt().
                    // Clearing it makes mask0 non-negative.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    bookVip = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookVip", "book_vip", reader)
                    // Keys past index 31 spill into the second mask, starting again at bit 0.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVipPreempt", "is_vip_preempt", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
            }
        }
        // endObject expects the whole object to be consumed. The loop leaves nothing behind
        // because each name is either read or skipped.
        reader.endObject()
        // mask0 == 0 means keys 0 to 31 all arrived. mask1 == 0xfffffffc means bits 0 and 1 are
        // clear, so book_vip and is_vip_preempt arrived too. Only then is every local assigned
        // from the JSON.
        if (mask0 == 0 && mask1 == 0xfffffffc.toInt()) {
            // This path uses no reflection. Each String local was assigned from a read that threw
            // on null, so none of the !! assertions can fail here.
            return BookModel(
                id = id,
                sectionId = sectionId,
                userId = userId,
                name = name!!,
                authorName = authorName!!,
                label = label!!,
                intro = intro!!,
                shortIntro = shortIntro!!,
                tags = tags!!,
                updateTime = updateTime,
                chapterCount = chapterCount,
                lastChapterId = lastChapterId,
                lastChapterTitle = lastChapterTitle!!,
                wordCount = wordCount,
                status = status,
                className = className!!,
                subclassName = subclassName!!,
                wholeSubscribe = wholeSubscribe,
                voteNumber = voteNumber,
                readNumber = readNumber,
                badgeText = badgeText!!,
                evaluation = evaluation!!,
                cover = cover,
                score = score,
                bookTag = bookTag!!,
                createTime = createTime,
                copyright = copyright!!,
                isOriginal = isOriginal,
                ageClass = ageClass!!,
                author = author,
                totalPv = totalPv!!,
                vipBookLabel = vipBookLabel,
                bookVip = bookVip,
                isVipPreempt = isVipPreempt
            )
        } else {
            // Any missing key lands here. Kotlin gives a class with default parameter values a
            // constructor that takes every parameter, the bitmask ints and a
            // DefaultConstructorMarker; a set bit tells it to ignore the passed value and use the
            // default. The parameter types looked up must match BookModel's constructor exactly,
            // or getDeclaredConstructor throws NoSuchMethodException. For example, JSON with every
            // key but book_cover leaves mask0 at 0x00400000, with only bit 22 set, so cover takes
            // its declared default while the other 33 values are used as read.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: BookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    com.elritix.common.network.model.ImageModel::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    AuthorModel::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // Arguments follow the same order as the parameter types looked up above. Placeholder
            // values for missing keys are passed but ignored because their bits are set, and the
            // marker slot is always null.
            return localConstructor.newInstance(
                id,
                sectionId,
                userId,
                name,
                authorName,
                label,
                intro,
                shortIntro,
                tags,
                updateTime,
                chapterCount,
                lastChapterId,
                lastChapterTitle,
                wordCount,
                status,
                className,
                subclassName,
                wholeSubscribe,
                voteNumber,
                readNumber,
                badgeText,
                evaluation,
                cover,
                score,
                bookTag,
                createTime,
                copyright,
                isOriginal,
                ageClass,
                author,
                totalPv,
                vipBookLabel,
                bookVip,
                isVipPreempt,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Rejects a null value with a NullPointerException instead of writing JSON null. Callers that
     * need null support must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes keys in the same order as options, one per property. Each key matches the one
        // fromJson selects for that property, so what is written here reads back into the same
        // property.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("whole_subscribe")
        // wholeSubscribe goes through the Boolean adapter and is written as a JSON boolean,
        // matching how fromJson reads whole_subscribe.
        booleanAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value.evaluation)
        writer.name("book_cover")
        // cover and author may be null here. How a null is written is left to these adapters and
        // the writer's settings.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        // score is a Float, so the float adapter writes it, and fromJson reads book_score back
        // through the same adapter.
        floatAdapter.toJson(writer, value.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value.ageClass)
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("book_vip")
        intAdapter.toJson(writer, value.bookVip)
        writer.name("is_vip_preempt")
        intAdapter.toJson(writer, value.isVipPreempt)
        writer.endObject()
    }

    /**
     * Returns a fixed label for logs and error messages, with no property values in it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookModel)"
    }
}
