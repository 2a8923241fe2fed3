/*
 * Converts Account2Model to and from JSON: sns_type, nickname and bind are collected into nullable
 * locals, absent ones become an empty string or 0, and toJson writes the three keys back in the
 * same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes Account2Model against its wire keys; an absent key keeps the property's default. */
class Account2ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Account2Model>() {
    /**
     * sns_type maps to snsType; the index of each name here selects the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sns_type", "nickname", "bind")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(Account2Model)"

    override fun fromJson(reader: JsonReader): Account2Model {
        var v0: String? = null
        var v1: String? = null
        var v2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snsType", "sns_type", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                // bind is read as a boxed Integer, so {"bind": null} throws while a missing bind
                // gives 0.
                2 -> v2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bind", "bind", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped name then value, as selectName leaves them
                    // unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without any known key, the result is Account2Model("", "", 0).
        return Account2Model(
            snsType = v0 ?: "",
            nickname = v1 ?: "",
            bind = v2 ?: 0,
        )
    }

    override fun toJson(writer: JsonWriter, value: Account2Model?) {
        // Nullable values need the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sns_type")
        stringAdapter.toJson(writer, value.snsType)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("bind")
        intAdapter.toJson(writer, value.bind)
        writer.endObject()
    }
}
