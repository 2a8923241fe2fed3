/*
 * Converts an AppVersionNewModel to and from a JSON object with nine keys. fromJson reads the keys
 * in any order into nine nullable locals, one per property, and ignores keys it does not know.
 * After endObject it builds the model, filling absent keys with "", 0 or false. toJson writes all
 * nine keys back in the same order as options. The String, Int and Boolean adapters come from the
 * Moshi instance and are shared across fields of the same type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AppVersionNewModel against its wire keys; an absent key keeps the property's default. */
class AppVersionNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionNewModel>() {
    /**
     * A name's position here is the index selectName returns, and the when branch with that index
     * stores into v0 through v8. Keep the two in step when adding or moving a key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "download_url", "forced_update", "site_name", "title", "update_version", "version", "version_code", "ab_test")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The boxed Int lets JSON null come back as null so it can be rejected, rather than being
     * mistaken for 0.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(AppVersionNewModel)"

    override fun fromJson(reader: JsonReader): AppVersionNewModel {
        // A null local after the loop means the key was absent, because an explicit null throws
        // before any assignment.
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Int? = null
        var v6: String? = null
        var v7: Int? = null
        var v8: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadUrl", "download_url", reader)
                // forced_update, update_version and version_code go through the Int adapter, so a
                // fraction like 2.5 fails the whole read.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forcedUpdate", "forced_update", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteName", "site_name", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> v5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateVersion", "update_version", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode", "version_code", reader)
                // ab_test must be a JSON true or false; null throws here instead of defaulting to
                // false.
                8 -> v8 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abTest", "ab_test", reader)
                -1 -> {
                    // The name is skipped first because selectName does not consume a name it
                    // cannot match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"version":"2.1","forced_update":1} gives version "2.1" and forcedUpdate 1,
        // while the other seven fields take "", 0 or false.
        return AppVersionNewModel(
            content = v0 ?: "",
            downloadUrl = v1 ?: "",
            forcedUpdate = v2 ?: 0,
            siteName = v3 ?: "",
            title = v4 ?: "",
            updateVersion = v5 ?: 0,
            version = v6 ?: "",
            versionCode = v7 ?: 0,
            abTest = v8 ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVersionNewModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, defaults included, so a model read from {} writes back with all
        // nine keys present.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("forced_update")
        intAdapter.toJson(writer, value.forcedUpdate)
        writer.name("site_name")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("update_version")
        intAdapter.toJson(writer, value.updateVersion)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("ab_test")
        booleanAdapter.toJson(writer, value.abTest)
        writer.endObject()
    }
}
