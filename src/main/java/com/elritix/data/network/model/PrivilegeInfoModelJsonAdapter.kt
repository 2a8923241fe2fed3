/*
 * Handles PrivilegeInfoModel's JSON, which mixes three arrays of nested objects with one int and
 * three strings. Each array is read and written by a List adapter built from Moshi for its element
 * type, so the element rules live in those element adapters. This adapter decides only key
 * matching, null rejection and the empty defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes PrivilegeInfoModel against its wire keys; an absent key keeps the property's default. */
class PrivilegeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrivilegeInfoModel>() {
    /**
     * The arrays sit at indices 0, 2 and 3, and premium_book_h5, dedicated_premium and
     * month_dedicated_premium at 4 to 6. The when branches in fromJson rely on exactly these
     * positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_buy", "first_buy_status", "member_privilege", "premium_book", "premium_book_h5", "dedicated_premium", "month_dedicated_premium")

    /**
     * Each list adapter is created once per adapter instance from a parameterized List type, so
     * each element is decoded by the adapter Moshi finds for FirstBuyModel, MemberPrivilegeModel
     * or PremiumBookModel.
     */
    private val listOfFirstBuyModelAdapter: JsonAdapter<List<FirstBuyModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FirstBuyModel::class.java))
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val listOfMemberPrivilegeModelAdapter: JsonAdapter<List<MemberPrivilegeModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MemberPrivilegeModel::class.java))
    /**
     * Elements of premium_book go through PremiumBookModel's adapter, so a book inside this list
     * may still carry a null cover.
     */
    private val listOfPremiumBookModelAdapter: JsonAdapter<List<PremiumBookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PremiumBookModel::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(PrivilegeInfoModel)"

    override fun fromJson(reader: JsonReader): PrivilegeInfoModel {
        var v0: List<FirstBuyModel>? = null
        var v1: Int? = null
        var v2: List<MemberPrivilegeModel>? = null
        var v3: List<PremiumBookModel>? = null
        var v4: String? = null
        var v5: String? = null
        var v6: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent array or an empty [] gives an empty list, but an explicit null array
                // throws.
                0 -> v0 = listOfFirstBuyModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstBuy", "first_buy", reader)
                1 -> v1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstBuyStatus", "first_buy_status", reader)
                2 -> v2 = listOfMemberPrivilegeModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberPrivilege", "member_privilege", reader)
                3 -> v3 = listOfPremiumBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumBook", "premium_book", reader)
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumBookH5", "premium_book_h5", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthDedicatedPremium", "month_dedicated_premium", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"first_buy":[],"first_buy_status":1,"premium_book_h5":"p"} gives an empty
        // firstBuy, firstBuyStatus 1, premiumBookH5 "p", and empty lists or strings for the rest.
        return PrivilegeInfoModel(
            firstBuy = v0 ?: emptyList(),
            firstBuyStatus = v1 ?: 0,
            memberPrivilege = v2 ?: emptyList(),
            premiumBook = v3 ?: emptyList(),
            premiumBookH5 = v4 ?: "",
            dedicatedPremium = v5 ?: "",
            monthDedicatedPremium = v6 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivilegeInfoModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("first_buy")
        // Empty lists are written as [] and empty strings as "", so the output always carries all
        // seven keys, whatever the server sent.
        listOfFirstBuyModelAdapter.toJson(writer, value.firstBuy)
        writer.name("first_buy_status")
        intAdapter.toJson(writer, value.firstBuyStatus)
        writer.name("member_privilege")
        listOfMemberPrivilegeModelAdapter.toJson(writer, value.memberPrivilege)
        writer.name("premium_book")
        listOfPremiumBookModelAdapter.toJson(writer, value.premiumBook)
        writer.name("premium_book_h5")
        stringAdapter.toJson(writer, value.premiumBookH5)
        writer.name("dedicated_premium")
        stringAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("month_dedicated_premium")
        stringAdapter.toJson(writer, value.monthDedicatedPremium)
        writer.endObject()
    }
}
