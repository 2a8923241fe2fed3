/*
 * Converts between a JSON object and DialogRecommendModel. Four nested object properties go
 * through adapters obtained from the Moshi instance for their own model types, and those may be
 * null. The int, string and list properties refuse an explicit JSON null. fromJson gathers values
 * into slots as keys arrive and builds the model after the closing brace, while toJson writes all
 * ten keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes DialogRecommendModel against its wire keys; an absent key keeps the property's default. */
class DialogRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogRecommendModel>() {
    /**
     * Each key's index in this table equals its when branch in fromJson. For example, "type" is at
     * position 4, so {"type": 2} sets v4 and yields type 2. This list and the branches must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_message", "ad_info", "recommend", "event_list", "type", "title", "desc", "image", "url", "prizes")

    /**
     * Nullable adapters for the nested objects are resolved from moshi in the constructor. Because
     * moshi.adapter throws when it cannot supply an adapter, this class can only be built once
     * those model types are adaptable by that Moshi instance.
     */
    private val paymentMessageModelNullableAdapter: JsonAdapter<PaymentMessageModel?> = moshi.adapter(PaymentMessageModel::class.java)
    private val adInfoModelNullableAdapter: JsonAdapter<AdInfoModel?> = moshi.adapter(AdInfoModel::class.java)
    private val storeRecommendModelNullableAdapter: JsonAdapter<StoreRecommendModel?> = moshi.adapter(StoreRecommendModel::class.java)
    private val dialogEventListModelNullableAdapter: JsonAdapter<DialogEventListModel?> = moshi.adapter(DialogEventListModel::class.java)
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Adapter for List<PrizeItemModel>, built from a parameterized type so that each array element
     * is decoded by the adapter Moshi has for PrizeItemModel.
     */
    private val listOfPrizeItemModelAdapter: JsonAdapter<List<PrizeItemModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PrizeItemModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(DialogRecommendModel)"

    override fun fromJson(reader: JsonReader): DialogRecommendModel {
        var v0: PaymentMessageModel? = null
        var v1: AdInfoModel? = null
        var v2: StoreRecommendModel? = null
        var v3: DialogEventListModel? = null
        var v4: Int? = null
        var v5: String? = null
        var v6: String? = null
        var v7: String? = null
        var v8: String? = null
        var v9: List<PrizeItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested-object branches assign whatever comes back, including null for a JSON
                // null, with no check. Once the model is built, such a null cannot be told apart
                // from an absent key.
                0 -> v0 = paymentMessageModelNullableAdapter.fromJson(reader)
                1 -> v1 = adInfoModelNullableAdapter.fromJson(reader)
                2 -> v2 = storeRecommendModelNullableAdapter.fromJson(reader)
                3 -> v3 = dialogEventListModelNullableAdapter.fromJson(reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> v5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> v6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                7 -> v7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                8 -> v8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                // An explicit "prizes": null throws, whereas a missing "prizes" key gives an empty
                // list. An empty array [] also gives an empty list.
                9 -> v9 = listOfPrizeItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizes", "prizes", reader)
                -1 -> {
                    // Unknown keys are consumed name first, because selectName leaves the name
                    // unread on -1, and then value, so the read continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nested slots pass through unchanged while the rest fall back to defaults. For example,
        // {"title": "x"} gives title "x", type 0, an empty prizes list and all four nested objects
        // null.
        return DialogRecommendModel(
            paymentMessage = v0,
            adInfo = v1,
            recommend = v2,
            eventList = v3,
            type = v4 ?: 0,
            title = v5 ?: "",
            desc = v6 ?: "",
            image = v7 ?: "",
            url = v8 ?: "",
            prizes = v9 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: DialogRecommendModel?) {
        // A null model throws. Nullable values need the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payment_message")
        // A null nested object is handed to the writer as a JSON null. Whether the
        // "payment_message" name then appears in the output depends on the writer's serializeNulls
        // setting.
        paymentMessageModelNullableAdapter.toJson(writer, value.paymentMessage)
        writer.name("ad_info")
        adInfoModelNullableAdapter.toJson(writer, value.adInfo)
        writer.name("recommend")
        storeRecommendModelNullableAdapter.toJson(writer, value.recommend)
        writer.name("event_list")
        dialogEventListModelNullableAdapter.toJson(writer, value.eventList)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("prizes")
        // The prizes list is always written, as [] when empty, because the property itself is
        // never null.
        listOfPrizeItemModelAdapter.toJson(writer, value.prizes)
        writer.endObject()
    }
}
