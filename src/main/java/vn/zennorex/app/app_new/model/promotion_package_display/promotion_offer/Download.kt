/*
 * Pairs a label with a boolean flag, and defaults fill either field when serialized input lacks
 * it.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Download(val label: String = "", val value: Boolean = false): Parcelable
