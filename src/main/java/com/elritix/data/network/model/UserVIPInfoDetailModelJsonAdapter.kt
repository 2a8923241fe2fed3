/*
 * Converts UserVIPInfoDetailModel to and from a JSON object holding a list of
 * UserVIPRechargeModel, a PrivilegeInfoModel, an is_open flag and an expiry_time long. Nested
 * values are handed to adapters Moshi resolves for their types, so each recharge entry in the list
 * passes through the adapter for that type. Missing keys fall back to an empty list, a new
 * PrivilegeInfoModel, false and 0L. Explicit nulls throw.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes UserVIPInfoDetailModel against its wire keys; an absent key keeps the property's default. */
class UserVIPInfoDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVIPInfoDetailModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recharge_list", "privilege_info", "is_open", "expiry_time")

    /**
     * Parameterized List<UserVIPRechargeModel> type, so Moshi can find the element adapter.
     */
    private val listOfUserVIPRechargeModelAdapter: JsonAdapter<List<UserVIPRechargeModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserVIPRechargeModel::class.java))
    private val privilegeInfoModelAdapter: JsonAdapter<PrivilegeInfoModel?> = moshi.adapter(PrivilegeInfoModel::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(UserVIPInfoDetailModel)"

    override fun fromJson(reader: JsonReader): UserVIPInfoDetailModel {
        var v0: List<UserVIPRechargeModel>? = null
        var v1: PrivilegeInfoModel? = null
        var v2: Boolean? = null
        var v3: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = listOfUserVIPRechargeModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rechargeList", "recharge_list", reader)
                // A null privilege_info throws instead of falling back to the default object,
                // which is used only when the key is absent.
                1 -> v1 = privilegeInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privilegeInfo", "privilege_info", reader)
                2 -> v2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen", "is_open", reader)
                3 -> v3 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // PrivilegeInfoModel() is built anew for each decode that lacks the key, so two such
        // results never share one instance. Example: {"is_open":true} gives isOpen true, an empty
        // rechargeList, a default privilegeInfo and expiryTime 0L.
        return UserVIPInfoDetailModel(
            rechargeList = v0 ?: emptyList(),
            privilegeInfo = v1 ?: PrivilegeInfoModel(),
            isOpen = v2 ?: false,
            expiryTime = v3 ?: 0L,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVIPInfoDetailModel?) {
        // All four keys are written on every call, the nested ones through their own adapters.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("recharge_list")
        listOfUserVIPRechargeModelAdapter.toJson(writer, value.rechargeList)
        writer.name("privilege_info")
        privilegeInfoModelAdapter.toJson(writer, value.privilegeInfo)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.endObject()
    }
}
