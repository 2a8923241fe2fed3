/*
 * Converts the banner object, with its url, image and float_image strings, to LinkBannerModel and
 * back. fromJson gathers values in nullable locals and builds the model after endObject, and
 * toJson writes the three keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes LinkBannerModel against its wire keys; an absent key keeps the property's default. */
class LinkBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<LinkBannerModel>() {
    /**
     * float_image is at position 2 and feeds floatImage; the branch indices follow this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "image", "float_image")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(LinkBannerModel)"

    override fun fromJson(reader: JsonReader): LinkBannerModel {
        var v0: String? = null
        var v1: String? = null
        var v2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> v0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> v1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // The error names both floatImage and float_image, so a failure can be traced from
                // either side.
                2 -> v2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floatImage", "float_image", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key becomes "", so {"url":"u"} gives url u with an empty image and floatImage.
        // These literals must be kept in line with the data class defaults.
        return LinkBannerModel(
            url = v0 ?: "",
            image = v1 ?: "",
            floatImage = v2 ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkBannerModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("float_image")
        stringAdapter.toJson(writer, value.floatImage)
        writer.endObject()
    }
}
