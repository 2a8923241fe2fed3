/*
 * Converts BookModel to and from a JSON object whose keys are the snake_case names in options. The
 * fields delegate to one Moshi adapter per value type. fromJson reads keys in any order into
 * locals and throws when a non-nullable property meets JSON null. It records each property it
 * reads by clearing a bit in two Int masks. When all 34 properties were read it calls BookModel's
 * constructor directly; otherwise it reflectively looks up, caches and calls the constructor that
 * takes the masks so absent properties get BookModel's defaults. toJson writes the same 34 keys in
 * a fixed order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import com.elritix.data.network.model.BookModel
import java.lang.reflect.Constructor

/**
 * Field adapters are resolved once, when this adapter is built from the given Moshi, and are
 * reused for every read and write.
 */
class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * Caches the reflective defaults constructor after its first lookup. It is volatile so a
     * lookup made on one thread is seen by others. Two threads racing may both look it up, and the
     * later write simply replaces an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * The position of each key here is the index selectName returns, and the same index picks the
     * when branch and the mask bit in fromJson. Reordering or inserting a key means renumbering
     * both. For example, "book_vip" is index 32, which is bit 0 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "user_id",
        "book_name",
        "author_name",
        "book_label",
        "book_intro",
        "book_short_intro",
        "book_tags",
        "book_update",
        "book_chapters",
        "last_chapter_id",
        "last_chapter_title",
        "book_words",
        "book_status",
        "class_name",
        "subclass_name",
        "whole_subscribe",
        "vote_number",
        "read_num",
        "badge_text",
        "evaluation",
        "book_cover",
        "book_score",
        "book_addon_icon",
        "book_create_time",
        "copyright",
        "isOriginal",
        "age_class",
        "author_info",
        "total_pv",
        "vip_book_label",
        "book_vip",
        "is_vip_preempt",
    )
    /**
     * One adapter per value type is shared by every property of that type, so intAdapter also
     * serves sectionId, status and the rest. The trailing name only labels the property in Moshi's
     * own messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "wholeSubscribe")
    /**
     * This adapter and nullableAuthorModelAdapter may yield null, so their branches in fromJson do
     * not throw on JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> =
        moshi.adapter(AuthorModel::class.java, emptySet(), "author")
    
    /**
     * Gives a readable name when the adapter shows up in logs or Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookModel)"
    
    /**
     * Reads exactly one JSON object and returns it as a BookModel. Unknown keys are skipped. A
     * repeated key overwrites the earlier value, and clearing its bit again changes nothing.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BookModel {
        // Primitive-typed locals start at 0, 0L, 0.0f or false, so the boxed arguments later
        // passed to newInstance are never null for primitive parameters. For any property left
        // unread, the constructor ignores this placeholder and uses BookModel's default instead.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        // String locals stay null when their key is absent. That null only reaches the defaults
        // constructor, whose bit for that slot is still set, so it is never stored.
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long? = 0L
        var chapterCount: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean? = false
        var voteNumber: Int? = 0
        var readNumber: Int? = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0.0f
        var bookTag: String? = null
        var createTime: Long? = 0L
        var copyright: String? = null
        var isOriginal: Int? = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var bookVip: Int? = 0
        var isVipPreempt: Int? = 0

        // A cleared bit marks a property that was read; the masks are handed to the defaults constructor.
        var mask0 = -1
        // mask1 carries properties 32 and 33 (bookVip and isVipPreempt) in bits 0 and 1. Its other
        // 30 bits stay set and are not looked at.
        var mask1 = -1
        
        // Moshi throws if the next token is not the start of an object, so arrays or bare values
        // fail here.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-nullable property raises a JsonDataException
                    // naming both the Kotlin property and the JSON key. Only a fully absent key
                    // falls back to a default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id", reader)
                    // Clears bit 0 to mark id as read. Starting from -1 (all bits set), -1 and (1
                    // shl 0).inv() gives -2, which has only bit 0 clear.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    sectionId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "book_label", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "book_tags", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime", "book_update", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterCount", "book_chapters", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    voteNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    readNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("readNumber", "read_num", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    evaluation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluation", "evaluation", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    // An explicit JSON null is accepted and still clears bit 22, so the
                    // constructed BookModel gets null here rather than its declared default for
                    // cover.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    score =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    bookTag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    createTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTime", "book_create_time", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    copyright = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("copyright", "copyright", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    isOriginal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOriginal", "isOriginal", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    ageClass = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageClass", "age_class", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    // Same as cover: a JSON null is kept as null and counts as read.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    // 1 shl 31 is Int.MIN_VALUE, and its inverse is Int.MAX_VALUE, so this clears
                    // the sign bit. Once all 32 properties tracked by mask0 are read, mask0 is
                    // exactly 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    bookVip =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookVip", "book_vip", reader)
                    // From index 32 on, bits are counted in mask1, starting again at bit 0.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVipPreempt", "is_vip_preempt", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                -1 -> {
                    // The name is skipped first and then the whole value, nested objects included,
                    // so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Fails if anything other than the object's end follows, keeping the reader consistent for
        // callers that read further.
        reader.endObject()

        // mask0 == 0 means properties 0–31 were all read. mask1 == -4 means bits 0 and 1 are
        // clear: -1 with its two lowest bits cleared is binary ...11111100, which is -4. If only
        // "is_vip_preempt" is missing, mask1 is -2 and the else branch runs.
        if (mask0 == 0 && mask1 == -4) {
            // Every non-null cast holds here because each such local was assigned from a non-null
            // adapter result in its branch. cover and author may still be null.
            return BookModel(
                id = id as Int,
                sectionId = sectionId as Int,
                userId = userId as Int,
                name = name as String,
                authorName = authorName as String,
                label = label as String,
                intro = intro as String,
                shortIntro = shortIntro as String,
                tags = tags as String,
                updateTime = updateTime as Long,
                chapterCount = chapterCount as Int,
                lastChapterId = lastChapterId as Int,
                lastChapterTitle = lastChapterTitle as String,
                wordCount = wordCount as Int,
                status = status as Int,
                className = className as String,
                subclassName = subclassName as String,
                wholeSubscribe = wholeSubscribe as Boolean,
                voteNumber = voteNumber as Int,
                readNumber = readNumber as Int,
                badgeText = badgeText as String,
                evaluation = evaluation as String,
                cover = cover,
                score = score as Float,
                bookTag = bookTag as String,
                createTime = createTime as Long,
                copyright = copyright as String,
                isOriginal = isOriginal as Int,
                ageClass = ageClass as String,
                author = author,
                totalPv = totalPv as String,
                vipBookLabel = vipBookLabel as Int,
                bookVip = bookVip as Int,
                isVipPreempt = isVipPreempt as Int
            )
        } else {
            // Some properties were absent, so the constructor that fills in defaults is used.
            val localConstructor: Constructor<BookModel> = this.constructorRef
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
                    ImageModel::class.java,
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Kotlin's defaults constructor takes BookModel's parameters in declaration order,
            // then one Int mask per 32 parameters (two for 34), then a marker passed as null. A
            // set bit tells it to compute that parameter's default and ignore the argument. The
            // type list in the lookup above must match BookModel's constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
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
     * Writes every property under the keys fromJson reads, so its output can be read back into an
     * equal set of values.
     */
    override fun toJson(writer: JsonWriter, value_: BookModel?) {
        if (value_ == null) {
            // This adapter does not accept null itself; callers needing null support wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, although fromJson does not depend on that
        // order.
        writer.beginObject()

        writer.name("book_id");
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id");
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id");
        intAdapter.toJson(writer, value_.userId)
        writer.name("book_name");
        stringAdapter.toJson(writer, value_.name)
        writer.name("author_name");
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("book_label");
        stringAdapter.toJson(writer, value_.label)
        writer.name("book_intro");
        stringAdapter.toJson(writer, value_.intro)
        writer.name("book_short_intro");
        stringAdapter.toJson(writer, value_.shortIntro)
        writer.name("book_tags");
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_update");
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("book_chapters");
        intAdapter.toJson(writer, value_.chapterCount)
        writer.name("last_chapter_id");
        intAdapter.toJson(writer, value_.lastChapterId)
        writer.name("last_chapter_title");
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("book_words");
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("book_status");
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name");
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name");
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("whole_subscribe");
        booleanAdapter.toJson(writer, value_.wholeSubscribe)
        writer.name("vote_number");
        intAdapter.toJson(writer, value_.voteNumber)
        writer.name("read_num");
        intAdapter.toJson(writer, value_.readNumber)
        writer.name("badge_text");
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("evaluation");
        stringAdapter.toJson(writer, value_.evaluation)
        writer.name("book_cover");
        // cover may be null and goes through the nullable adapter. Whether a null is actually
        // emitted depends on the writer's null-serialization setting.
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score");
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon");
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("book_create_time");
        longAdapter.toJson(writer, value_.createTime)
        writer.name("copyright");
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("isOriginal");
        intAdapter.toJson(writer, value_.isOriginal)
        writer.name("age_class");
        stringAdapter.toJson(writer, value_.ageClass)
        // The key is "author_info", matching index 29 in options, not the property name author.
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value_.author)
        writer.name("total_pv");
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("vip_book_label");
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("book_vip");
        intAdapter.toJson(writer, value_.bookVip)
        writer.name("is_vip_preempt");
        intAdapter.toJson(writer, value_.isVipPreempt)

        // Closes the object opened above. Every beginObject must be paired like this, or the
        // writer's nesting is left unbalanced.
        writer.endObject()
    }
}
