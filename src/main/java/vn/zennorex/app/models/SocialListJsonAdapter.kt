/*
 * Converts between a JSON object and a SocialList with no required keys: a missing key and an
 * explicit null both give a null field, so reading fails only on malformed JSON or a value of the
 * wrong shape. Eight fields are read as strings, while locale, phone and verifyMail go through
 * Moshi's adapter for Any, which accepts any JSON value. toJson writes all eleven keys in the
 * order of options.
 */
package vn.zennorex.app.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SocialListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialList>() {
  /**
   * Positions in this list are the branch numbers in fromJson, from "createdAt" at 0 to
   * "verifyMail" at 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "email", "fullName",
      "id", "imageUrl", "locale", "metaData", "phone", "type", "updatedAt", "verifyMail")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdAt")

  /**
   * Moshi's adapter for Any returns maps, lists, strings, booleans or null, and every JSON number
   * as a Double, so a phone given as the number 84 comes back as 84.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "locale")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SocialList").append(')') }

  /**
   * Locals start null and each is overwritten only when its key appears, so a repeated key keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): SocialList {
    var createdAt: String? = null
    var email: String? = null
    var fullName: String? = null
    var id: String? = null
    var imageUrl: String? = null
    var locale: Any? = null
    var metaData: String? = null
    var phone: Any? = null
    var type: String? = null
    var updatedAt: String? = null
    var verifyMail: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON object or array under a string key makes the string adapter throw, which ends
          // the whole read.
          createdAt = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          fullName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          locale = nullableAnyAdapter.fromJson(reader)
        }
        6 -> {
          metaData = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          phone = nullableAnyAdapter.fromJson(reader)
        }
        8 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          verifyMail = nullableAnyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value keeps the reader at the next key, so extra keys
          // in the JSON do not stop reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocialList(
        createdAt = createdAt,
        email = email,
        fullName = fullName,
        id = id,
        imageUrl = imageUrl,
        locale = locale,
        metaData = metaData,
        phone = phone,
        type = type,
        updatedAt = updatedAt,
        verifyMail = verifyMail
    )
  }

  /**
   * A null SocialList is rejected, but null fields inside a non-null one are passed to the
   * adapters like any other value.
   */
  override fun toJson(writer: JsonWriter, value: SocialList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value.fullName)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("locale")
    nullableAnyAdapter.toJson(writer, value.locale)
    writer.name("metaData")
    nullableStringAdapter.toJson(writer, value.metaData)
    writer.name("phone")
    nullableAnyAdapter.toJson(writer, value.phone)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("verifyMail")
    nullableAnyAdapter.toJson(writer, value.verifyMail)
    writer.endObject()
  }

}
