/*
 * Reads and writes SplashModel as an object whose contents are ignored. fromJson consumes every
 * name and value, whatever they are, and returns a new SplashModel. toJson always emits an empty
 * object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes SplashModel, an object with no fields the app reads; other keys are skipped. */
class SplashModelJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<SplashModel>() {
    override fun toString(): String = "GeneratedJsonAdapter(SplashModel)"

    /**
     * beginObject still requires a JSON object, so an array or a primitive here fails; any object,
     * including {}, succeeds.
     */
    override fun fromJson(reader: JsonReader): SplashModel {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        // Consuming the closing brace leaves the reader just past this object for the caller.
        reader.endObject()
        return SplashModel()
    }

    override fun toJson(writer: JsonWriter, value: SplashModel?) {
        // A null model throws instead of writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Nothing sits between the braces, so the output is always {}.
        writer.endObject()
    }
}
