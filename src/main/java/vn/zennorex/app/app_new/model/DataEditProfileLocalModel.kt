/*
 * Editable profile form fields kept locally, each defaulting to an empty string.
 */
package vn.zennorex.app.app_new.model

data class DataEditProfileLocalModel (
    var fullName: String = "",
    var phone: String = "",
    var gender: String = "",
    var email: String = "",
)
