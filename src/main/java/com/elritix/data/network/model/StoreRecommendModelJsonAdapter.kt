/*
 * Converts a store recommendation section between JSON and StoreRecommendModel, a record of
 * seventeen properties mixing strings, ints, longs and seven lists of nested models. Each field
 * type gets one adapter, obtained once from the Moshi instance in the constructor. List adapters
 * are built from a parameterized List type and hand each element to whatever adapter that Moshi
 * supplies for the element class, so nested banners, books, topics and the rest are parsed
 * recursively. fromJson collects values into nullable locals and builds the model once the object
 * closes, using defaults for absent keys; toJson writes all seventeen keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes StoreRecommendModel against its wire keys; an absent key keeps the property's default. */
class StoreRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreRecommendModel>() {
    /**
     * Index i here is branch i in fromJson, so name is 0 and navigations is 16. Adding a property
     * means appending its key here and adding, in step, a local, a branch, a constructor argument
     * and a write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "subtitle", "books", "topics", "type", "limit_time", "pos_id", "banners", "category", "category_new", "action_name", "action", "discount_time", "next_id", "channels", "top_tags", "navigations")

    /**
     * Shared by name, subtitle, action_name and action.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Types.newParameterizedType describes List<BookModel>, so Moshi resolves an element adapter
     * for BookModel instead of reading the elements as raw maps.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java))
    private val listOfTopicModelAdapter: JsonAdapter<List<TopicModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TopicModel::class.java))
    /**
     * javaObjectType asks for the boxed Integer adapter, whose nullable result lets an explicit
     * JSON null reach the elvis check in fromJson; this one adapter serves type, pos_id and
     * next_id.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    /**
     * Serves both limit_time and discount_time, which are kept as Long.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val listOfStoreRecommendBannerModelAdapter: JsonAdapter<List<StoreRecommendBannerModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendBannerModel::class.java))
    private val listOfStoreCategoryModelAdapter: JsonAdapter<List<StoreCategoryModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryModel::class.java))
    private val listOfStoreCategoryNewModelAdapter: JsonAdapter<List<StoreCategoryNewModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryNewModel::class.java))
    private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java))
    private val listOfTopTagModelAdapter: JsonAdapter<List<TopTagModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TopTagModel::class.java))
    private val listOfStoreNavigationModelAdapter: JsonAdapter<List<StoreNavigationModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(StoreRecommendModel)"

    /**
     * For input {"name":"Hot","type":2,"extra":1}, name and type are stored and extra is skipped.
     * The result has name "Hot" and type 2, with subtitle "", every list empty and both times 0L.
     */
    override fun fromJson(reader: JsonReader): StoreRecommendModel {
        var v0: String? = null
        var v1: String? = null
        var v2: List<BookModel>? = null
        var v3: List<TopicModel>? = null
        var v4: Int? = null
        var v5: Long? = null
        var v6: Int? = null
        var v7: List<StoreRecommendBannerModel>? = null
        var v8: List<StoreCategoryModel>? = null
        var v9: List<StoreCategoryNewModel>? = null
        var v10: String? = null
        var v11: String? = null
        var v12: Long? = null
        var v13: Int? = null
        var v14: List<ChannelModel>? = null
        var v15: List<TopTagModel>? = null
        var v16: List<StoreNavigationModel>? = null
        // beginObject throws if the current token is not an object, so a section sent as an array
        // or a bare value fails here before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for any known key, for example "books": null, throws
                // JsonDataException rather than defaulting, so null and absent are handled
                // differently.
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                // A malformed element inside the list throws from the element adapter and aborts
                // the whole section, not just that element.
                2 -> v2 = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                3 -> v3 = listOfTopicModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)
                4 -> v4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> v5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitTime", "limit_time", reader)
                6 -> v6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "pos_id", reader)
                7 -> v7 = listOfStoreRecommendBannerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners", "banners", reader)
                8 -> v8 = listOfStoreCategoryModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                9 -> v9 = listOfStoreCategoryNewModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryNew", "category_new", reader)
                10 -> v10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionName", "action_name", reader)
                11 -> v11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                12 -> v12 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountTime", "discount_time", reader)
                13 -> v13 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextId", "next_id", reader)
                14 -> v14 = listOfChannelModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                15 -> v15 = listOfTopTagModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topTags", "top_tags", reader)
                16 -> v16 = listOfStoreNavigationModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("navigations", "navigations", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is skipped first
                    // and then its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the enclosing reader, whether a list or a parent
        // object, positioned at its next token.
        reader.endObject()
        // These fallbacks repeat the data class defaults; changing a default in
        // StoreRecommendModel without changing it here makes decoded and directly constructed
        // instances differ.
        return StoreRecommendModel(
            name = v0 ?: "",
            subtitle = v1 ?: "",
            books = v2 ?: emptyList(),
            topics = v3 ?: emptyList(),
            type = v4 ?: 0,
            limitTime = v5 ?: 0L,
            posId = v6 ?: 0,
            banners = v7 ?: emptyList(),
            category = v8 ?: emptyList(),
            categoryNew = v9 ?: emptyList(),
            actionName = v10 ?: "",
            action = v11 ?: "",
            discountTime = v12 ?: 0L,
            nextId = v13 ?: 0,
            channels = v14 ?: emptyList(),
            topTags = v15 ?: emptyList(),
            navigations = v16 ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreRecommendModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, so an empty list goes out as [] and a zero time as 0 instead of
        // being omitted; a reader of this output sees the defaults as real values.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("topics")
        listOfTopicModelAdapter.toJson(writer, value.topics)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("banners")
        listOfStoreRecommendBannerModelAdapter.toJson(writer, value.banners)
        writer.name("category")
        listOfStoreCategoryModelAdapter.toJson(writer, value.category)
        writer.name("category_new")
        listOfStoreCategoryNewModelAdapter.toJson(writer, value.categoryNew)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("discount_time")
        longAdapter.toJson(writer, value.discountTime)
        writer.name("next_id")
        intAdapter.toJson(writer, value.nextId)
        writer.name("channels")
        listOfChannelModelAdapter.toJson(writer, value.channels)
        writer.name("top_tags")
        listOfTopTagModelAdapter.toJson(writer, value.topTags)
        writer.name("navigations")
        listOfStoreNavigationModelAdapter.toJson(writer, value.navigations)
        writer.endObject()
    }
}
