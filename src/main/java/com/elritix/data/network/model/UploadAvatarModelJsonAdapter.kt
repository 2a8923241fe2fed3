/*
 * Converts UploadAvatarModel to and from a JSON object with the single string key avatar. A
 * missing key leaves avatar at its default, an explicit null throws, and other keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes UploadAvatarModel against its wire keys; an absent key keeps the property's default. */
class UploadAvatarModelJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAvatarModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(UploadAvatarModel)"

    override fun fromJson(reader: JsonReader): UploadAvatarModel {
        var v0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only a real string is accepted here; the exception names both the property and
                // the wire key.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadAvatarModel(
            avatar = v0 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadAvatarModel?) {
        // toJson always emits the avatar key, so a model read from {} writes avatar back with its
        // default value.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }
}
