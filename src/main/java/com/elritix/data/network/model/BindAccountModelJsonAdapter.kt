/*
 * Converts BindAccountModel, a single accounts list of Account2Model, to and from JSON. fromJson
 * reads only the accounts key, through a list adapter Moshi builds for Account2Model, and skips
 * any other key. toJson always writes the key, even for an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes BindAccountModel against its wire keys; an absent key keeps the property's default. */
class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")

    private val listOfAccount2ModelAdapter: JsonAdapter<List<Account2Model>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Account2Model::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(BindAccountModel)"

    override fun fromJson(reader: JsonReader): BindAccountModel {
        var v0: List<Account2Model>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "accounts": null fails the parse rather than becoming an empty list.
                // An empty array [] is accepted and gives an empty list.
                0 -> v0 = listOfAccount2ModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts", "accounts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BindAccountModel(
            accounts = v0 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: BindAccountModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accounts")
        listOfAccount2ModelAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }
}
