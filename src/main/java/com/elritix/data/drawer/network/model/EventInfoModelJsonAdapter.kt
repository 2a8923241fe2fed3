/*
 * Reads and writes EventInfoModel as a JSON object with snake_case keys. fromJson records in a bit
 * mask which of the four keys it saw. When all four were present it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor through reflection, so
 * missing fields get their declared defaults, and that constructor is looked up once and cached.
 * toJson always writes all four keys.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "SpellCheckingInspection",
  "LongMethod",
)

class EventInfoModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventInfoModel>() {
  @Volatile
  private var constructorRef: Constructor<EventInfoModel>? = null

  /**
   * The index of each name here is the selectName result matched in fromJson, so this order must
   * stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id",
      "event_name", "banner_img", "deep_link")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventName")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("EventInfoModel").append(')') }

  override fun fromJson(reader: JsonReader): EventInfoModel {
    var eventId: Int? = 0
    var eventName: String? = null
    var bannerImg: String? = null
    var deepLink: String? = null
    // Bit n is cleared when the key at option index n is read, and -1 means no key has been read
    // yet.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a present key throws instead of falling back to the default.
          eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id",
              reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
              "event_name", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          bannerImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerImg",
              "banner_img", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
              "deep_link", reader)
          mask = mask and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // A mask of -16 means bits 0 to 3 are all cleared, so every key was present. For example, with
    // only event_id and deep_link the mask is -1 & ~1 & ~8 = -10. Bits 1 and 2 stay set, so the
    // default-argument constructor gives eventName and bannerImg their empty-string defaults.
    return if (mask == -16) {
      EventInfoModel(
        eventId = eventId as Int,
        eventName = eventName as String,
        bannerImg = bannerImg as String,
        deepLink = deepLink as String
      )
    } else {
      // Reads the volatile field once. If two threads race, each may look up the constructor, and
      // either result is equivalent.
      val constructorRef: Constructor<EventInfoModel>? = this.constructorRef
      val localConstructor: Constructor<EventInfoModel> = if (constructorRef == null) {
        val ctor =
            EventInfoModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = ctor
        ctor
      } else {
        constructorRef
      }
      localConstructor.newInstance(eventId, eventName, bannerImg, deepLink, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: EventInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    intAdapter.toJson(writer, value.eventId)
    writer.name("event_name")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("banner_img")
    stringAdapter.toJson(writer, value.bannerImg)
    writer.name("deep_link")
    stringAdapter.toJson(writer, value.deepLink)
    writer.endObject()
  }
}
