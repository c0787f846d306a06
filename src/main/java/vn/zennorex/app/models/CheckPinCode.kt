package vn.zennorex.app.models

/**
 * Defaults to invalid, so a response without is_valid is read as a failed check.
 */
@kotlinx.serialization.Serializable
data class CheckPinCode(
    val is_valid: Boolean = false,
    val message: String = ""
)

/** The pin-code check answer of the app_new viewer service: the same shape as CheckPinCode. */
typealias CheckPinCodeModel = CheckPinCode
