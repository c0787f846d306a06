/*
 * Carries an error code and two message strings, decodable with kotlinx.serialization and passable
 * between Android components as a Parcelable.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key in decoded input gives 0 or an empty string instead
 * of failing.
 */
@Parcelize
@Serializable
data class ViewerPinCodeSetModel(
    @SerialName("error_code")
    val errorCode: Int = 0,
    val message: String = "",
    @SerialName("message_en")
    val messageEn: String = "",
) : Parcelable
