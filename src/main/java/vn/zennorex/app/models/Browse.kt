/*
 * Carries a title language through Android parcels and kotlinx serialization alike.
 */
package vn.zennorex.app.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Browse(val title_language: String = "") : Parcelable
