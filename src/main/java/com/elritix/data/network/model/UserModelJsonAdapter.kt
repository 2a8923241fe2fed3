/*
 * Converts UserModel to and from a nineteen-key JSON object of account fields. fromJson scans the
 * object once, mapping each matched key through its index in options to one of nineteen nullable
 * locals. It rejects an explicit JSON null and skips unknown keys, then builds the model with 0,
 * 0L, "" or false wherever a key never arrived. toJson writes every field back in options order,
 * so an encoded model always carries all nineteen keys. Four shared type adapters do the per-value
 * work.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes UserModel against its wire keys; an absent key keeps the property's default. */
class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {
    /**
     * Indexes 0 to 18 follow this order exactly and pick the when branch, so a key inserted in the
     * middle would shift every later branch unless the when is renumbered too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nick", "avatar", "mobile", "email", "email_verify", "reg_time", "vip_level", "vip_time", "vip_expiry", "coin", "premium", "dedicated_premium", "check_in", "vip_state", "last_login_type", "follow_author_number", "user_identity", "new_user")

    /**
     * Boxed Integer adapter used for id, vip_level, coin, premium, dedicated_premium,
     * last_login_type, follow_author_number and user_identity; a value that does not fit an Int
     * makes the reader throw.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * reg_time, vip_time and vip_expiry go through this Long adapter, so they can hold values
     * beyond Int range, while vip_level stays an Int.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(UserModel)"

    override fun fromJson(reader: JsonReader): UserModel {
        // All locals start null, and null after the loop means the key was absent; if a key
        // repeats, the last value read wins.
        var v0: Int? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Boolean? = null
        var v6: Long? = null
        var v7: Int? = null
        var v8: Long? = null
        var v9: Long? = null
        var v10: Int? = null
        var v11: Int? = null
        var v12: Int? = null
        var v13: Boolean? = null
        var v14: Boolean? = null
        var v15: Int? = null
        var v16: Int? = null
        var v17: Int? = null
        var v18: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch stores the decoded value, or throws with the property and wire key
                // names when the JSON value is null; other type problems surface from the adapter
                // itself.
                0 -> v0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                5 -> v5 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailVerify", "email_verify", reader)
                6 -> v6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regTime", "reg_time", reader)
                7 -> v7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipLevel", "vip_level", reader)
                8 -> v8 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipTime", "vip_time", reader)
                9 -> v9 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipExpiry", "vip_expiry", reader)
                10 -> v10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                12 -> v12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                13 -> v13 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkIn", "check_in", reader)
                14 -> v14 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipState", "vip_state", reader)
                15 -> v15 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastLoginType", "last_login_type", reader)
                16 -> v16 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followAuthorNumber", "follow_author_number", reader)
                17 -> v17 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIdentity", "user_identity", reader)
                18 -> v18 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newUser", "new_user", reader)
                -1 -> {
                    // Unknown keys lose both name and value here, nested objects included, so the
                    // loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":9,"nick":"a","vip_expiry":0} gives id 9, nick "a" and vipExpiry 0L, with
        // defaults for the other sixteen fields.
        return UserModel(
            id = v0 ?: 0,
            nick = v1 ?: "",
            avatar = v2 ?: "",
            mobile = v3 ?: "",
            email = v4 ?: "",
            emailVerify = v5 ?: false,
            regTime = v6 ?: 0L,
            vipLevel = v7 ?: 0,
            vipTime = v8 ?: 0L,
            vipExpiry = v9 ?: 0L,
            coin = v10 ?: 0,
            premium = v11 ?: 0,
            dedicatedPremium = v12 ?: 0,
            checkIn = v13 ?: false,
            vipState = v14 ?: false,
            lastLoginType = v15 ?: 0,
            followAuthorNumber = v16 ?: 0,
            userIdentity = v17 ?: 0,
            newUser = v18 ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserModel?) {
        // A null model fails at once, before any output is written, so the writer is not left
        // inside an unfinished object.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("email_verify")
        booleanAdapter.toJson(writer, value.emailVerify)
        writer.name("reg_time")
        longAdapter.toJson(writer, value.regTime)
        writer.name("vip_level")
        intAdapter.toJson(writer, value.vipLevel)
        writer.name("vip_time")
        longAdapter.toJson(writer, value.vipTime)
        writer.name("vip_expiry")
        longAdapter.toJson(writer, value.vipExpiry)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("check_in")
        booleanAdapter.toJson(writer, value.checkIn)
        writer.name("vip_state")
        booleanAdapter.toJson(writer, value.vipState)
        writer.name("last_login_type")
        intAdapter.toJson(writer, value.lastLoginType)
        writer.name("follow_author_number")
        intAdapter.toJson(writer, value.followAuthorNumber)
        writer.name("user_identity")
        intAdapter.toJson(writer, value.userIdentity)
        writer.name("new_user")
        // new_user closes the object; any key added to UserModel needs a matching name and write
        // here as well as entries in options and fromJson.
        booleanAdapter.toJson(writer, value.newUser)
        writer.endObject()
    }
}
