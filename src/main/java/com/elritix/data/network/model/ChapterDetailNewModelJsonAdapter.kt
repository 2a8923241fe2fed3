/*
 * Converts the chapter-unlock response between JSON and ChapterDetailNewModel. fromJson walks the
 * object once, matches each key by its position in options and holds the value in a local slot,
 * then builds the model with defaults for empty slots. toJson writes all eight keys back in a
 * fixed order. The five adapters come from the Moshi instance at construction and serve both
 * directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes ChapterDetailNewModel against its wire keys; an absent key keeps the property's default. */
class ChapterDetailNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDetailNewModel>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Inserting or reordering a key here without renumbering the
     * branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "code", "desc", "chapter", "hint", "actual_unlock", "unlock_price", "balance")

    /**
     * One boxed Int adapter serves success, code, actual_unlock and unlock_price. A JSON null
     * comes back as null, and fromJson then turns that null into an error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val chapterDetailModelAdapter: JsonAdapter<ChapterDetailModel?> = moshi.adapter(ChapterDetailModel::class.java)
    /**
     * The hint and balance adapters are the only two whose null result is kept, matching the
     * model's two nullable properties.
     */
    private val chapterUnlockHintModelNullableAdapter: JsonAdapter<ChapterUnlockHintModel?> = moshi.adapter(ChapterUnlockHintModel::class.java)
    private val unlockBalanceModelNullableAdapter: JsonAdapter<UnlockBalanceModel?> = moshi.adapter(UnlockBalanceModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDetailNewModel)"

    override fun fromJson(reader: JsonReader): ChapterDetailNewModel {
        // Each slot stays null until its key is read, which is how the builder below tells an
        // absent key from a present one. A repeated key overwrites its slot, so the last
        // occurrence wins.
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: ChapterDetailModel? = null
        var v4: ChapterUnlockHintModel? = null
        var v5: Int? = null
        var v6: Int? = null
        var v7: UnlockBalanceModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property throws a JsonDataException
                // carrying the Kotlin name, the wire key and the reader's path. An absent key
                // falls back to the default: {"success":null} fails, while {} yields success = 0.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> v3 = chapterDetailModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapter", "chapter", reader)
                4 -> v4 = chapterUnlockHintModelNullableAdapter.fromJson(reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actualUnlock", "actual_unlock", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlockPrice", "unlock_price", reader)
                7 -> v7 = unlockBalanceModelNullableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra server fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // chapter falls back to a fresh ChapterDetailModel when absent, while hint and balance
        // stay null.
        return ChapterDetailNewModel(
            success = v0 ?: 0,
            code = v1 ?: 0,
            desc = v2 ?: "",
            chapter = v3 ?: ChapterDetailModel(),
            hint = v4,
            actualUnlock = v5 ?: 0,
            unlockPrice = v6 ?: 0,
            balance = v7,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailNewModel?) {
        // A null model is refused here. Writing a nullable model needs the nullSafe() wrapper,
        // which writes JSON null without calling this method.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value.success)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("chapter")
        chapterDetailModelAdapter.toJson(writer, value.chapter)
        writer.name("hint")
        // hint and balance may be null. Whether that null is emitted under its key or dropped
        // depends on the writer's serializeNulls setting.
        chapterUnlockHintModelNullableAdapter.toJson(writer, value.hint)
        writer.name("actual_unlock")
        intAdapter.toJson(writer, value.actualUnlock)
        writer.name("unlock_price")
        intAdapter.toJson(writer, value.unlockPrice)
        writer.name("balance")
        unlockBalanceModelNullableAdapter.toJson(writer, value.balance)
        writer.endObject()
    }
}
