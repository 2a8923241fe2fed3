/*
 * Converts a SearchFilterModel without per-key adapters. fromJson loads the whole object as maps
 * and lists and picks fields from them loosely. toJson writes three arrays of small objects under
 * the same keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes SearchFilterModel: tags {tag_name, book_num}, status {status_id, status_name}, sort {id, code, name}. */
class SearchFilterModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilterModel>() {
    override fun fromJson(reader: JsonReader): SearchFilterModel? {
        // A top-level value that is not an object is consumed and yields null.
        val map = reader.readJsonValue() as? Map<*, *> ?: return null
        // A missing or non-array key gives an empty list, and array elements that are not objects
        // are dropped.
        fun items(key: String) = (map[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        // Numbers arrive as Double and are truncated, so 3.9 becomes 3; a string such as "5", a
        // null or a missing key gives 0.
        fun Map<*, *>.int(key: String) = (this[key] as? Number)?.toInt() ?: 0
        // Any non-null value is stringified, so a number 2 read as a Double becomes "2.0"; null or
        // a missing key gives an empty string.
        fun Map<*, *>.str(key: String) = this[key]?.toString() ?: ""
        return SearchFilterModel(
            items("tags").map { TagItemModel(it.str("tag_name"), it.int("book_num")) },
            items("status").map { StatusItemModel(it.int("status_id"), it.str("status_name")) },
            items("sort").map { SortItemModel(it.int("id"), it.str("code"), it.str("name")) }
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchFilterModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tags").beginArray()
        value.tags.forEach { writer.beginObject().name("tag_name").value(it.tagName).name("book_num").value(it.bookNum).endObject() }
        writer.endArray()
        writer.name("status").beginArray()
        value.status.forEach { writer.beginObject().name("status_id").value(it.statusId).name("status_name").value(it.statusName).endObject() }
        writer.endArray()
        writer.name("sort").beginArray()
        value.sort.forEach { writer.beginObject().name("id").value(it.id).name("code").value(it.code).name("name").value(it.name).endObject() }
        writer.endArray()
        writer.endObject()
    }
}
