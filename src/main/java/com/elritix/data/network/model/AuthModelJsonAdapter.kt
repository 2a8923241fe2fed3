/*
 * Converts an AuthModel to and from a JSON object with a nested user object and a token string.
 * fromJson reads both keys into nullable locals and builds the model after the object closes. A
 * missing user throws, while a missing token defaults to an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes AuthModel against its wire keys; an absent key keeps the property's default. */
class AuthModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    /**
     * The nested user object is decoded by the UserModel adapter from the given Moshi.
     */
    private val userModelAdapter: JsonAdapter<UserModel?> = moshi.adapter(UserModel::class.java)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(AuthModel)"

    override fun fromJson(reader: JsonReader): AuthModel {
        var v0: UserModel? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null under either key throws a JsonDataException.
                0 -> v0 = userModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthModel(
            user = v0 ?: throw Util.missingProperty("user", "user", reader),
            token = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userModelAdapter.toJson(writer, value.user)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
