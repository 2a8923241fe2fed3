/*
 * Moshi adapter that reads and writes AuthorModel as a JSON object with snake_case keys. fromJson
 * walks the object once, stores each known key's value and clears one bit of mask0 for it, and
 * skips unknown keys. When all five keys are present it calls the primary constructor. Otherwise
 * it looks up the Kotlin defaults constructor once, caches it, and passes mask0 so that absent
 * properties take their declared defaults.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {
  /**
   * selectName returns indexes 0 to 4 in this order, and fromJson's cases depend on it. Reordering
   * these names means changing the cases as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author_avatar", "author_name",
      "user_id", "fans_number", "author_home_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorAvatar")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  /**
   * Volatile so that a constructor cached by one thread is seen by the others. A race between
   * threads only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthorModel>? = null

  override fun fromJson(reader: JsonReader): AuthorModel {
    var authorAvatar: String? = null
    var authorName: String? = null
    // The Int slots start at 0 rather than null, so passing them to the defaults constructor when
    // their keys are absent never unboxes null into a primitive parameter.
    var userId: Int? = 0
    var fansNumber: Int? = 0
    var authorHomeLink: String? = null
    // A cleared bit marks a property that was read from the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any known key throws instead of falling back to the default.
          authorAvatar = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authorAvatar", "author_avatar", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          authorName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authorName", "author_name", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          userId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userId", "user_id", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          fansNumber = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fansNumber", "fans_number", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          authorHomeLink = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authorHomeLink", "author_home_link", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with bits 0x1 to 0x10 all cleared, meaning all five keys were read. If only
    // author_name is missing, mask0 is -30.
    if (mask0 == -32) {
      // Every property was present, so the primary constructor can be used.
      return AuthorModel(
          authorAvatar = authorAvatar as String,
          authorName = authorName as String,
          userId = userId as Int,
          fansNumber = fansNumber as Int,
          authorHomeLink = authorHomeLink as String
      )
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<AuthorModel> = this.constructorRef
          ?: AuthorModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing mask tells the constructor which arguments to replace with their defaults,
      // and the null fills the marker parameter.
      return localConstructor.newInstance(authorAvatar, authorName, userId, fansNumber,
          authorHomeLink, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuthorModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Default values are written like any other value, so a round trip turns absent keys into
    // explicit ones.
    writer.beginObject()
    writer.name("author_avatar")
    stringAdapter.toJson(writer, value_.authorAvatar)
    writer.name("author_name")
    stringAdapter.toJson(writer, value_.authorName)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("fans_number")
    intAdapter.toJson(writer, value_.fansNumber)
    writer.name("author_home_link")
    stringAdapter.toJson(writer, value_.authorHomeLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthorModel").append(')') }
}
