/*
 * Converts ChooseViewerModel to and from a JSON object with Moshi, one key per constructor
 * parameter. Reading walks the object once. selectName maps each key to its index in options, the
 * shared adapter for that type (int, string or boolean) decodes the value, and one bit in mask is
 * cleared to mark the key as present. After the object closes, Kotlin's defaults constructor is
 * looked up by reflection, cached in constructorRef, and called with the values plus mask, so
 * absent keys take their declared defaults. Writing emits all fifteen keys in the same order.
 */
package vn.zennorex.app.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ChooseViewerModel].
 */
class ChooseViewerModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChooseViewerModel>() {
  /**
   * Index order here must match the when branches in fromJson, the mask bits and the constructor's
   * parameter order; selectName returns -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_image_id",
      "avatar_image_url", "gender", "is_kid", "showfavorite", "name", "short_id", "updated_at",
      "created_at", "is_pin_code_enforced", "pin_code", "is_primary", "has_pin_code", "isEmptyItem",
      "hash_pincode")

  /**
   * One adapter per value type serves every field of that type; for example, stringAdapter decodes
   * all eight string keys and booleanAdapter all six boolean keys.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "avatar_image_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar_image_url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_kid")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; concurrent first calls
   * may each look it up and store it, and they end with the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChooseViewerModel>? = null

  /**
   * Capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17
   * for "ChooseViewerModel" and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChooseViewerModel").append(')') }

  override fun fromJson(reader: JsonReader): ChooseViewerModel {
    // These starting values are placeholders. For a key that never appears, its mask bit stays set
    // and the constructor replaces the passed value with the declared default. Primitive slots
    // start at 0 or false so reflection never receives null for an int or boolean parameter.
    var avatar_image_id: Int? = 0
    var avatar_image_url: String? = null
    var gender: String? = null
    var is_kid: Boolean? = false
    var showfavorite: Boolean? = false
    var name: String? = null
    var short_id: String? = null
    var updated_at: String? = null
    var created_at: String? = null
    var is_pin_code_enforced: Boolean? = false
    var pin_code: String? = null
    var is_primary: Boolean? = false
    var has_pin_code: Boolean? = false
    var isEmptyItem: Boolean? = false
    var hash_pincode: String? = null
    // Each of the low 15 bits stands for one parameter in options order; a bit still set means
    // that key was absent, so the constructor uses the declared default for it. All ones means no
    // key was seen.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null is rejected with a JsonDataException instead of falling
        // back to the default. A repeated key overwrites the earlier value, and its bit is simply
        // cleared again.
        0 -> {
          avatar_image_id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("avatar_image_id", "avatar_image_id", reader)
          // Clearing bit 0 records that avatar_image_id came from JSON; e.g. a body with only
          // "name" ends with mask 0xffffffdf, so only name skips its default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          avatar_image_url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("avatar_image_url", "avatar_image_url", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          is_kid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_kid", "is_kid",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          showfavorite = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showfavorite", "showfavorite", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          short_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("short_id",
              "short_id", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          updated_at = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
              "updated_at", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          created_at = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
          // Bit 8 (0x100) belongs to created_at, the ninth option. If all fifteen keys arrive, the
          // mask ends as 0xffff8000 with its low 15 bits clear, so no parameter uses its default.
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          is_pin_code_enforced = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("is_pin_code_enforced", "is_pin_code_enforced", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          pin_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin_code",
              "pin_code", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          is_primary = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("is_primary", "is_primary", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          has_pin_code = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("has_pin_code", "has_pin_code", reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          isEmptyItem = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isEmptyItem", "isEmptyItem", reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          hash_pincode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hash_pincode", "hash_pincode", reader)
          mask = mask and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the reader would still sit on that value when
          // the loop asks for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup needs ChooseViewerModel's parameters in exactly this order and with these types,
    // followed by Kotlin's Int mask and DefaultConstructorMarker. Any change to that constructor
    // must be mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ChooseViewerModel> = this.constructorRef ?:
        ChooseViewerModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Passes 17 arguments: the fifteen values, the mask that selects which parameters take
    // defaults, and null for the marker parameter.
    return localConstructor.newInstance(avatar_image_id, avatar_image_url, gender, is_kid,
        showfavorite, name, short_id, updated_at, created_at, is_pin_code_enforced, pin_code,
        is_primary, has_pin_code, isEmptyItem, hash_pincode, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ChooseViewerModel?) {
    // Only non-null models are written here; a nullSafe() wrapper deals with null before this
    // method is reached.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those that held defaults when read. A read-then-write round
    // trip therefore always yields all fifteen keys in options order.
    writer.beginObject()
    writer.name("avatar_image_id")
    intAdapter.toJson(writer, value.avatar_image_id)
    writer.name("avatar_image_url")
    stringAdapter.toJson(writer, value.avatar_image_url)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("is_kid")
    booleanAdapter.toJson(writer, value.is_kid)
    writer.name("showfavorite")
    booleanAdapter.toJson(writer, value.showfavorite)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("short_id")
    stringAdapter.toJson(writer, value.short_id)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updated_at)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.created_at)
    writer.name("is_pin_code_enforced")
    booleanAdapter.toJson(writer, value.is_pin_code_enforced)
    writer.name("pin_code")
    stringAdapter.toJson(writer, value.pin_code)
    writer.name("is_primary")
    booleanAdapter.toJson(writer, value.is_primary)
    writer.name("has_pin_code")
    booleanAdapter.toJson(writer, value.has_pin_code)
    writer.name("isEmptyItem")
    booleanAdapter.toJson(writer, value.isEmptyItem)
    writer.name("hash_pincode")
    stringAdapter.toJson(writer, value.hash_pincode)
    writer.endObject()
  }
}
