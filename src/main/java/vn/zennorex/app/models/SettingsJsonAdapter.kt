/*
 * Converts between a JSON object with "browse" and "player" keys and a Settings value. A key that
 * is present must hold a non-null value, while a missing key leaves its parameter to the default
 * declared by Settings. That choice is passed as a bitmask to the Kotlin default-argument
 * constructor, which is looked up by reflection on first use and then cached.
 */
package vn.zennorex.app.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Settings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("browse", "player")

  private val browseAdapter: JsonAdapter<Browse> = moshi.adapter(Browse::class.java, emptySet(),
      "browse")

  private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(),
      "player")

  /**
   * Cached constructor; it is volatile so a lookup made on one thread is seen by others, though
   * concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Settings>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Settings").append(')') }

  override fun fromJson(reader: JsonReader): Settings {
    var browse: Browse? = null
    var player: Player? = null
    // Each set bit asks the constructor to use the default for that parameter: bit 0 for browse,
    // bit 1 for player. With only "browse" present the mask ends as -2, so player takes its
    // default; with both keys present it ends as -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          browse = browseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browse",
              "browse", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
              "player", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef ?: Settings::class.java.
        getDeclaredConstructor(Browse::class.java, Player::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The trailing null fills the marker parameter; a null browse or player is not used where its
    // mask bit is still set.
    return localConstructor.newInstance(
        browse,
        player,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Settings?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("browse")
    browseAdapter.toJson(writer, value.browse)
    writer.name("player")
    playerAdapter.toJson(writer, value.player)
    writer.endObject()
  }

}
