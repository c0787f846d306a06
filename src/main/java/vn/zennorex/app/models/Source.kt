/*
 * Holds one record with all fields nullable; cardholder, expired, first6 and last4 are typed Any.
 */
package vn.zennorex.app.models

data class Source(
    val cardholder: Any?,
    val createdAt: String?,
    val expired: Any?,
    val first6: Any?,
    val id: String?,
    val last4: Any?,
    val updatedAt: String?,
    val wallet: String?
)
