/*
 * Reads and writes a JSON object with keys data, total, next_offset and next_id as a
 * PaginationModel<T>, where next_offset maps to next and next_id maps to nextToken. fromJson reads
 * the object once and records in a bit mask which keys it saw. It builds the model through the
 * primary constructor when all four keys appeared, and through Kotlin's default-arguments
 * constructor otherwise. toJson writes the four keys in a fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * GeneratedJsonAdapter for [PaginationModel].
 *
 * @param T type parameter is used as JsonAdapter for a field of the type represented by this type
 * parameters.
 *
 * @see com.squareup.moshi.JsonAdapter
 * @see com.squareup.moshi.Moshi
 */
class PaginationModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<PaginationModel<T>>() {
    /**
     * The order of these names fixes the indices selectName returns (0 data, 1 total, 2
     * next_offset, 3 next_id), and fromJson's branches and mask bits depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "total", "next_offset", "next_id")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>>

    private val intAdapter: JsonAdapter<Int>

    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Looked up on first need; two threads racing here may each look it up, but both store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    init {
        // Exactly one type argument, for T, is expected; any other count throws
        // IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }

        val type = Types.newParameterizedType(List::class.java, types[0])
        val emptySet = emptySet<Annotation>()
        this.listOfTNullableAnyAdapter = moshi.adapter(type, emptySet, "data")
        this.intAdapter = moshi.adapter<Int>(Int::class.java, emptySet, "total")
        // javaObjectType selects the boxed Integer adapter, which lets next be null, unlike the
        // primitive adapter used for total.
        this.nullableIntAdapter =
            moshi.adapter(Int::class.javaObjectType, emptySet, "next")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "nextToken")
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationModel)"

    override fun fromJson(reader: JsonReader): PaginationModel<T> {
        var total: Int = 0
        // All bits start set; bits 0 to 3 stand for data, total, next and nextToken, and each bit
        // is cleared once its key is read.
        var mask0 = -1
        var data_: List<T>? = null
        var next: Int? = null
        var nextToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = listOfTNullableAnyAdapter.fromJson(reader)
                    // A data key with an explicit null value is rejected here; only a missing data
                    // key goes on to the mask path.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    total = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    next = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    nextToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every key appeared. With only data and
        // total present, the mask is -1 & ~1 & ~2 = -4, and bits 2 and 3 tell the constructor
        // below to use the defaults for next and nextToken.
        return if (mask0 == -16) {
            PaginationModel<T>(
                data = data_ as List<T>,
                total = total,
                next = next,
                nextToken = nextToken
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaginationModel<T>> = this.constructorRef
                ?: (PaginationModel::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<PaginationModel<T>>).also { this.constructorRef = it }
            // Parameters whose bit is still set take the class's default values, so the values
            // passed for them, such as total 0, are ignored; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                data_,
                total,
                next,
                nextToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaginationModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("next_offset")
        // For a null next or nextToken, the writer emits null or drops the key, depending on its
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.next)
        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value.nextToken)
        writer.endObject()
    }
}
