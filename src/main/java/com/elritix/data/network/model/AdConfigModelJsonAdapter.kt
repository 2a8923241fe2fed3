/*
 * Converts between JSON and AdConfigModel, the widest mapping here with twenty-two keys, all of
 * String, Int or Long type. The three type adapters are resolved from Moshi once per instance and
 * shared by both directions. fromJson scans the object's members and dispatches each, by its index
 * in options, to the matching nullable local. It then constructs the model, substituting "" or 0
 * for each local that stayed null. toJson follows the declared key order and writes every key,
 * defaults included.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AdConfigModel against its wire keys; an absent key keeps the property's default. */
class AdConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigModel>() {
    /**
     * Matching is exact and case-sensitive, so the JSON must use these names exactly as spelled,
     * "advertis_type" included. Each name's position must equal the number of its branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "platform", "page", "page_title", "desc", "reward", "show_num", "interval", "last_show_time", "total_num", "version_id", "page_id", "state", "timer", "type", "show_book_num", "book_id", "dedicated_premium", "advertis_type", "next_ad_interval_time", "loop_unit", "loop_num")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Only last_show_time and timer use Long. Every other number is an Int, and Moshi's Int
     * adapter throws on a value outside Int range.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(AdConfigModel)"

    /**
     * Precondition: the reader sits at the start of a JSON object. On a thrown error the reader is
     * left partway through that object.
     */
    override fun fromJson(reader: JsonReader): AdConfigModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: Int? = null
        var v7: Int? = null
        var v8: Long? = null
        var v9: Int? = null
        var v10: Int? = null
        var v11: Int? = null
        var v12: Int? = null
        var v13: Long? = null
        var v14: Int? = null
        var v15: Int? = null
        var v16: Int? = null
        var v17: Int? = null
        var v18: Int? = null
        var v19: Int? = null
        var v20: String? = null
        var v21: Int? = null
        // An array or primitive here makes beginObject throw before any local is set.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch assigns a local only after a non-null value is parsed, so a local never
            // holds an explicit null.
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageTitle", "page_title", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showNum", "show_num", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
                // last_show_time is read as a Long, while interval just above is an Int.
                8 -> v8 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastShowTime", "last_show_time", reader)
                9 -> v9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalNum", "total_num", reader)
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionId", "version_id", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId", "page_id", reader)
                12 -> v12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                // timer is the only other Long key; it is read the same way as last_show_time.
                13 -> v13 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timer", "timer", reader)
                14 -> v14 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                15 -> v15 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showBookNum", "show_book_num", reader)
                16 -> v16 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                17 -> v17 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                18 -> v18 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advertisType", "advertis_type", reader)
                // next_ad_interval_time is read as an Int, not as a Long like timer.
                19 -> v19 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextAdIntervalTime", "next_ad_interval_time", reader)
                // loop_unit and loop_num are separate keys, and nothing here checks that they
                // agree with each other.
                20 -> v20 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loopUnit", "loop_unit", reader)
                21 -> v21 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loopNum", "loop_num", reader)
                -1 -> {
                    reader.skipName()
                    // An unknown key's value, whether object, array or scalar, is consumed whole
                    // so that parsing continues at the next member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"x","reward":5,"timer":120,"other":"y"} gives id "x", reward 5 and timer
        // 120. "other" is skipped, and every remaining property is "" or 0.
        return AdConfigModel(
            id = v0 ?: "",
            platform = v1 ?: "",
            page = v2 ?: "",
            pageTitle = v3 ?: "",
            desc = v4 ?: "",
            reward = v5 ?: 0,
            showNum = v6 ?: 0,
            interval = v7 ?: 0,
            lastShowTime = v8 ?: 0,
            totalNum = v9 ?: 0,
            versionId = v10 ?: 0,
            pageId = v11 ?: 0,
            state = v12 ?: 0,
            timer = v13 ?: 0,
            type = v14 ?: 0,
            showBookNum = v15 ?: 0,
            bookId = v16 ?: 0,
            dedicatedPremium = v17 ?: 0,
            advertisType = v18 ?: 0,
            nextAdIntervalTime = v19 ?: 0,
            loopUnit = v20 ?: "",
            loopNum = v21 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: AdConfigModel?) {
        // A null model cannot be written by this adapter; wrapping it with nullSafe writes a JSON
        // null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("page")
        stringAdapter.toJson(writer, value.page)
        writer.name("page_title")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("show_num")
        intAdapter.toJson(writer, value.showNum)
        writer.name("interval")
        intAdapter.toJson(writer, value.interval)
        writer.name("last_show_time")
        // Written as a JSON integer through the Long adapter, the same type it was read with.
        longAdapter.toJson(writer, value.lastShowTime)
        writer.name("total_num")
        intAdapter.toJson(writer, value.totalNum)
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        writer.name("page_id")
        intAdapter.toJson(writer, value.pageId)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("timer")
        longAdapter.toJson(writer, value.timer)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("advertis_type")
        intAdapter.toJson(writer, value.advertisType)
        writer.name("next_ad_interval_time")
        intAdapter.toJson(writer, value.nextAdIntervalTime)
        writer.name("loop_unit")
        stringAdapter.toJson(writer, value.loopUnit)
        writer.name("loop_num")
        intAdapter.toJson(writer, value.loopNum)
        // The object closes only after all twenty-two keys are written, so a value that is read
        // and then written again keeps every key.
        writer.endObject()
    }
}
