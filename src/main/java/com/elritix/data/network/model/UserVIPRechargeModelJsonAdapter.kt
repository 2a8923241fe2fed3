/*
 * Converts UserVIPRechargeModel, the element type of a VIP recharge list, to and from a
 * fifteen-key JSON object. fromJson reads keys in any order, routing each through its index in
 * options to a nullable local. It throws on an explicit null, skips unknown keys and fills missing
 * fields with "", false or 0. toJson writes all fifteen keys in options order. Most fields, the
 * price fields included, are kept as strings; only is_first_month and is_open are booleans, and
 * save_money and effective_days are ints.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes UserVIPRechargeModel against its wire keys; an absent key keeps the property's default. */
class UserVIPRechargeModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVIPRechargeModel>() {
    /**
     * Positions 0 to 14 here are the branch numbers in fromJson, for example is_open at 6 and
     * save_money at 11, and any reorder must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "price_desc", "first_month_price", "is_first_month", "is_open", "badge_text", "badge_color", "price", "currency", "save_money", "effective_days", "origin_price", "order_subject_num")

    /**
     * Shared by eleven keys, among them id and the price fields, which the model keeps as text.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * Used only for save_money and effective_days.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(UserVIPRechargeModel)"

    override fun fromJson(reader: JsonReader): UserVIPRechargeModel {
        // Null means not yet seen, and the elvis fallbacks after the loop depend on that.
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5: Boolean? = null
        var v6: Boolean? = null
        var v7: String? = null
        var v8: String? = null
        var v9: String? = null
        var v10: String? = null
        var v11: Int? = null
        var v12: Int? = null
        var v13: String? = null
        var v14: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> v3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceDesc", "price_desc", reader)
                // first_month_price is a separate string from price, and neither is derived from
                // the other here.
                4 -> v4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMonthPrice", "first_month_price", reader)
                5 -> v5 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirstMonth", "is_first_month", reader)
                6 -> v6 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen", "is_open", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                9 -> v9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                11 -> v11 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveMoney", "save_money", reader)
                12 -> v12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effectiveDays", "effective_days", reader)
                13 -> v13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originPrice", "origin_price", reader)
                // The exception carries the camelCase property name and the snake_case wire key,
                // for example orderSubjectNum and order_subject_num.
                14 -> v14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderSubjectNum", "order_subject_num", reader)
                -1 -> {
                    // Unknown keys are consumed whole, so extra wire fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"m1","price":"9.99","effective_days":30} gives those three values, with
        // isOpen false, saveMoney 0 and the remaining strings at their defaults.
        return UserVIPRechargeModel(
            id = v0 ?: "",
            title = v1 ?: "",
            desc = v2 ?: "",
            priceDesc = v3 ?: "",
            firstMonthPrice = v4 ?: "",
            isFirstMonth = v5 ?: false,
            isOpen = v6 ?: false,
            badgeText = v7 ?: "",
            badgeColor = v8 ?: "",
            price = v9 ?: "",
            currency = v10 ?: "",
            saveMoney = v11 ?: 0,
            effectiveDays = v12 ?: 0,
            originPrice = v13 ?: "",
            orderSubjectNum = v14 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVIPRechargeModel?) {
        // Only a non-null model gets past this check and reaches the object below.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Output order matches options order and defaults are written too, so an entry that is
        // decoded and then encoded gains every key its input lacked.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("price_desc")
        stringAdapter.toJson(writer, value.priceDesc)
        writer.name("first_month_price")
        stringAdapter.toJson(writer, value.firstMonthPrice)
        writer.name("is_first_month")
        booleanAdapter.toJson(writer, value.isFirstMonth)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("save_money")
        intAdapter.toJson(writer, value.saveMoney)
        writer.name("effective_days")
        intAdapter.toJson(writer, value.effectiveDays)
        writer.name("origin_price")
        stringAdapter.toJson(writer, value.originPrice)
        writer.name("order_subject_num")
        stringAdapter.toJson(writer, value.orderSubjectNum)
        writer.endObject()
    }
}
