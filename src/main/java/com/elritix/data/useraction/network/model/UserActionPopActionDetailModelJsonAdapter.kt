/*
 * Streams UserActionPopActionDetailModel from and to JSON, using one pattern for all 23 keys.
 * fromJson walks the object once, maps each key through the options table to an index, and stores
 * the value read by the matching typed adapter in the local for that index. After the object
 * closes, it builds the model, using each property's default for every key that never appeared.
 * toJson writes the same 23 keys in the same order through the same adapters, so every key
 * fromJson knows is always written.
 */
package com.elritix.data.useraction.network.model

import com.elritix.data.network.model.BookModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes UserActionPopActionDetailModel against its wire keys; an absent key keeps the property's default. */
class UserActionPopActionDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionPopActionDetailModel>() {
    /**
     * Each name's position here is the index selectName returns and the when branch that handles
     * it; for example, dialog_type is at 21 and fills v21. A new key must be appended here and
     * given a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "desc", "image", "start_time", "end_time", "create_time", "link", "type", "count", "status", "rank", "prize_ratios", "prize_amounts", "books", "text1", "text2", "text3", "text4", "text5", "dialog_type", "interval")

    /**
     * Adapters for the boxed types, so that fromJson sees an explicit JSON null as null and can
     * reject it instead of reading it as 0.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    /**
     * The list adapters are looked up once at construction, so Moshi must be able to resolve an
     * adapter for BookModel by then.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    private val bookListAdapter: JsonAdapter<List<BookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(UserActionPopActionDetailModel)"

    override fun fromJson(reader: JsonReader): UserActionPopActionDetailModel {
        // Each local stays null until its key is read, which is how a missing key is told apart
        // and later replaced by the model's default.
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Long? = null
        var v6: Long? = null
        var v7: Long? = null
        var v8: String? = null
        var v9: Int? = null
        var v10: Int? = null
        var v11: Int? = null
        var v12: Int? = null
        var v13: List<String>? = null
        var v14: List<String>? = null
        var v15: List<BookModel>? = null
        var v16: String? = null
        var v17: String? = null
        var v18: String? = null
        var v19: String? = null
        var v20: String? = null
        var v21: Int? = null
        var v22: Long? = null
        // beginObject throws if the next value is not an object, unlike the tree-based search
        // adapters, which return null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws the JsonDataException built by
                // Util.unexpectedNull, naming both the property and the JSON key, so a null never
                // reaches a non-null property.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                6 -> v6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                7 -> v7 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                12 -> v12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                13 -> v13 = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeRatios", "prize_ratios", reader)
                14 -> v14 = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeAmounts", "prize_amounts", reader)
                15 -> v15 = bookListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                16 -> v16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text1", "text1", reader)
                17 -> v17 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text2", "text2", reader)
                18 -> v18 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text3", "text3", reader)
                19 -> v19 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text4", "text4", reader)
                20 -> v20 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text5", "text5", reader)
                21 -> v21 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogType", "dialog_type", reader)
                22 -> v22 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and its whole value,
                    // nested objects included, are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks repeat the constructor defaults of UserActionPopActionDetailModel; if
        // one changes there, it must change here too, or an absent key will read differently from
        // the model's default.
        return UserActionPopActionDetailModel(
            id = v0 ?: 0,
            name = v1 ?: "",
            title = v2 ?: "",
            desc = v3 ?: "",
            image = v4 ?: "",
            startTime = v5 ?: 0L,
            endTime = v6 ?: 0L,
            createTime = v7 ?: 0L,
            link = v8 ?: "",
            type = v9 ?: 0,
            count = v10 ?: 0,
            status = v11 ?: 0,
            rank = v12 ?: 0,
            prizeRatios = v13 ?: emptyList(),
            prizeAmounts = v14 ?: emptyList(),
            books = v15 ?: emptyList(),
            text1 = v16 ?: "",
            text2 = v17 ?: "",
            text3 = v18 ?: "",
            text4 = v19 ?: "",
            text5 = v20 ?: "",
            dialogType = v21 ?: 0,
            interval = v22 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserActionPopActionDetailModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, defaults included, so an empty string or a 0 appears in the
        // output rather than being omitted.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("prize_ratios")
        stringListAdapter.toJson(writer, value.prizeRatios)
        writer.name("prize_amounts")
        stringListAdapter.toJson(writer, value.prizeAmounts)
        writer.name("books")
        // The books list is written by the BookModel list adapter, so the element format is
        // whatever that adapter produces.
        bookListAdapter.toJson(writer, value.books)
        writer.name("text1")
        stringAdapter.toJson(writer, value.text1)
        writer.name("text2")
        stringAdapter.toJson(writer, value.text2)
        writer.name("text3")
        stringAdapter.toJson(writer, value.text3)
        writer.name("text4")
        stringAdapter.toJson(writer, value.text4)
        writer.name("text5")
        stringAdapter.toJson(writer, value.text5)
        writer.name("dialog_type")
        intAdapter.toJson(writer, value.dialogType)
        writer.name("interval")
        longAdapter.toJson(writer, value.interval)
        writer.endObject()
    }
}
