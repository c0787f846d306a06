/*
 * Carries two required flags, a required message and an optional titleId, all compared in
 * equality.
 */
package vn.zennorex.app.models

data class dataFloating(
    val buySvod: Boolean,
    val message: String,
    val status: Boolean,
    val titleId: String?
)
