/*
 * Wraps one MobMetaData, whose default lets decoding succeed when the mob field is absent.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DisplayMetaData(val mob: MobMetaData = MobMetaData()) : Parcelable
