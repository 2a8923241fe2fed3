/*
 * Converts the search request models to and from JSON by hand, with one adapter per model. Each
 * fromJson reads the whole next value into a tree with readJsonValue and picks fields from the
 * resulting map by key. So unknown keys are ignored, a key of the wrong type falls back as if
 * absent, and a value that is not an object gives null. Each toJson writes the object directly,
 * and only SearchHotBookModel hands its nested list to the adapter Moshi returns for
 * List<SearchBookModel>.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Reads and writes SearchModel against its wire keys; an absent key keeps the property's default. */
class SearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchModel>() {
    override fun fromJson(reader: JsonReader): SearchModel? {
        // readJsonValue consumes the whole value either way, so a non-object such as an array is
        // passed over and yields null rather than a model.
        val map = reader.readJsonValue() as? Map<*, *> ?: return null
        // JSON numbers arrive in the tree as Double, so each Int goes through Number.toInt, which
        // truncates: a page of 2.9 becomes 2, while a page sent as the string "2" is not a Number
        // and falls back to 1.
        return SearchModel(
            (map["page"] as? Number)?.toInt() ?: 1, map["keyword"] as? String ?: "", map["category"] as? String,
            (map["word_count_start"] as? Number)?.toInt(), (map["word_count_end"] as? Number)?.toInt(),
            map["sort"] as? String, map["sub_category"] as? String, map["tag"] as? String, map["group_id"] as? String,
            (map["status"] as? Number)?.toInt(), map["source"] as? String, map["is_display"] as? Boolean
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // page and keyword are always written, while each nullable field below is written only
        // when set, so a null is omitted rather than written as JSON null.
        writer.name("page").value(value.page)
        writer.name("keyword").value(value.keyword)
        value.category?.let { writer.name("category").value(it) }
        value.wordCountStart?.let { writer.name("word_count_start").value(it) }
        value.wordCountEnd?.let { writer.name("word_count_end").value(it) }
        value.sort?.let { writer.name("sort").value(it) }
        value.subCategory?.let { writer.name("sub_category").value(it) }
        value.tag?.let { writer.name("tag").value(it) }
        value.groupId?.let { writer.name("group_id").value(it) }
        value.status?.let { writer.name("status").value(it) }
        value.source?.let { writer.name("source").value(it) }
        value.isDisplay?.let { writer.name("is_display").value(it) }
        writer.endObject()
    }
}

/** Reads and writes SearchByBookNameModel against its wire keys. */
class SearchByBookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchByBookNameModel>() {
    override fun fromJson(reader: JsonReader): SearchByBookNameModel? {
        val map = reader.readJsonValue() as? Map<*, *> ?: return null
        return SearchByBookNameModel(
            (map["offset"] as? Number)?.toInt() ?: 0, map["keyword"] as? String ?: "", (map["section"] as? Number)?.toInt() ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchByBookNameModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("offset").value(value.offset)
        writer.name("keyword").value(value.keyword)
        writer.name("section").value(value.section)
        writer.endObject()
    }
}

/** Reads and writes SearchHotModel; words that are not text are read as their text. */
class SearchHotModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotModel>() {
    override fun fromJson(reader: JsonReader): SearchHotModel? {
        val map = reader.readJsonValue() as? Map<*, *> ?: return null
        // Elements become text through toString on the tree value, so a number 3 reads as "3.0"
        // and a JSON null element as "null"; a missing or non-array words key gives an empty list.
        return SearchHotModel((map["words"] as? List<*>)?.map { it.toString() } ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: SearchHotModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("words").beginArray()
        value.words.forEach { writer.value(it) }
        writer.endArray()
        writer.endObject()
    }
}

/** Reads and writes SearchHotBookModel; its books go through SearchBookModel's adapter. */
class SearchHotBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotBookModel>() {
    /**
     * Resolved once, when this adapter is built, so Moshi must be able to supply an adapter for
     * SearchBookModel at that point.
     */
    private val booksAdapter: JsonAdapter<List<SearchBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchBookModel::class.java))

    override fun fromJson(reader: JsonReader): SearchHotBookModel? {
        val map = reader.readJsonValue() as? Map<*, *> ?: return null
        // The books subtree is already read into plain maps and lists, so fromJsonValue converts
        // that tree instead of reading the stream; a missing or JSON null books key gives an empty
        // list.
        return SearchHotBookModel(
            (map["id"] as? Number)?.toInt() ?: 0, map["name"] as? String ?: "",
            map["books"]?.let { booksAdapter.fromJsonValue(it) } ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchHotBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("name").value(value.name)
        writer.name("books")
        booksAdapter.toJson(writer, value.books)
        writer.endObject()
    }
}
