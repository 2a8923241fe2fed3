/*
 * Converts an AuthUuidModel to and from a JSON object with three string keys. fromJson accepts
 * them in any order, skips unknown keys and builds the model after the object closes, using "" for
 * any key that is missing. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AuthUuidModel against its wire keys; an absent key keeps the property's default. */
class AuthUuidModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUuidModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "access_token", "auth_token")

    /**
     * All three keys share this one String adapter from the given Moshi.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(AuthUuidModel)"

    override fun fromJson(reader: JsonReader): AuthUuidModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under any key throws instead of giving "". If a key repeats, the
                // later value wins.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken", "auth_token", reader)
                -1 -> {
                    reader.skipName()
                    // The name must be skipped before the value so the reader stays aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"uuid":"u1"} gives uuid "u1" with both tokens "".
        return AuthUuidModel(
            uuid = v0 ?: "",
            accessToken = v1 ?: "",
            authToken = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthUuidModel?) {
        // A null model is refused; a nullSafe wrapper is needed to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.endObject()
    }
}
