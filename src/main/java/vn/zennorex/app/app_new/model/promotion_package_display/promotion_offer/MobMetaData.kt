/*
 * Wraps Android metadata so it can be decoded from JSON and passed in bundles; a missing field
 * decodes to a default AndroidMetaData.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MobMetaData(
    val android: AndroidMetaData = AndroidMetaData()
) : Parcelable
