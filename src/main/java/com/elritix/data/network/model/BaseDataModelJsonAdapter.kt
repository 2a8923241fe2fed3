/*
 * Converts a BaseDataModel<T> to and from a JSON object with code, data and message keys. Moshi
 * supplies the concrete type argument at construction, and data is read and written with the
 * adapter for that type. fromJson builds the model after the object closes, with code 0 and
 * message "" for keys that are missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/** Reads and writes BaseDataModel<T>; data is read with the adapter of T. */
class BaseDataModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseDataModel<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val nullableTAdapter: JsonAdapter<T?>
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    init {
        // For example, a BaseDataModel<BalanceModel> arrives as the single type BalanceModel; any
        // other number of types fails construction.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        // This adapter for the concrete T handles the data field in both directions.
        nullableTAdapter = moshi.adapter(types[0])
    }

    override fun toString(): String = "GeneratedJsonAdapter(BaseDataModel)"

    override fun fromJson(reader: JsonReader): BaseDataModel<T> {
        var code: Int? = null
        var data: T? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // data is the only key whose JSON null is accepted; a null value and a missing key
                // both leave data null.
                1 -> data = nullableTAdapter.fromJson(reader)
                // A null message throws, just as a null code does.
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // code and message fall back to 0 and "" only when their keys were absent.
        return BaseDataModel(code = code ?: 0, data = data, message = message ?: "")
    }

    override fun toJson(writer: JsonWriter, value: BaseDataModel<T>?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableTAdapter.toJson(writer, value.data)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
