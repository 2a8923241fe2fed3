/*
 * Converts UserBadgeModel to and from a JSON object of six optional BadgeItemModel entries. Unlike
 * the other adapters here, fromJson never throws on a JSON null: each matched key's decoded value
 * is stored as is, null or not, and any key that never appears stays null. toJson writes all six
 * names in a fixed order and passes each field, possibly null, to the shared BadgeItemModel
 * adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes UserBadgeModel against its wire keys; an absent key keeps the property's default. */
class UserBadgeModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserBadgeModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pay", "feedback", "task_daily", "message", "event_center", "prize_center")

    /**
     * One adapter instance serves all six keys, because they share a type.
     */
    private val badgeItemModelNullableAdapter: JsonAdapter<BadgeItemModel?> = moshi.adapter(BadgeItemModel::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(UserBadgeModel)"

    override fun fromJson(reader: JsonReader): UserBadgeModel {
        var v0: BadgeItemModel? = null
        var v1: BadgeItemModel? = null
        var v2: BadgeItemModel? = null
        var v3: BadgeItemModel? = null
        var v4: BadgeItemModel? = null
        var v5: BadgeItemModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: an explicit null and a missing key both end up as null in the
                // model.
                0 -> v0 = badgeItemModelNullableAdapter.fromJson(reader)
                1 -> v1 = badgeItemModelNullableAdapter.fromJson(reader)
                2 -> v2 = badgeItemModelNullableAdapter.fromJson(reader)
                3 -> v3 = badgeItemModelNullableAdapter.fromJson(reader)
                4 -> v4 = badgeItemModelNullableAdapter.fromJson(reader)
                5 -> v5 = badgeItemModelNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pay":{...}} gives a pay item and null for feedback, taskDaily, message,
        // eventCenter and prizeCenter.
        return UserBadgeModel(
            pay = v0,
            feedback = v1,
            taskDaily = v2,
            message = v3,
            eventCenter = v4,
            prizeCenter = v5,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserBadgeModel?) {
        // The model itself must be non-null, even though each of its fields may be null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pay")
        badgeItemModelNullableAdapter.toJson(writer, value.pay)
        writer.name("feedback")
        badgeItemModelNullableAdapter.toJson(writer, value.feedback)
        writer.name("task_daily")
        badgeItemModelNullableAdapter.toJson(writer, value.taskDaily)
        writer.name("message")
        badgeItemModelNullableAdapter.toJson(writer, value.message)
        writer.name("event_center")
        badgeItemModelNullableAdapter.toJson(writer, value.eventCenter)
        writer.name("prize_center")
        badgeItemModelNullableAdapter.toJson(writer, value.prizeCenter)
        writer.endObject()
    }
}
