/*
 * Holds the editable state of a viewer profile: initData takes a ChooseViewerModel and sets the
 * confirmation flags from it, then the save methods write edits directly into that held object.
 * hasPinCodeBefore keeps the pin state from load time, which clearCheckShowConfirmPassword
 * compares against.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import vn.zennorex.app.models.ChooseViewerModel

@Serializable
@Parcelize
data class DataEditViewerModel(
    var showConfirmSwitchForKids: Boolean = false,
    var showConfirmSwitchMovieStoreLock: Boolean = false,
    var hasPinCodeBefore: Boolean = false,
    var data: ChooseViewerModel = ChooseViewerModel()
) : Parcelable {

    fun initData(data: ChooseViewerModel) {
        this.data = data
        showConfirmSwitchForKids = data.is_kid
        showConfirmSwitchMovieStoreLock = data.has_pin_code
        // Later savePinCode or setHasPinCode calls never change this copy, so it still shows the
        // state at load time.
        hasPinCodeBefore = data.has_pin_code
    }

    fun saveAvatar(avatarImageId: String, avatarImageUrl: String) {
        // A non-numeric id makes toInt throw NumberFormatException before anything is saved.
        data.avatar_image_id = avatarImageId.toInt()
        data.avatar_image_url = avatarImageUrl
    }

    fun savePinCode(pinCode: String) {
        data.pin_code = pinCode
        // An empty pin turns the lock off, so savePinCode("") sets has_pin_code to false.
        data.has_pin_code = pinCode.isNotEmpty()
    }

    fun setHasPinCode(hasPinCode: Boolean) {
        data.has_pin_code = hasPinCode
    }

    // The store-lock confirmation is kept only when switching to kids with a pin code set before.
    fun clearCheckShowConfirmPassword(isSwitchForKids: Boolean = false) {
        showConfirmSwitchForKids = false

        if (hasPinCodeBefore && isSwitchForKids && showConfirmSwitchMovieStoreLock) {
            showConfirmSwitchMovieStoreLock = true
        } else {
            showConfirmSwitchMovieStoreLock = false
        }
    }
}
