/*
 * Parcelable carrier for an API result: optional status, a source label, message text and an
 * untyped payload, written to the parcel as a raw value.
 */
package vn.zennorex.app.apidata

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import vn.zennorex.app.viewmodels.LobbyVieweApiStatus

@SuppressLint("ParcelCreator")
@Parcelize
data class ApiData(
    var status: LobbyVieweApiStatus? = null,
    val from: String = "",
    var message: String = "",
    var data: @RawValue Any? = null,
) : Parcelable
