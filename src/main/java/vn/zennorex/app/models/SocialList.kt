/*
 * Holds one record with name, contact, image and timestamp fields; every field is nullable,
 * several typed Any.
 */
package vn.zennorex.app.models

data class SocialList(
    val createdAt: String?,
    val email: String?,
    val fullName: String?,
    val id: String?,
    val imageUrl: String?,
    val locale: Any?,
    val metaData: String?,
    val phone: Any?,
    val type: String?,
    val updatedAt: String?,
    val verifyMail: Any?
)
