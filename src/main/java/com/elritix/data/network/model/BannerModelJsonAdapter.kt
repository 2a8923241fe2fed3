/*
 * Decodes a BannerModel by first reading the whole object as a generic map and then pulling each
 * field from it, so unknown keys are simply ignored. toJson writes the seven keys directly with
 * the writer.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes BannerModel against its wire keys; an absent key keeps the property's default, numbers read as text where text is kept. */
class BannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<BannerModel>() {
    override fun fromJson(reader: JsonReader): BannerModel? {
        // Any value that is not a JSON object, including null, gives null instead of throwing.
        val map = reader.readJsonValue() as? Map<*, *> ?: return null
        // readJsonValue returns numbers as Double, so whole numbers lose their ".0": a banner_id
        // of 57 becomes "57", while 2.5 stays "2.5". A missing key or a JSON null gives "".
        fun str(key: String) = map[key]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""
        // book_id accepts any number and truncates it toward zero, so 7.9 gives 7; a string, null
        // or missing value gives 0.
        return BannerModel(str("banner_id"), str("cover"), str("type"), (map["book_id"] as? Number)?.toInt() ?: 0, str("url"), str("desc"), str("pop_position"))
    }

    override fun toJson(writer: JsonWriter, value: BannerModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("banner_id").value(value.bannerId)
        writer.name("cover").value(value.cover)
        writer.name("type").value(value.type)
        writer.name("book_id").value(value.bookId)
        writer.name("url").value(value.url)
        writer.name("desc").value(value.desc)
        writer.name("pop_position").value(value.popPosition)
        writer.endObject()
    }
}
