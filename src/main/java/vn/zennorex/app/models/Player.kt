/*
 * Subtitle font size and language strings, empty by default, usable with kotlinx serialization and
 * as an Android Parcelable.
 */
package vn.zennorex.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Player(
    val subtitle_font_size: String ="",
    val subtitle_language: String = ""
):Parcelable
