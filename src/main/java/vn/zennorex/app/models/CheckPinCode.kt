package vn.zennorex.app.models

/**
 * Defaults to invalid, so a response without is_valid is read as a failed check.
 */
data class CheckPinCode(
    val is_valid: Boolean = false,
    val message: String = ""
)
