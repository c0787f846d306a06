/*
 * Parcelable action message; data is parcelled raw, so its runtime type must be parcelable.
 */
package vn.zennorex.app.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ActionData(

    val from: String = "",
    var action: String = "",
    var data: @RawValue Any? = null
) : Parcelable
