/*
 * Carries a group name, which defaults to empty when serialized input omits it.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GroupInfo(val name: String = ""): Parcelable
