/*
 * Carries a name, two flags, a pin code and an avatar id, encoded by kotlinx.serialization under
 * snake_case keys and passed between Android components as a Parcelable.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing keys.
 */
@Parcelize
@Serializable
data class DataSaveViewerModel (
    var name : String = "",
    @SerialName("is_kid")
    var isKid: Boolean = false,
    @SerialName("pin_code")
    var pinCode : String = "",
    @SerialName("is_pin_code_enforced")
    var isPinCodeEnforced : Boolean = false,
    @SerialName("avatar_image_id")
    var avatarImageId : Int = 0,
) : Parcelable
