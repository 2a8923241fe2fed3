/*
 * Reads and writes MemberPrivilegeModel, a description and an icon string, with one shared String
 * adapter. The read loop ignores unknown keys and key order, and the write path always emits desc
 * and then icon.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes MemberPrivilegeModel against its wire keys; an absent key keeps the property's default. */
class MemberPrivilegeModelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPrivilegeModel>() {
    /**
     * Index 0 is desc and 1 is icon, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(MemberPrivilegeModel)"

    override fun fromJson(reader: JsonReader): MemberPrivilegeModel {
        var v0: String? = null
        var v1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws; only a missing key yields "".
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"icon":"i"} yields desc "" and icon i.
        return MemberPrivilegeModel(
            desc = v0 ?: "",
            icon = v1 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberPrivilegeModel?) {
        // toJson cannot write a null model; wrapping with nullSafe() handles null before this
        // adapter is reached.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
