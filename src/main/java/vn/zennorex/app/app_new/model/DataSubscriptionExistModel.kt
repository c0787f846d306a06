/*
 * Wraps one boolean, false by default, read from the key "exist" and passable as a Parcelable.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DataSubscriptionExistModel(
    val exist : Boolean = false
) : Parcelable
