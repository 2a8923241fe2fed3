/*
 * Converts BenefitsListModel to and from a JSON object with seventeen keys that mix Int and String
 * values. fromJson collects each recognised key into its own nullable slot, v0 to v16, and the
 * slot number equals the key's index in options. Only after the closing brace does it build the
 * model, using the declared defaults for slots that were never set. toJson emits every key in
 * options order through the same two shared adapters, so a round trip gives an equal model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes BenefitsListModel against its wire keys; an absent key keeps the property's default. */
class BenefitsListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsListModel>() {
    /**
     * id is index 0 and task_type is index 16. The when in fromJson depends on this exact order,
     * so a new key belongs at the end, with a new branch and a new slot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "unit", "reward_value", "status_code", "task_name", "desc", "icon", "max", "progress", "progress_unit", "action_name", "action", "ad_type", "ad_id", "url", "deep_link", "task_type")

    /**
     * Both adapters handle boxed types and come from Moshi already null-tolerant. They return null
     * for a JSON null instead of failing, which is why each read below checks for null itself.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(BenefitsListModel)"

    override fun fromJson(reader: JsonReader): BenefitsListModel {
        // The slots start as null so that a key never seen can be told apart from a real 0 or
        // empty string. A duplicate key overwrites its slot, so the last occurrence wins.
        var v0: Int? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        var v7: Int? = null
        var v8: Int? = null
        var v9: String? = null
        var v10: String? = null
        var v11: String? = null
        var v12: Int? = null
        var v13: String? = null
        var v14: String? = null
        var v15: String? = null
        var v16: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any key aborts the whole parse with JsonDataException
                // naming the property and the key. An id too large for Int also fails inside the
                // Int adapter instead of wrapping around.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardValue", "reward_value", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "status_code", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskName", "task_name", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                8 -> v8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressUnit", "progress_unit", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionName", "action_name", reader)
                11 -> v11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                12 -> v12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adType", "ad_type", reader)
                13 -> v13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
                14 -> v14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                15 -> v15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink", "deep_link", reader)
                16 -> v16 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskType", "task_type", reader)
                -1 -> {
                    // An unknown key is dropped whole. skipName consumes the name that selectName
                    // left in place, and skipValue consumes the value, even a nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"id":7,"progress":3}, v0 is 7, v8 is 3 and the rest stay null. The result has
        // id 7, progress 3, max 0 and every String property empty.
        return BenefitsListModel(
            id = v0 ?: 0,
            unit = v1 ?: "",
            rewardValue = v2 ?: 0,
            statusCode = v3 ?: "",
            taskName = v4 ?: "",
            desc = v5 ?: "",
            icon = v6 ?: "",
            max = v7 ?: 0,
            progress = v8 ?: 0,
            progressUnit = v9 ?: "",
            actionName = v10 ?: "",
            action = v11 ?: "",
            adType = v12 ?: 0,
            adId = v13 ?: "",
            url = v14 ?: "",
            deepLink = v15 ?: "",
            taskType = v16 ?: 0,
        )
    }

    /**
     * A null model is refused with NullPointerException. Callers that need to write null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BenefitsListModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("task_name")
        stringAdapter.toJson(writer, value.taskName)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("progress")
        intAdapter.toJson(writer, value.progress)
        writer.name("progress_unit")
        stringAdapter.toJson(writer, value.progressUnit)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("ad_type")
        intAdapter.toJson(writer, value.adType)
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("task_type")
        intAdapter.toJson(writer, value.taskType)
        writer.endObject()
    }
}
