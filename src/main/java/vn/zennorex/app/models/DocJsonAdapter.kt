/*
 * Converts between a JSON object and a Doc using Moshi. fromJson matches each key against options,
 * hands its value to the adapter for that field's type, keeps it in a local, and builds Doc once
 * the object is closed. _id, alternateName, image, legacy_id, name, slug and titleId are required,
 * while extra, imageUrl, spotlight, imageOscar and title may be absent or null. toJson writes the
 * same twelve keys back in a fixed order, and both directions reuse the field adapters built once
 * in the constructor.
 */
package vn.zennorex.app.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Doc>() {
  /**
   * selectName returns a key's position in this list, and the branches in fromJson are numbered by
   * it, so "_id" is 0 and "titleId" is 11; inserting or reordering a name means renumbering every
   * branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "alternateName", "extra",
      "image", "imageUrl", "legacy_id", "name", "slug", "spotlight", "imageOscar", "title",
      "titleId")

  /**
   * Shared by all six required string fields; a JSON null comes back as null, and the caller turns
   * that into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val nullableExtraAdapter: JsonAdapter<Extra?> = moshi.adapter(Extra::class.java,
      emptySet(), "extra")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  /**
   * Shared by imageUrl, imageOscar and title, whose nulls are kept as read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableSpotlightAdapter: JsonAdapter<Spotlight?> =
      moshi.adapter(Spotlight::class.java, emptySet(), "spotlight")

  /**
   * The capacity 25 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 3
   * of "Doc" and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Doc").append(')') }

  /**
   * Every local starts null, so after the loop a null required field can only mean its key never
   * appeared, because an explicit JSON null for a required key has already thrown; a repeated key
   * keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Doc {
    var id: String? = null
    var alternateName: String? = null
    var extra: Extra? = null
    var image: Image? = null
    var imageUrl: String? = null
    var legacyId: String? = null
    var name: String? = null
    var slug: String? = null
    var spotlight: Spotlight? = null
    var imageOscar: String? = null
    var title: String? = null
    var titleId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id",
              "_id", reader)
        }
        1 -> {
          alternateName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("alternateName", "alternateName", reader)
        }
        2 -> {
          extra = nullableExtraAdapter.fromJson(reader)
        }
        3 -> {
          image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
              "image", reader)
        }
        4 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacy_id",
              "legacy_id", reader)
        }
        6 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }
        7 -> {
          slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
              "slug", reader)
        }
        8 -> {
          spotlight = nullableSpotlightAdapter.fromJson(reader)
        }
        9 -> {
          imageOscar = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          titleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleId",
              "titleId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so the reader stands at the next key;
          // skipValue also passes over a whole nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here with missingProperty, so an object without "slug"
    // fails even when every other key is valid; optional fields go in as read, null when absent.
    return Doc(
        _id = id ?: throw Util.missingProperty("_id", "_id", reader),
        alternateName = alternateName ?: throw Util.missingProperty("alternateName",
            "alternateName", reader),
        extra = extra,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        imageUrl = imageUrl,
        legacy_id = legacyId ?: throw Util.missingProperty("legacy_id", "legacy_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        spotlight = spotlight,
        imageOscar = imageOscar,
        title = title,
        titleId = titleId ?: throw Util.missingProperty("titleId", "titleId", reader)
    )
  }

  /**
   * Only non-null values can be written; a caller that may hold a null Doc has to use the nullSafe
   * wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: Doc?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order follows these calls, not the order the keys had when the JSON was read.
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value._id)
    writer.name("alternateName")
    stringAdapter.toJson(writer, value.alternateName)
    writer.name("extra")
    nullableExtraAdapter.toJson(writer, value.extra)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("legacy_id")
    stringAdapter.toJson(writer, value.legacy_id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("spotlight")
    nullableSpotlightAdapter.toJson(writer, value.spotlight)
    writer.name("imageOscar")
    nullableStringAdapter.toJson(writer, value.imageOscar)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("titleId")
    stringAdapter.toJson(writer, value.titleId)
    writer.endObject()
  }

}
